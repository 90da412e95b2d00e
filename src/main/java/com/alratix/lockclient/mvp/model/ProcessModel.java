/*
 * Sends a request that sets the manager of a stay room and returns the server's Msg reply as an
 * Observable.
 */
package com.alratix.lockclient.mvp.model;

import com.alratix.lockclient.api.Api;
import com.alratix.lockclient.api.HostType;
import com.alratix.lockclient.app.AppConstant;
import com.alratix.lockclient.app.MyApplication;
import com.alratix.lockclient.bean.Msg;
import com.alratix.lockclient.mvp.contract.ProcessContract;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.jaydenxiao.common.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import rx.Observable;

public class ProcessModel implements ProcessContract.Model {

    @Override
    public Observable<Msg> setStayManager(String stayId, String stayRoomId, String manager) {
        // The three arguments go into the body under the keys stayId, stayRoomId and manager. The
        // saved login cookie is passed to the API call as a separate argument.
        Map<String, String> map = new HashMap<>();
        map.put("stayId", stayId);
        map.put("stayRoomId", stayRoomId);
        map.put("manager", manager);

        RequestBody requestBody = Utils.getRequestBody(map);

        return Api.getDefault(HostType.YA_LANDLORD).setStayManager(SPUtils.getSharedStringData(MyApplication.getAppContext(), AppConstant.COOKIE), requestBody)
                .map(msg -> msg)
                .compose(RxSchedulers.io_main());
    }
}
