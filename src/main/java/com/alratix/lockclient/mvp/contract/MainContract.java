/*
 * Declares one version check: the Presenter's versionActive pairs with the Model's
 * Observable<Version>, and View.versionActive receives the result; no error callback is declared.
 */
package com.alratix.lockclient.mvp.contract;

import com.alratix.lockclient.bean.Version;
import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;

import rx.Observable;

public class MainContract {
    public interface Model extends BaseModel {
        Observable<Version> versionActive();
    }

    public interface View extends BaseView {
        void versionActive(Version version);
    }

    public static abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void versionActive();
    }
}
