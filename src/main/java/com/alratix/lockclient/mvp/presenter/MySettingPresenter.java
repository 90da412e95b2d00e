/*
 * Uploads image bytes through the model and reports the returned HeadPhone to the view, wrapping
 * the request in a loading indicator shown from onStart.
 */
package com.alratix.lockclient.mvp.presenter;

import android.text.TextUtils;

import com.alratix.lockclient.bean.HeadPhone;
import com.alratix.lockclient.mvp.contract.MySettingContract;
import com.jaydenxiao.common.baserx.RxSubscriber;

public class MySettingPresenter extends MySettingContract.Presenter {

    @Override
    public void getPhoneEdit(byte[] bytes) {
        mRxManage.add(mModel.getPhoneEdit(bytes).subscribe(new RxSubscriber<HeadPhone>(mContext,true) {
            @Override
            public void onStart() {
                // super.onStart is kept so that RxSubscriber's own start logic runs before the
                // loading text appears.
                super.onStart();
                mView.showLoading("图片上传中");
            }

            @Override
            protected void _onNext(HeadPhone s) {
                // The view receives the result before stopLoading, so its success handler runs
                // while the indicator is still shown.
                mView.getPhoneEditSuccess(s);
                mView.stopLoading();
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

}
