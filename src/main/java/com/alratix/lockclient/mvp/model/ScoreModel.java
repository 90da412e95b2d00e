/*
 * Submits user feedback text to the YA_LANDLORD host and returns the server's Msg reply as an
 * Observable.
 */
package com.alratix.lockclient.mvp.model;

import com.alratix.lockclient.api.Api;
import com.alratix.lockclient.api.HostType;
import com.alratix.lockclient.app.AppConstant;
import com.alratix.lockclient.app.MyApplication;
import com.alratix.lockclient.bean.Msg;
import com.alratix.lockclient.mvp.contract.ScoreContract;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.jaydenxiao.common.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import rx.Observable;

public class ScoreModel implements ScoreContract.Model {

    @Override
    public Observable<Msg> setFeedback(String describe) {
        // The text goes under the single key describe. Utils.getRequestBody builds the body, which
        // is sent with the cookie that login stored under AppConstant.COOKIE.
        Map<String, String> map = new HashMap<>();
        map.put("describe", describe);
        RequestBody requestBody = Utils.getRequestBody(map);
        return Api.getDefault(HostType.YA_LANDLORD).setFeedback(SPUtils.getSharedStringData(MyApplication.getAppContext(), AppConstant.COOKIE), requestBody)
                .map(msg -> msg)
                .compose(RxSchedulers.io_main());
    }
}
