/*
 * Declares listing and removing the people attached to a stay room. Each Model call returns an
 * Observable, the View has a success and error pair for each, and the Presenter's two abstract
 * methods mirror the Model's parameters.
 */
package com.alratix.lockclient.mvp.contract;

import com.alratix.lockclient.bean.Msg;
import com.alratix.lockclient.bean.WithPeopleBean;
import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;

import rx.Observable;

public class KeyManageContract {
    public interface Model extends BaseModel {
        Observable<WithPeopleBean> stayShowAllWithPeople(String stayRoomId);

        /**
         * The person to remove is identified by a phone number together with the stay room id.
         */
        Observable<Msg> stayDelPeople(String stayRoomId, String phone);
    }

    public interface View extends BaseView {
        void stayShowAllWithPeopleSuccess(WithPeopleBean withPeopleBean);

        void stayShowAllWithPeopleError(String msg);

        void stayDelPeopleSuccess(Msg msg);

        void stayDelPeopleError(String msg);
    }

    public static abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void stayShowAllWithPeople(String stayRoomId);

        public abstract void stayDelPeople(String stayRoomId, String phone);
    }
}
