/*
 * Wraps two settings calls to the YA_LANDLORD host: a version check that returns a Version, and a
 * logout that returns the raw ResponseBody. Both pass the cookie saved at login and apply the
 * shared RxSchedulers.io_main transformer.
 */
package com.alratix.lockclient.mvp.model;

import com.alratix.lockclient.api.Api;
import com.alratix.lockclient.api.HostType;
import com.alratix.lockclient.app.AppConstant;
import com.alratix.lockclient.app.MyApplication;
import com.alratix.lockclient.bean.Version;
import com.alratix.lockclient.mvp.contract.SettingContract;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.jaydenxiao.common.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import rx.Observable;

public class SettingMode implements SettingContract.Model {
    @Override
    public Observable<Version> versionActive() {

        Map<String, String> map = new HashMap<>();

        // Platform and client type are fixed values, so every version check from this model asks
        // about the same ANDROID and CUSTOM pair.
        map.put("platform", "ANDROID");
        map.put("clientType", "CUSTOM");


        RequestBody requestBody = Utils.getRequestBody(map);

        return Api.getDefault(HostType.YA_LANDLORD).versionActive(SPUtils.getSharedStringData(MyApplication.getAppContext(), AppConstant.COOKIE), requestBody)
                .map(version -> version)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResponseBody> logout() {
        // Logout sends no body, only the cookie, and the reply is passed on unparsed.
        return Api.getDefault(HostType.YA_LANDLORD).logout(SPUtils.getSharedStringData(MyApplication.getAppContext(), AppConstant.COOKIE))
                .map(responseBody -> responseBody)
                .compose(RxSchedulers.io_main());
    }
}
