/*
 * Submits a feedback text to the model and reports success to the view with the returned Msg. A
 * "401" code calls exitAPP, and any other failure, including a null code, is shown through
 * showErrorTip.
 */
package com.alratix.lockclient.mvp.presenter;

import android.text.TextUtils;

import com.alratix.lockclient.bean.Msg;
import com.alratix.lockclient.mvp.contract.ScoreContract;
import com.jaydenxiao.common.baserx.RxSubscriber;

public class ScorePresenter extends ScoreContract.Presenter {

    @Override
    public void setFeedback(String content) {
        // content goes to the model as given, with no empty check before sending.
        mRxManage.add(mModel.setFeedback(content)
                .subscribe(new RxSubscriber<Msg>(mContext,false) {
                    @Override
                    protected void _onNext(Msg s) {
                            mView.setFeedbackSuccess(s);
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
