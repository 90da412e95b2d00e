// Stand-in for the com.jaydenxiao.common MVP base library (not served here): a presenter holds its
// view, its model and the subscriptions it started.
package com.jaydenxiao.common.base;

import android.content.Context;

import com.jaydenxiao.common.baserx.RxManager;

public abstract class BasePresenter<T, E> {
    public Context mContext;
    public E mModel;
    public T mView;
    public RxManager mRxManage = new RxManager();

    public void setVM(T v, E m) {
        this.mView = v;
        this.mModel = m;
    }

    /** Called when the screen is destroyed: drops the requests still running. */
    public void onDestroy() {
        mRxManage.clear();
    }
}
