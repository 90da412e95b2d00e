/*
 * Declares only the profile picture upload from raw bytes, with a Model returning
 * Observable<HeadPhone>, a success-only View callback, and a matching abstract Presenter method.
 */
package com.alratix.lockclient.mvp.contract;

import com.alratix.lockclient.bean.HeadPhone;
import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;

import rx.Observable;

public class MySettingContract {
    public interface Model extends BaseModel {
        Observable<HeadPhone> getPhoneEdit(byte[] data);
    }

    public interface View extends BaseView {
        void getPhoneEditSuccess(HeadPhone headPhone);
    }

    public static abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getPhoneEdit(byte[] data);
    }

}
