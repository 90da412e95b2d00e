/*
 * Drives two check-in requests for a stay from the model to the view: the primary guest's entry
 * into a room, and the addition of another person. Each method passes all its string arguments
 * unchanged to the model call of the same name. It subscribes with an RxSubscriber that carries a
 * progress message and registers the subscription with mRxManage. Results go to the view's
 * matching Success or Error callback, and an error code of "401" goes to exitAPP instead.
 */
package com.alratix.lockclient.mvp.presenter;

import android.text.TextUtils;

import com.alratix.lockclient.bean.Msg;
import com.alratix.lockclient.mvp.contract.MsgActivityContract;
import com.jaydenxiao.common.baserx.RxSubscriber;

public class MsgActivityPresenter extends MsgActivityContract.Presenter {


    @Override
    public void stayToIn(String stayId, String stayRoomId, String roomId, String roomName, String cnName, String identityId, String gender, String identityFront, String identityBack, String realFace) {
        // The subscription is only handed to mRxManage and not kept in a field, so this presenter
        // holds no state between calls.
        mRxManage.add(mModel.stayToIn(stayId, stayRoomId, roomId, roomName, cnName, identityId, gender, identityFront, identityBack, realFace)
                .subscribe(new RxSubscriber<Msg>(mContext, "正在人证对比中..，请耐心等待", true) {
                    @Override
                    protected void _onNext(Msg s) {
                            mView.stayToInSuccess(s);
                    }

                    @Override
                    protected void _onError(String code, String message) {
                        // Code "401" ends the session through exitAPP instead of showing an error;
                        // any other code, or an empty code, falls through to stayToInError.
                        if (!TextUtils.isEmpty(code) && code.equals("401")) {
                            mView.exitAPP();
                        } else {
                            mView.stayToInError(message);
                        }
                    }
                }));
    }

    @Override
    public void stayAddPeople(String stayId, String stayRoomId, String phone, String cnName, String identityId, String gender, String identityFront, String identityBack, String face, String realFace) {
        // Same flow as stayToIn, for a co-resident: the request carries the person's phone and
        // face images where stayToIn sends the room.
        mRxManage.add(mModel.stayAddPeople(stayId, stayRoomId, phone, cnName, identityId, gender, identityFront, identityBack, face, realFace)
                .subscribe(new RxSubscriber<Msg>(mContext, "正在人证对比中..，请耐心等待", true) {
                    @Override
                    protected void _onNext(Msg s) {
                            mView.stayAddPeopleSuccess(s);
                    }

                    @Override
                    protected void _onError(String code, String message) {
                        // TextUtils.isEmpty runs first so that a null code reaches
                        // stayAddPeopleError instead of throwing from code.equals.
                        if (!TextUtils.isEmpty(code) && code.equals("401")) {
                            mView.exitAPP();
                        } else {
                            mView.stayAddPeopleError(message);
                        }
                    }
                }));
    }
}
