/*
 * Requests an SMS code and performs login, and is where the session cookie used by the model
 * classes is stored. Login receives the full Retrofit Response, so it reads the status code and
 * headers itself instead of getting only a parsed body.
 */
package com.alratix.lockclient.mvp.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.alratix.lockclient.app.AppConstant;
import com.alratix.lockclient.bean.LoginInfo;
import com.alratix.lockclient.bean.Msg;
import com.alratix.lockclient.bean.SmsCode;
import com.alratix.lockclient.mvp.contract.LoginActivityContract;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.SPUtils;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class LoginActivityPresenter extends LoginActivityContract.Presenter {


    @Override
    public void getPhoneCode(String phone) {
        mRxManage.add(mModel.getPhoneCode(phone).subscribe(new RxSubscriber<SmsCode>(mContext, false) {
            @Override
            protected void _onNext(SmsCode smsCode) {
                // stopLoading is called only after a successful code request. The error path shows
                // a tip or calls exitAPP without it.
                mView.getPhoneCodeSuccess(smsCode);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String code, String message) {
                if (!TextUtils.isEmpty(code) && "401".equals(code)) {
                    mView.exitAPP();
                } else {
                    mView.showErrorTip(message);
                }
            }
        }));

    }

    @Override
    public void login(String account, String password) {
        mRxManage.add(mModel.login(account, password)
                .subscribe(new RxSubscriber<Response<LoginInfo>>(mContext, true) {

                    @Override
                    protected void _onNext(Response<LoginInfo> response) {


                        // Only status 200 counts as success. The Set-Cookie header is saved under
                        // AppConstant.COOKIE before loginSuccess runs, so requests started from
                        // that callback already send it. OkHttp's Headers.get returns the last
                        // value when the header repeats.
                        if (response.code() == 200) {
                            LoginInfo info = response.body();
                            SPUtils.setSharedStringData(mContext, AppConstant.COOKIE,
                                    response.raw().headers().get("Set-Cookie"));
                            mView.loginSuccess(info);
                        } else {
                            // Any other status is read as text and parsed with Gson into a Msg for
                            // loginError. If reading the body throws an IOException, the trace is
                            // printed and the view gets no callback.
                            ResponseBody body = response.errorBody();

                            try {
                                String string = body.string();

                                Msg msg = new Gson().fromJson(string, Msg.class);

                                mView.loginError(msg);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    protected void _onError(String code, String message) {
                        if (!TextUtils.isEmpty(code) && "401".equals(code)) {
                            mView.exitAPP();
                        } else {
                            mView.showErrorTip(message);
                        }
                    }
                })
        );
    }

}
