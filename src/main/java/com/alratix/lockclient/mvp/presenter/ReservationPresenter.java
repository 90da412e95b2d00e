/*
 * Fetches stay data from the model with no arguments and hands the StayGetBean to the view. Errors
 * go to getStayError unless the code is "401", which calls exitAPP.
 */
package com.alratix.lockclient.mvp.presenter;

import android.text.TextUtils;

import com.alratix.lockclient.bean.StayGetBean;
import com.alratix.lockclient.mvp.contract.ReservationContract;
import com.jaydenxiao.common.baserx.RxSubscriber;

public class ReservationPresenter extends ReservationContract.Presenter {

    @Override
    public void getStay() {
        // Registering with mRxManage is the only step between the model call and the view
        // callbacks, and no result is cached here.
        mRxManage.add(mModel.getStay()
                .subscribe(new RxSubscriber<StayGetBean>(mContext,false) {
                    @Override
                    protected void _onNext(StayGetBean s) {
                            mView.getStaySuccess(s);
                    }

                    @Override
                    protected void _onError(String code, String message) {
                        if (!TextUtils.isEmpty(code) && code.equals("401")) {
                            mView.exitAPP();
                        } else {
                            mView.getStayError(message);
                        }
                    }
                }));
    }

}
