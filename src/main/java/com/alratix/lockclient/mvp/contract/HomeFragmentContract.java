/*
 * Declares the home screen's model-view-presenter contract for six server calls. The Model returns
 * an RxJava 1 Observable for each call. The Presenter has an abstract void method with the same
 * name and parameters for each one. For every call the View has a success callback that takes the
 * parsed bean and an error callback that takes only a message string. The Presenter is tied to
 * this View and Model through BasePresenter<View, Model>.
 */
package com.alratix.lockclient.mvp.contract;

import com.alratix.lockclient.bean.KeyboardPasswordBean;
import com.alratix.lockclient.bean.LockTokenBean;
import com.alratix.lockclient.bean.Msg;
import com.alratix.lockclient.bean.StayOwnerRoomsBean;
import com.alratix.lockclient.bean.Weather;
import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;

import rx.Observable;

public class HomeFragmentContract {
    /**
     * None of these methods takes a session value, so an implementation must supply one itself;
     * HomeFragmentModel reads the stored cookie on every call.
     */
    public interface Model extends BaseModel {
        Observable<StayOwnerRoomsBean> getOwnerRooms();

        Observable<LockTokenBean> stayGetLockToken(String stayRoomId, String roomId);

        Observable<KeyboardPasswordBean> stayKeyboardPwd(String stayRoomId, String roomId, String blueMac);

        Observable<Msg> stayExit(String stayRoomId);

        Observable<Msg> stayUploadOpen(String stayRoomId, String openOption, String roomId, String status);

        Observable<Weather> getWeather(String city, String county, String longitude, String latitude);
    }

    /**
     * Each operation has its own success and error pair, so an implementation can report the two
     * outcomes of a call separately.
     */
    public interface View extends BaseView {
        void getOwnerRoomsSuccess(StayOwnerRoomsBean stayOwnerRoomsBean);

        void getOwnerRoomsError(String msg);

        void stayGetLockTokenSuccess(LockTokenBean lockTokenBean);

        void stayGetLockTokenError(String msg);

        void stayKeyboardPwdSuccess(KeyboardPasswordBean keyboardPasswordBean);

        void stayKeyboardPwdError(String msg);

        void stayUploadOpenSuccess(Msg msg);

        void stayUploadOpenError(String msg);

        void stayExitSuccess(Msg msg);

        void stayExitError(String msg);

        void getWeatherSuccess(Weather weather);

        void getWeatherError(String msg);

    }

    /**
     * Each abstract method takes exactly the arguments of the Model method with the same name.
     */
    public static abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getOwnerRooms();

        public abstract void stayGetLockToken(String stayRoomId, String roomId);

        public abstract void stayKeyboardPwd(String stayRoomId, String roomId, String blueMac);

        public abstract void stayExit(String stayRoomId);

        public abstract void stayUploadOpen(String stayRoomId, String openOption, String roomId, String status);

        public abstract void getWeather(String city, String county, String longitude, String latitude);
    }
}
