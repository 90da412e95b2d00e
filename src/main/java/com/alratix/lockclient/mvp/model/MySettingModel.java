/*
 * Uploads a new profile photo as a multipart form part and returns the server's HeadPhone reply as
 * an Observable.
 */
package com.alratix.lockclient.mvp.model;

import com.alratix.lockclient.api.Api;
import com.alratix.lockclient.api.HostType;
import com.alratix.lockclient.app.AppConstant;
import com.alratix.lockclient.app.MyApplication;
import com.alratix.lockclient.bean.HeadPhone;
import com.alratix.lockclient.mvp.contract.MySettingContract;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.commonutils.SPUtils;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

public class MySettingModel implements MySettingContract.Model {


    @Override
    public Observable<HeadPhone> getPhoneEdit(byte[] bitmap) {
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        // The bytes are sent as given and labelled image/jpg. The file name is built from the
        // current time in milliseconds, such as <millis>.jpg.
        RequestBody photo = RequestBody.create(MediaType.parse("image/jpg"), bitmap);
        builder.addFormDataPart("photo ", System.currentTimeMillis() + ".jpg", photo);
        // Only the first part of the built body is passed to the API, so the request carries just
        // this one photo part.
        MultipartBody.Part part = builder.build().part(0);
        return Api.getDefault(HostType.YA_LANDLORD).getPhoneEdit(SPUtils.getSharedStringData(MyApplication.getAppContext(), AppConstant.COOKIE), part).map(phone -> phone).compose(RxSchedulers.io_main());
    }
}
