/*
 * Handles the profile screen's photo upload, version check and logout, each by subscribing to a
 * model call and reporting to the view. On any error, a code of "401" calls exitAPP and any other
 * code shows the message through showErrorTip.
 */
package com.alratix.lockclient.mvp.presenter;

import android.text.TextUtils;

import com.alratix.lockclient.bean.HeadPhone;
import com.alratix.lockclient.bean.Version;
import com.alratix.lockclient.mvp.contract.MineFragmentContract;
import com.jaydenxiao.common.baserx.RxSubscriber;

import okhttp3.ResponseBody;

public class MineFragmentPresenter extends MineFragmentContract.Presenter {
    @Override
    public void getPhoneEdit(byte[] data) {

        mRxManage.add(mModel.getPhoneEdit(data)
                .subscribe(new RxSubscriber<HeadPhone>(mContext, true) {
                    @Override
                    public void onStart() {
                        // super.onStart runs first, then the loading message is shown. On success,
                        // stopLoading follows getPhoneEditSuccess.
                        super.onStart();

                        mView.showLoading("图片上传中");
                    }

                    @Override
                    protected void _onNext(HeadPhone phone) {
                        mView.getPhoneEditSuccess(phone);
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
    public void versionActive() {

        // Same flow as MainPresenter.versionActive: the Version goes straight to the view.
        mRxManage.add(mModel.versionActive()
                .subscribe(new RxSubscriber<Version>(mContext, false) {
                    @Override
                    protected void _onNext(Version version) {
                        mView.versionActive(version);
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
    public void logout() {
        mRxManage.add(mModel.logout()
        .subscribe(new RxSubscriber<ResponseBody>(mContext,false) {
            @Override
            protected void _onNext(ResponseBody responseBody) {
                // The response body is not inspected, and any successful reply calls mView.logout.
                // This presenter does not clear the cookie saved at login.
                mView.logout();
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
}
