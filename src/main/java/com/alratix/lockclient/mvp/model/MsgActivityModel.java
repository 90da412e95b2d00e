/*
 * Turns check-in form fields into request bodies for two stay endpoints on the YA_LANDLORD host
 * and returns each call as an Observable<Msg>. Each method copies its arguments into a string map
 * under fixed keys and converts the map with Utils.getRequestBody. It sends the body together with
 * the cookie string that the login flow saved under AppConstant.COOKIE.
 */
package com.alratix.lockclient.mvp.model;

import com.alratix.lockclient.api.Api;
import com.alratix.lockclient.api.HostType;
import com.alratix.lockclient.app.AppConstant;
import com.alratix.lockclient.app.MyApplication;
import com.alratix.lockclient.bean.Msg;
import com.alratix.lockclient.mvp.contract.MsgActivityContract;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.jaydenxiao.common.utils.Utils;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.RxDeviceTool;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import rx.Observable;

public class MsgActivityModel implements MsgActivityContract.Model {
    @Override
    public Observable<Msg> stayToIn(String stayId, String stayRoomId, String roomId, String roomName, String cnName, String identityId, String gender, String identityFront, String identityBack, String realFace) {

        // The IMEI is kept only when RxDataTool.isNumber accepts it, and any other value becomes
        // null before it goes into the map. The IMSI and MAC read below are sent exactly as
        // returned.
        String imei = RxDeviceTool.getIMEI(MyApplication.getAppContext());
        if (!RxDataTool.isNumber(imei)) {
            imei = null;
        }
        String imsi = RxDeviceTool.getIMSI(MyApplication.getAppContext());
        String mac = RxDeviceTool.getMacAddress(MyApplication.getAppContext());

        Map<String, String> map = new HashMap<>();

        map.put("stayId", stayId);
        map.put("stayRoomId", stayRoomId);
        map.put("roomId", roomId);
        map.put("roomName", roomName);
        map.put("cnName", cnName);
        map.put("identityId", identityId);
        map.put("gender", gender);
        map.put("identityFront", identityFront);
        map.put("identityBack", identityBack);
        map.put("realFace", realFace);
        map.put("mac", mac);
        map.put("imsi", imsi);
        map.put("imei", imei);

        RequestBody requestBody = Utils.getRequestBody(map);

        // The cookie is read from shared preferences on every call, so a cookie stored by a later
        // login is picked up without rebuilding this model. map(member -> member) passes each Msg
        // through unchanged before the shared RxSchedulers.io_main transformer is applied.
        return Api.getDefault(HostType.YA_LANDLORD).stayToIn(SPUtils.getSharedStringData(MyApplication.getAppContext(), AppConstant.COOKIE), requestBody)
                .map(member -> member)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<Msg> stayAddPeople(String stayId, String stayRoomId, String phone, String cnName, String identityId, String gender, String identityFront, String identityBack, String face, String realFace) {
        // Unlike stayToIn, this request carries a phone and a face field but no room name, room ID
        // or device identifiers.
        Map<String, String> map = new HashMap<>();

        map.put("stayId", stayId);
        map.put("stayRoomId", stayRoomId);
        map.put("phone", phone);
        map.put("cnName", cnName);
        map.put("identityId", identityId);
        map.put("gender", gender);
        map.put("identityFront", identityFront);
        map.put("identityBack", identityBack);
        map.put("face", face);
        map.put("realFace", realFace);

        RequestBody requestBody = Utils.getRequestBody(map);

        return Api.getDefault(HostType.YA_LANDLORD).stayAddPeople(SPUtils.getSharedStringData(MyApplication.getAppContext(), AppConstant.COOKIE), requestBody)
                .map(member -> member)
                .compose(RxSchedulers.io_main());
    }
}
