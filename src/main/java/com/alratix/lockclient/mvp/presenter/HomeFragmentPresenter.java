/*
 * Drives the home screen's network requests, from weather and room lists to lock access, leaving a
 * stay and reporting a door opening. Each method subscribes to the matching model call, registers
 * the subscription with mRxManage and forwards a result to the view's matching Success method.
 * Errors are split by code: only the exact string "401" leads to mView.exitAPP. A null, empty or
 * other code passes the message to the matching Error method.
 */
package com.alratix.lockclient.mvp.presenter;

import android.text.TextUtils;

import com.alratix.lockclient.bean.KeyboardPasswordBean;
import com.alratix.lockclient.bean.LockTokenBean;
import com.alratix.lockclient.bean.Msg;
import com.alratix.lockclient.bean.StayOwnerRoomsBean;
import com.alratix.lockclient.bean.Weather;
import com.alratix.lockclient.mvp.contract.HomeFragmentContract;
import com.jaydenxiao.common.baserx.RxSubscriber;

public class HomeFragmentPresenter extends HomeFragmentContract.Presenter {
    @Override
    public void getWeather(String city, String county, String longitude, String latitude) {
        mRxManage.add(mModel.getWeather(city, county, longitude, latitude)
                .subscribe(new RxSubscriber<Weather>(mContext, false) {
                    @Override
                    protected void _onNext(Weather weather) {
                        mView.getWeatherSuccess(weather);
                    }

                    @Override
                    protected void _onError(String code, String message) {
                        if (!TextUtils.isEmpty(code) && "401".equals(code)) {
                            // a 401 is not reported for the weather request
                        } else {
                            mView.getWeatherError(message);
                        }
                    }
                }));
    }

    @Override
    public void getOwnerRooms() {
        // A 401 here ends the session through exitAPP. Any other failure, including one with no
        // code, goes to getOwnerRoomsError with the server message.
        mRxManage.add(mModel.getOwnerRooms()
                .subscribe(new RxSubscriber<StayOwnerRoomsBean>(mContext, false) {
                    @Override
                    protected void _onNext(StayOwnerRoomsBean bean) {
                        mView.getOwnerRoomsSuccess(bean);
                    }

                    @Override
                    protected void _onError(String code, String message) {
                        if (!TextUtils.isEmpty(code) && "401".equals(code)) {
                            mView.exitAPP();
                        } else {
                            mView.getOwnerRoomsError(message);
                        }
                    }
                }));
    }

    @Override
    public void stayGetLockToken(String stayRoomId, String roomId) {
        // Both IDs go to the model as given, and the returned LockTokenBean reaches the view
        // untouched through stayGetLockTokenSuccess.
        mRxManage.add(mModel.stayGetLockToken(stayRoomId, roomId)
                .subscribe(new RxSubscriber<LockTokenBean>(mContext, false) {
                    @Override
                    protected void _onNext(LockTokenBean bean) {
                        mView.stayGetLockTokenSuccess(bean);
                    }

                    @Override
                    protected void _onError(String code, String message) {
                        // The 401 check is an exact string match, so a code such as " 401" with a
                        // leading space is treated as an ordinary error.
                        if (!TextUtils.isEmpty(code) && "401".equals(code)) {
                            mView.exitAPP();
                        } else {
                            mView.stayGetLockTokenError(message);
                        }
                    }
                }));
    }

    @Override
    public void stayKeyboardPwd(String stayRoomId, String roomId, String blueMac) {
        // blueMac is passed through unchanged to the model.
        mRxManage.add(mModel.stayKeyboardPwd(stayRoomId, roomId, blueMac)
                .subscribe(new RxSubscriber<KeyboardPasswordBean>(mContext, false) {
                    @Override
                    protected void _onNext(KeyboardPasswordBean bean) {
                        mView.stayKeyboardPwdSuccess(bean);
                    }

                    @Override
                    protected void _onError(String code, String message) {
                        if (!TextUtils.isEmpty(code) && "401".equals(code)) {
                            mView.exitAPP();
                        } else {
                            mView.stayKeyboardPwdError(message);
                        }
                    }
                }));
    }

    @Override
    public void stayExit(String stayRoomId) {
        // Leaving a stay needs only stayRoomId, and the server's Msg is handed to stayExitSuccess
        // for the view to act on.
        mRxManage.add(mModel.stayExit(stayRoomId)
                .subscribe(new RxSubscriber<Msg>(mContext, false) {
                    @Override
                    protected void _onNext(Msg bean) {
                        mView.stayExitSuccess(bean);
                    }

                    @Override
                    protected void _onError(String code, String message) {
                        if (!TextUtils.isEmpty(code) && "401".equals(code)) {
                            mView.exitAPP();
                        } else {
                            mView.stayExitError(message);
                        }
                    }
                }));
    }

    @Override
    public void stayUploadOpen(String stayRoomId, String openOption, String roomId, String status) {
        // Reports a door opening with the caller's status. A failure goes only to
        // stayUploadOpenError and is never retried here.
        mRxManage.add(mModel.stayUploadOpen(stayRoomId, openOption, roomId, status)
                .subscribe(new RxSubscriber<Msg>(mContext, false) {
                    @Override
                    protected void _onNext(Msg bean) {
                        mView.stayUploadOpenSuccess(bean);
                    }

                    @Override
                    protected void _onError(String code, String message) {
                        // For example, a failure with code "401" calls exitAPP, while a code of
                        // "500" or an empty code calls stayUploadOpenError with the message.
                        if (!TextUtils.isEmpty(code) && "401".equals(code)) {
                            mView.exitAPP();
                        } else {
                            mView.stayUploadOpenError(message);
                        }
                    }
                }));
    }
}
