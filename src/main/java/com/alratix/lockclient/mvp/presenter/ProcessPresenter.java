/*
 * Sends one request that passes the stay id, room id and manager value straight to the model. The
 * result reaches the view through setStayManagerSuccess or setStayManagerError, and a "401" code
 * ends the session through exitAPP.
 */
package com.alratix.lockclient.mvp.presenter;

import android.text.TextUtils;

import com.alratix.lockclient.bean.Msg;
import com.alratix.lockclient.mvp.contract.ProcessContract;
import com.jaydenxiao.common.baserx.RxSubscriber;

/**
 * Presenter that sets a stay room's manager by phone number.
 */
public class ProcessPresenter extends ProcessContract.Presenter {

    @Override
    public void setStayManager(String stayId, String stayRoomId, String manager) {
        mRxManage.add(mModel.setStayManager(stayId, stayRoomId, manager)
                .subscribe(new RxSubscriber<Msg>(mContext,false) {
                    @Override
                    protected void _onNext(Msg s) {
                        mView.setStayManagerSuccess(s);
                    }

                    @Override
                    protected void _onError(String code, String message) {
                        // A null or empty code counts as an ordinary failure and goes to
                        // setStayManagerError.
                        if (!TextUtils.isEmpty(code) && code.equals("401")) {
                            mView.exitAPP();
                        } else {
                        mView.setStayManagerError(message);
                        }
                    }
                }));
    }
}
