package com.alratix.lockclient.mvp.presenter;

import android.text.TextUtils;

import com.alratix.lockclient.bean.Msg;
import com.alratix.lockclient.mvp.contract.MsgActivityContract;
import com.jaydenxiao.common.baserx.RxSubscriber;

/**
 * Presenter for the check-in screen, where both requests run a person-versus-ID comparison before
 * the view is told the result.
 */
public class MsgActivityPresenter extends MsgActivityContract.Presenter {


    @Override
    public void tayToIn(String personPhotoUrl, String personContent, String personIdNum, String personName, String personSex, String selfPhotoUrl, String selfContent, String phone, String deviceId, String time) {
        // Adding the subscription to mRxManage ties its lifetime to the presenter, so the request
        // can be dropped with the screen.
        mRxManage.add(mModel.stayToIn(personPhotoUrl, personContent, personIdNum, personName, personSex, selfPhotoUrl, selfContent, phone, deviceId, time)
                .subscribe(new RxSubscriber<Msg>(mContext, "正在人证对比中..，请耐心等待", true) {
                    @Override
                    protected void _onNext(Msg s) {
                            mView.tayToInSuccess(s);
                    }

                    @Override
                    protected void _onError(String code, String message) {
                        // Code "401" ends the session through exitAPP instead of showing an error;
                        // any other code, or an empty code, falls through to tayToInError.
                        if (!TextUtils.isEmpty(code) && code.equals("401")) {
                            mView.exitAPP();
                        } else {
                            mView.tayToInError(message);
                        }
                    }
                }));
    }

    @Override
    public void stayAddPeople(String personPhotoUrl, String personContent, String personIdNum, String personName, String personSex, String selfPhotoUrl, String selfContent, String residentId, String deviceId, String time) {
        // Same flow as tayToIn, but the request carries residentId where tayToIn sends a phone
        // number.
        mRxManage.add(mModel.stayAddPeople(personPhotoUrl, personContent, personIdNum, personName, personSex, selfPhotoUrl, selfContent, residentId, deviceId, time)
                .subscribe(new RxSubscriber<Msg>(mContext, "正在人证对比中..，请耐心等待", true) {
                    @Override
                    protected void _onNext(Msg s) {
                            mView.stayAddPeopleSuccess(s);
                    }

                    @Override
                    protected void _onError(String code, String message) {
                        // A "401" code leaves the app rather than reaching stayAddPeopleError; the
                        // empty check keeps a null code out of the comparison.
                        if (!TextUtils.isEmpty(code) && code.equals("401")) {
                            mView.exitAPP();
                        } else {
                            mView.stayAddPeopleError(message);
                        }
                    }
                }));
    }
}
