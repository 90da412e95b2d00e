/*
 * Declares one fetch of stay data that takes no parameters: the Model's getStay yields a
 * StayGetBean, which the View receives in getStaySuccess, while failures reach getStayError as a
 * message string.
 */
package com.alratix.lockclient.mvp.contract;

import com.alratix.lockclient.bean.StayGetBean;
import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;

import rx.Observable;

public class ReservationContract {
    public interface Model extends BaseModel {
        Observable<StayGetBean> getStay();
    }

    public interface View extends BaseView {
        void getStaySuccess(StayGetBean stayGetBean);

        void getStayError(String msg);
    }

    public static abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getStay();

    }
}
