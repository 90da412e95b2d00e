package com.alratix.lockclient.mvp.contract;

import com.alratix.lockclient.bean.Msg;
import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;

import rx.Observable;

/**
 * Sets a manager for a stay room from a phone number and a code. The View gets either the Msg or
 * an error string.
 */
public class ProcessContract {
    public interface Model extends BaseModel {
        Observable<Msg> setStayManager(String stayRoomId, String phone, String code);

    }

    public interface View extends BaseView {
        void setStayManagerSuccess(Msg msg);

        void setStayManagerError(String msg);
    }

    public static abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void setStayManager(String stayRoomId, String phone, String code);

    }
}
