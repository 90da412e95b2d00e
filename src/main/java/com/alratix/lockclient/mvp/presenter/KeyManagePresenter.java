/*
 * Loads the people sharing a stay room and removes one of them, passing each model result to the
 * view. Both methods follow the same pattern. Success goes to the matching Success callback and a
 * "401" code calls exitAPP. Any other failure passes the message to the matching Error callback.
 */
package com.alratix.lockclient.mvp.presenter;

import android.text.TextUtils;

import com.alratix.lockclient.bean.Msg;
import com.alratix.lockclient.bean.WithPeopleBean;
import com.alratix.lockclient.mvp.contract.KeyManageContract;
import com.jaydenxiao.common.baserx.RxSubscriber;

public class KeyManagePresenter extends KeyManageContract.Presenter {
    @Override
    public void stayShowAllWithPeople(String stayRoomId) {
        // The whole WithPeopleBean is passed to the view unfiltered, and the subscription is
        // registered with mRxManage like every request in this presenter.
        mRxManage.add(mModel.stayShowAllWithPeople(stayRoomId)
                .subscribe(new RxSubscriber<WithPeopleBean>(mContext, false) {
                    @Override
                    protected void _onNext(WithPeopleBean bean) {
                        mView.stayShowAllWithPeopleSuccess(bean);
                    }

                    @Override
                    protected void _onError(String code, String message) {
                        if (!TextUtils.isEmpty(code) && "401".equals(code)) {
                            mView.exitAPP();
                        } else {
                            mView.stayShowAllWithPeopleError(message);
                        }
                    }
                }));
    }

    @Override
    public void stayDelPeople(String stayRoomId, String phone) {
        // Removal is keyed by stayRoomId and phone together. Refreshing the list afterwards is
        // up to the view.
        mRxManage.add(mModel.stayDelPeople(stayRoomId, phone)
                .subscribe(new RxSubscriber<Msg>(mContext, false) {
                    @Override
                    protected void _onNext(Msg bean) {
                        mView.stayDelPeopleSuccess(bean);
                    }

                    @Override
                    protected void _onError(String code, String message) {
                        // An empty or null code falls through to stayDelPeopleError, not exitAPP.
                        if (!TextUtils.isEmpty(code) && "401".equals(code)) {
                            mView.exitAPP();
                        } else {
                            mView.stayDelPeopleError(message);
                        }
                    }
                }));
    }
}
