/*
 * Declares three operations for the user page: a profile picture upload from raw bytes, the
 * version check, and logout. The View has success callbacks only. Logout's Model call yields a raw
 * OkHttp ResponseBody, and View.logout takes no argument.
 */
package com.alratix.lockclient.mvp.contract;

import com.alratix.lockclient.bean.HeadPhone;
import com.alratix.lockclient.bean.Version;
import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;

import okhttp3.ResponseBody;

import rx.Observable;

public class MineFragmentContract {
    public interface Model extends BaseModel {
        /**
         * MineFragmentModel sends these bytes as a single image/jpg form part.
         */
        Observable<HeadPhone> getPhoneEdit(byte[] data);

        Observable<Version> versionActive();

        Observable<ResponseBody> logout();
    }

    public interface View extends BaseView {
        void getPhoneEditSuccess(HeadPhone headPhone);

        void versionActive(Version version);

        void logout();
    }

    public static abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getPhoneEdit(byte[] data);

        public abstract void versionActive();

        public abstract void logout();
    }
}
