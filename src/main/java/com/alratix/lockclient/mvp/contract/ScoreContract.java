/*
 * Declares the submission of a free-text feedback string: the Model returns Observable<Msg>, the
 * View receives it in setFeedbackSuccess, and no error callback is declared.
 */
package com.alratix.lockclient.mvp.contract;

import com.alratix.lockclient.bean.Msg;
import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;

import rx.Observable;

public class ScoreContract {
    public interface Model extends BaseModel {
        Observable<Msg> setFeedback(String content);
    }

    public interface View extends BaseView {
        void setFeedbackSuccess(Msg msg);
    }

    public static abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void setFeedback(String content);

    }
}
