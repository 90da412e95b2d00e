// Stand-in for the com.jaydenxiao.common MVP base library (not served here): the base of every
// screen. It makes the presenter and model, binds the layout with ButterKnife and calls
// initPresenter, initView and initData in that order.
package com.jaydenxiao.common.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jaydenxiao.common.baseapp.AppManager;

public abstract class BaseActivity<T extends BasePresenter, E extends BaseModel> extends AppCompatActivity {
    public T mPresenter;
    public E mModel;
    public Context mContext;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        mContext = this;
        mPresenter = TypeArguments.newInstance(this, 0);
        mModel = TypeArguments.newInstance(this, 1);
        if (mPresenter != null) {
            mPresenter.mContext = this;
        }
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        initPresenter();
        initView();
        initData();
    }

    public abstract int getLayoutId();

    public abstract void initPresenter();

    public abstract void initView();

    public void initData() {
    }

    /** Called once when the screen is destroyed, before the presenter ends. */
    protected void onRelease() {
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void startActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(new Intent(this, cls), requestCode);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        onRelease();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        unbinder.unbind();
        AppManager.getAppManager().removeActivity(this);
    }
}
