/*
 * Runs the version check for the main screen and hands the resulting Version to the view. A "401"
 * code ends the session through exitAPP, and other error messages are shown as a tip.
 */
package com.alratix.lockclient.mvp.presenter;

import android.text.TextUtils;

import com.alratix.lockclient.bean.Version;
import com.alratix.lockclient.mvp.contract.MainContract;
import com.jaydenxiao.common.baserx.RxSubscriber;

public class MainPresenter extends MainContract.Presenter {
    @Override
    public void versionActive() {
        // The subscription is registered with mRxManage. This presenter does not compare versions
        // itself and only forwards the result.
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
}
