/*
 * Declares the SMS code request and login. Unlike the other calls, login wraps LoginInfo in a
 * Retrofit Response, so the HTTP status and headers can be read as well as the body.
 */
package com.alratix.lockclient.mvp.contract;

import com.alratix.lockclient.bean.LoginInfo;
import com.alratix.lockclient.bean.Msg;
import com.alratix.lockclient.bean.SmsCode;
import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;

import retrofit2.Response;

import rx.Observable;

public class LoginActivityContract {
    public interface View extends BaseView {
        /**
         * No error callback is declared for the code request.
         */
        void getPhoneCodeSuccess(SmsCode smsCode);

        void loginSuccess(LoginInfo loginInfo);

        /**
         * The error side carries a Msg object rather than a plain string.
         */
        void loginError(Msg msg);
    }

    public interface Model extends BaseModel {
        Observable<SmsCode> getPhoneCode(String phone);

        Observable<Response<LoginInfo>> login(String account, String password);
    }

    public abstract static class Presenter extends BasePresenter<View, Model> {
        public abstract void getPhoneCode(String phone);

        public abstract void login(String account, String password);

    }
}
