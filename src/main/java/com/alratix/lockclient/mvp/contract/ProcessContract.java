package com.alratix.lockclient.mvp.contract;

import com.alratix.lockclient.bean.Msg;
import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;

import rx.Observable;

/**
 * Sets the manager of a stay room by phone number. The View gets either the Msg or an error
 * string.
 */
public class ProcessContract {
    public interface Model extends BaseModel {
        Observable<Msg> setStayManager(String stayId, String stayRoomId, String manager);

    }

    public interface View extends BaseView {
        void setStayManagerSuccess(Msg msg);

        void setStayManagerError(String msg);
    }

    public static abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void setStayManager(String stayId, String stayRoomId, String manager);

    }
}
