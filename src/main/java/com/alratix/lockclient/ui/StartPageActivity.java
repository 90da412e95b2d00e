/*
 * Shows the start page and, 200 ms after initView, opens LoginActivity, finishes itself and plays
 * a slide-in-from-right transition. The delay is posted on a MyHandler that is reached through a
 * weak reference filled in by the handler's own constructor.
 */
package com.alratix.lockclient.ui;

import android.os.Handler;

import com.alratix.lockclient.R;
import com.jaydenxiao.common.base.BaseActivity;

import java.lang.ref.WeakReference;

public class StartPageActivity extends BaseActivity {
    private WeakReference<Handler> weakReference;

    @Override
    public int getLayoutId() {
        return R.layout.start_page;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // Constructing MyHandler is what sets weakReference, so it must run before the get() call
        // below.
        MyHandler myHandler = new MyHandler();
        weakReference.get().postDelayed(new Runnable() {
            @Override
            public void run() {
                // 跳转到登录页面
                startActivity(LoginActivity.class);
                finish();
                overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
            }
        }, 200);
    }

    private class MyHandler extends Handler {

        public MyHandler() {
            // 弱引用
            weakReference = new WeakReference<>(this);
        }
    }

}
