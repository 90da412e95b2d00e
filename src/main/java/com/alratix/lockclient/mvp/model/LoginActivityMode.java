/*
 * Implements the SMS code request and login. Unlike the other models, neither call sends the
 * stored cookie. getPhoneCode sends only the phone number, while login sends the credentials with
 * a fixed type of CUSTOM and device identifiers read at call time. login returns the Retrofit
 * Response wrapper unchanged, so the caller sees the HTTP response and not just the parsed
 * LoginInfo.
 */
package com.alratix.lockclient.mvp.model;

import com.alratix.lockclient.api.Api;
import com.alratix.lockclient.api.HostType;
import com.alratix.lockclient.app.MyApplication;
import com.alratix.lockclient.bean.LoginInfo;
import com.alratix.lockclient.bean.SmsCode;
import com.alratix.lockclient.mvp.contract.LoginActivityContract;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.utils.Utils;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.RxDeviceTool;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Response;

import rx.Observable;

public class LoginActivityMode implements LoginActivityContract.Model {

    @Override
    public Observable<SmsCode> getPhoneCode(String phone) {
        Map maps = new HashMap();
        maps.put("phone", phone);
        RequestBody body = Utils.getRequestBody(maps);
        return Api.getDefault(HostType.YA_LANDLORD)
                .getPhoneCode(body)
                .map(smsCode -> smsCode)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<Response<LoginInfo>> login(String account, String password) {
        String imei = RxDeviceTool.getIMEI(MyApplication.getAppContext());
        // An IMEI that RxDataTool.isNumber rejects is replaced by null, the same rule
        // stayUploadOpen applies in HomeFragmentModel.
        if (!RxDataTool.isNumber(imei)) {
            imei = null;
        }
        String imsi = RxDeviceTool.getIMSI(MyApplication.getAppContext());
        String device = RxDeviceTool.getBuildMANUFACTURER();
        // The IMSI, IMEI and manufacturer are written to the log through LogUtils on every login
        // attempt.
        LogUtils.logd("imsi-->" + imsi + "---imei-->>" + imei + "---device-->" + device);
        Map maps = new HashMap();
        maps.put("account", account);
        maps.put("password", password);
        // CUSTOM is the same constant the version checks send as clientType.
        maps.put("type", "CUSTOM");
        maps.put("imsi", imsi);
        maps.put("imei", imei);
        // The manufacturer string goes under the key model, while stayUploadOpen sends it under
        // phoneType.
        maps.put("model", device);
        RequestBody body = Utils.getRequestBody(maps);

        return Api.getDefault(HostType.YA_LANDLORD)
                .login(body)
                .map(response -> response)
                .compose(RxSchedulers.io_main());
    }

}
