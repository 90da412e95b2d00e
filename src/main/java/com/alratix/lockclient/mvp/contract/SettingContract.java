/*
 * Declares the version check and logout with the same signatures as MineFragmentContract, minus
 * the picture upload. The View has success callbacks only, and logout's Model call yields a raw
 * OkHttp ResponseBody.
 */
package com.alratix.lockclient.mvp.contract;

import com.alratix.lockclient.bean.Version;
import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;

import okhttp3.ResponseBody;

import rx.Observable;

public class SettingContract {

    public interface Model extends BaseModel {
        Observable<Version> versionActive();
        Observable<ResponseBody> logout();
    }
    public interface View extends BaseView {
        void versionActive(Version version);
        void logout();
    }

    public static abstract class Presenter extends BasePresenter<View,Model> {
        public abstract void versionActive();
        public abstract void logout();
    }

}
