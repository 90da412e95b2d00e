/*
 * Implements the user page's Model with three calls: a profile picture upload sent as one
 * multipart form part, the version check with the same fixed platform and clientType fields as
 * MainModel, and logout with the cookie alone. Each call passes the stored cookie string to the
 * YA_LANDLORD host and composes io_main onto the returned Observable.
 */
package com.alratix.lockclient.mvp.model;

import com.alratix.lockclient.api.Api;
import com.alratix.lockclient.api.HostType;
import com.alratix.lockclient.app.AppConstant;
import com.alratix.lockclient.app.MyApplication;
import com.alratix.lockclient.bean.HeadPhone;
import com.alratix.lockclient.bean.Version;
import com.alratix.lockclient.mvp.contract.MineFragmentContract;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.jaydenxiao.common.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import rx.Observable;

public class MineFragmentModel implements MineFragmentContract.Model {

    @Override
    public Observable<HeadPhone> getPhoneEdit(byte[] data) {
        // A whole multipart body is built only so that its first part can be taken out, because
        // the API method takes a single MultipartBody.Part.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // The media type is fixed as image/jpg, and the bytes are sent as passed.
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), data);
        // The file name is the current time in milliseconds plus .jpg; a time of 12345 gives
        // 12345.jpg.
        builder.addFormDataPart("photo ", System.currentTimeMillis() + ".jpg", requestBody);
        // part(0) is the only part, the one added just above.
        MultipartBody.Part file = builder.build().part(0);
        return Api.getDefault(HostType.YA_LANDLORD)
                .getPhoneEdit(SPUtils.getSharedStringData(MyApplication.getAppContext(), AppConstant.COOKIE), file)
                .map(headPhone -> headPhone)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<Version> versionActive() {
        Map maps = new HashMap();
        maps.put("platform", "ANDROID");
        maps.put("clientType", "CUSTOM");
        RequestBody body = Utils.getRequestBody(maps);
        return Api.getDefault(HostType.YA_LANDLORD)
                .versionActive(SPUtils.getSharedStringData(MyApplication.getAppContext(), AppConstant.COOKIE), body)
                .map(version -> version)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResponseBody> logout() {
        // Logout sends no body, and the response comes back as a raw ResponseBody that is not
        // parsed.
        return Api.getDefault(HostType.YA_LANDLORD)
                .logout(SPUtils.getSharedStringData(MyApplication.getAppContext(), AppConstant.COOKIE))
                .map(logoutBean -> logoutBean)
                .compose(RxSchedulers.io_main());
    }
}
