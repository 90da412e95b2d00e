/*
 * Implements the home screen's Model by calling the YA_LANDLORD host through Api.getDefault. Each
 * call reads the stored cookie string through SPUtils under AppConstant.COOKIE and passes it to
 * the API method. All calls except getOwnerRooms also pass a body that Utils.getRequestBody builds
 * from a fresh map of named fields. Each map step returns its value unchanged, and
 * RxSchedulers.io_main is composed last onto every returned Observable. Nothing is kept between
 * calls, so every field is read again each time.
 */
package com.alratix.lockclient.mvp.model;

import com.alratix.lockclient.api.Api;
import com.alratix.lockclient.api.HostType;
import com.alratix.lockclient.app.AppConstant;
import com.alratix.lockclient.app.MyApplication;
import com.alratix.lockclient.bean.KeyboardPasswordBean;
import com.alratix.lockclient.bean.LockTokenBean;
import com.alratix.lockclient.bean.Msg;
import com.alratix.lockclient.bean.StayOwnerRoomsBean;
import com.alratix.lockclient.bean.Weather;
import com.alratix.lockclient.mvp.contract.HomeFragmentContract;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.jaydenxiao.common.utils.Utils;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.RxDeviceTool;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import rx.Observable;

public class HomeFragmentModel implements HomeFragmentContract.Model {

    @Override
    public Observable<StayOwnerRoomsBean> getOwnerRooms() {
        // No body is sent here; the cookie string is the only argument.
        return Api.getDefault(HostType.YA_LANDLORD)
                .getOwnerRooms(SPUtils.getSharedStringData(MyApplication.getAppContext(), AppConstant.COOKIE))
                .map(stayOwnerRoomsBean -> stayOwnerRoomsBean)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<LockTokenBean> stayGetLockToken(String stayRoomId, String roomId) {
        // The raw HashMap is untyped, and its key strings go unchanged into Utils.getRequestBody,
        // so their spelling is part of the request.
        Map maps = new HashMap();
        maps.put("stayRoomId", stayRoomId);
        maps.put("roomId", roomId);
        RequestBody body = Utils.getRequestBody(maps);
        return Api.getDefault(HostType.YA_LANDLORD)
                .stayGetLockToken(SPUtils.getSharedStringData(MyApplication.getAppContext(), AppConstant.COOKIE), body)
                .map(lockTokenBean -> lockTokenBean)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<KeyboardPasswordBean> stayKeyboardPwd(String stayRoomId, String roomId, String blueMac) {
        Map maps = new HashMap();
        maps.put("stayRoomId", stayRoomId);
        maps.put("roomId", roomId);
        // blueMac is stored as given; a null value is kept too, since HashMap accepts null values.
        maps.put("blueMac", blueMac);
        RequestBody body = Utils.getRequestBody(maps);
        return Api.getDefault(HostType.YA_LANDLORD)
                .stayKeyboardPwd(SPUtils.getSharedStringData(MyApplication.getAppContext(), AppConstant.COOKIE), body)
                .map(keyboardPasswordBean -> keyboardPasswordBean)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<Msg> stayExit(String stayRoomId) {
        Map maps = new HashMap();
        // Only the stay room id is sent for leaving the stay.
        maps.put("stayRoomId", stayRoomId);
        RequestBody body = Utils.getRequestBody(maps);
        return Api.getDefault(HostType.YA_LANDLORD)
                .stayExit(SPUtils.getSharedStringData(MyApplication.getAppContext(), AppConstant.COOKIE), body)
                .map(stayExitBean -> stayExitBean)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<Msg> stayUploadOpen(String stayRoomId, String openOption, String roomId, String status) {
        // Any IMEI value that RxDataTool.isNumber rejects is sent as null instead.
        String imei = RxDeviceTool.getIMEI(MyApplication.getAppContext());
        if (!RxDataTool.isNumber(imei)) {
            imei = null;
        }
        // The IMSI and MAC address get no check like the IMEI's and go into the map exactly as the
        // device tools return them.
        String imsi = RxDeviceTool.getIMSI(MyApplication.getAppContext());
        String macAddress = RxDeviceTool.getMacAddress(MyApplication.getAppContext());
        String buildBrand = RxDeviceTool.getBuildMANUFACTURER();
        // The caller's four values are joined by four device fields that are read again on each
        // call, not cached.
        Map maps = new HashMap();
        maps.put("stayRoomId", stayRoomId);
        maps.put("openOption", openOption);
        maps.put("roomId", roomId);
        maps.put("status", status);
        //mac 设备的 MAC 地址
        maps.put("mac", macAddress);
        //imei 设备的当前 IMEI
        maps.put("imei", imei);
        //imsi 设备对应的 SIM 卡 IMSI 值
        maps.put("imsi", imsi);
        //phoneType 设备的厂商
        maps.put("phoneType", buildBrand);

        RequestBody body = Utils.getRequestBody(maps);
        return Api.getDefault(HostType.YA_LANDLORD)
                .stayUploadOpen(SPUtils.getSharedStringData(MyApplication.getAppContext(), AppConstant.COOKIE), body)
                .map(msg -> msg)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<Weather> getWeather(String city, String county, String longitude, String latitude) {
        Map maps = new HashMap();
        // Location values arrive as strings and are sent as given; nothing here parses them or
        // checks their range.
        maps.put("city", city);
        maps.put("county", county);
        maps.put("longitude", longitude);
        maps.put("latitude", latitude);
        RequestBody body = Utils.getRequestBody(maps);
        return Api.getDefault(HostType.YA_LANDLORD)
                .getWeather(SPUtils.getSharedStringData(MyApplication.getAppContext(), AppConstant.COOKIE), body)
                .map(weather -> weather)
                .compose(RxSchedulers.io_main());
    }
}
