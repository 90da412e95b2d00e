/*
 * Runs the "About us" screen: it shows the app's version name and, when the row is tapped, opens
 * WebActivity with a fixed URL. It passes no presenter or model types to BaseActivity, so
 * initPresenter has nothing to wire.
 */
package com.alratix.lockclient.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alratix.lockclient.R;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonwidget.OnNoDoubleClickListener;
import com.tamsiree.rxkit.RxAppTool;

public class MyActivity extends BaseActivity {
    @BindView(R.id.title_image)
    ImageView titleImage;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.title_add)
    TextView titleAdd;
    @BindView(R.id.activity_my_version)
    TextView activityMyVersion;
    @BindView(R.id.activity_my_rl)
    RelativeLayout activityMyRl;
    @Override
    public void initPresenter() {

    }
    @Override
    public void initView() {
        // The shared title bar's add button is not used here.
        titleAdd.setVisibility(View.GONE);
        titleTv.setText("关于我们");
        // Shows the product label followed by "V" and the version name, so a name of 2.3 reads
        // "V2.3" after the label.
        activityMyVersion.setText("智能门锁 V"+RxAppTool.getAppVersionName(this));
        // The back arrow in the title bar closes this screen.
        titleImage.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                finish();
            }
        });
        activityMyRl.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                Bundle bundle=new Bundle();
                // The address is passed in the bundle under the key "url".
                bundle.putString("url", "http://vendor.example");//传递WebView加载的url
                startActivity(WebActivity.class,bundle);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my;
    }

}
