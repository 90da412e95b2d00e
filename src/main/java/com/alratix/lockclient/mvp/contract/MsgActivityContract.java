/*
 * Declares the Model, View and Presenter roles for two stay requests. The Presenter's methods take
 * the same arguments as the Model's and return nothing, so each outcome has to reach the View
 * through its success callback, with the server's Msg, or its error callback, with a text.
 */
package com.alratix.lockclient.mvp.contract;

import com.alratix.lockclient.bean.Msg;
import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;

import rx.Observable;

/**
 * Check-in (stay/to/in) and adding a co-resident (stay/add/with/people) with the person's ID and
 * face images.
 */
public class MsgActivityContract {
    public interface Model extends BaseModel {
        /**
         * Unlike stayAddPeople, this takes the room's id and name and no phone or face, only
         * realFace.
         */
        Observable<Msg> stayToIn(String stayId, String stayRoomId, String roomId, String roomName, String cnName, String identityId, String gender, String identityFront, String identityBack, String realFace);

        /**
         * All ten parameters are Strings, so two swapped arguments still compile; keep the order
         * the same here and in the Presenter.
         */
        Observable<Msg> stayAddPeople(String stayId, String stayRoomId, String phone, String cnName, String identityId, String gender, String identityFront, String identityBack, String face, String realFace);
    }

    public interface View extends BaseView {
        void stayToInSuccess(Msg msg);

        void stayToInError(String error);

        void stayAddPeopleSuccess(Msg msg);

        void stayAddPeopleError(String error);
    }

    public static abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void stayToIn(String stayId, String stayRoomId, String roomId, String roomName, String cnName, String identityId, String gender, String identityFront, String identityBack, String realFace);

        public abstract void stayAddPeople(String stayId, String stayRoomId, String phone, String cnName, String identityId, String gender, String identityFront, String identityBack, String face, String realFace);
    }
}
