/*
 * Implements the version check by sending two fixed fields, platform ANDROID and clientType
 * CUSTOM, with the stored cookie string to the YA_LANDLORD host. It returns the
 * Observable<Version> with io_main composed on.
 */
package com.alratix.lockclient.mvp.model;

import com.alratix.lockclient.api.Api;
import com.alratix.lockclient.api.HostType;
import com.alratix.lockclient.app.AppConstant;
import com.alratix.lockclient.app.MyApplication;
import com.alratix.lockclient.bean.Version;
import com.alratix.lockclient.mvp.contract.MainContract;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.jaydenxiao.common.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import rx.Observable;

public class MainModel implements MainContract.Model {
    @Override
    public Observable<Version> versionActive() {
        Map maps = new HashMap();
        // Both values are constants, so the request is the same on every call apart from the
        // cookie.
        maps.put("platform", "ANDROID");
        maps.put("clientType", "CUSTOM");
        RequestBody body = Utils.getRequestBody(maps);
        return Api.getDefault(HostType.YA_LANDLORD)
                .versionActive(SPUtils.getSharedStringData(MyApplication.getAppContext(), AppConstant.COOKIE), body)
                .map(version -> version)
                .compose(RxSchedulers.io_main());
    }
}
