/*
 * Implements key management against the YA_LANDLORD host. Each of the two calls puts its arguments
 * into a map, builds a request body with Utils.getRequestBody, and sends it together with the
 * stored cookie string. The Observable is returned with io_main composed on.
 */
package com.alratix.lockclient.mvp.model;

import com.alratix.lockclient.api.Api;
import com.alratix.lockclient.api.HostType;
import com.alratix.lockclient.app.AppConstant;
import com.alratix.lockclient.app.MyApplication;
import com.alratix.lockclient.bean.Msg;
import com.alratix.lockclient.bean.WithPeopleBean;
import com.alratix.lockclient.mvp.contract.KeyManageContract;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.jaydenxiao.common.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import rx.Observable;

public class KeyManageModel implements KeyManageContract.Model {

    @Override
    public Observable<WithPeopleBean> stayShowAllWithPeople(String stayRoomId) {
        Map maps = new HashMap();
        // The body holds only stayRoomId, the same shape as stayExit in HomeFragmentModel.
        maps.put("stayRoomId", stayRoomId);
        RequestBody body = Utils.getRequestBody(maps);
        return Api.getDefault(HostType.YA_LANDLORD)
                .stayShowAllWithPeople(SPUtils.getSharedStringData(MyApplication.getAppContext(), AppConstant.COOKIE), body)
                .map(withPeopleBean -> withPeopleBean)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<Msg> stayDelPeople(String stayRoomId,String phone) {
        Map maps = new HashMap();
        maps.put("stayRoomId", stayRoomId);
        // The phone string is sent unchanged; no trimming or format check happens here.
        maps.put("phone", phone);
        RequestBody body = Utils.getRequestBody(maps);

        return Api.getDefault(HostType.YA_LANDLORD)
                .stayDelPeople(SPUtils.getSharedStringData(MyApplication.getAppContext(), AppConstant.COOKIE),body)
                .map(msg -> msg)
                .compose(RxSchedulers.io_main());
    }
}
