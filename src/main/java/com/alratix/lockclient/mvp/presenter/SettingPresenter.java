/*
 * Runs two independent requests for the settings view: one fetches a Version through versionActive
 * and passes it on, and the other logs out. Both register their subscription with mRxManage and
 * follow the same error rule, where code "401" calls exitAPP and anything else goes to
 * showErrorTip.
 */
package com.alratix.lockclient.mvp.presenter;

import android.text.TextUtils;

import com.alratix.lockclient.bean.Version;
import com.alratix.lockclient.mvp.contract.SettingContract;
import com.jaydenxiao.common.baserx.RxSubscriber;

import okhttp3.ResponseBody;

public class SettingPresenter extends SettingContract.Presenter {

    @Override
    public void versionActive() {
        mRxManage.add(mModel.versionActive().subscribe(new RxSubscriber<Version>(mContext,false) {
            @Override
            protected void _onNext(Version s) {
                // The Version object is forwarded as is, with no comparison made here.
                mView.versionActive(s);
            }

            @Override
            protected void _onError(String code, String message) {
                if (!TextUtils.isEmpty(code) && code.equals("401")) {
                    mView.exitAPP();
                } else {
                    mView.showErrorTip(message);
                }
            }
        }));
    }


    @Override
    public void logout() {
        mRxManage.add(
                mModel.logout().subscribe(
                        new RxSubscriber<ResponseBody>(mContext,false) {
                            @Override
                            protected void _onNext(ResponseBody s) {
                                // The ResponseBody is never read, so only the arrival of a
                                // response triggers mView.logout.
                                mView.logout();
                            }

                            @Override
                            protected void _onError(String code, String message) {
                                // A 401 during logout calls exitAPP rather than logout, so the
                                // view gets a different callback for each of the two ways the
                                // session ends.
                                if (!TextUtils.isEmpty(code) && code.equals("401")) {
                                    mView.exitAPP();
                                } else {
                                    mView.showErrorTip(message);
                                }
                            }
                        }
                )
        );
    }
}
