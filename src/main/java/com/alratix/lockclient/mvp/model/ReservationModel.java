/*
 * Fetches the current user's stay data as a StayGetBean, sending only the cookie saved at login.
 */
package com.alratix.lockclient.mvp.model;

import com.alratix.lockclient.api.Api;
import com.alratix.lockclient.api.HostType;
import com.alratix.lockclient.app.AppConstant;
import com.alratix.lockclient.app.MyApplication;
import com.alratix.lockclient.bean.StayGetBean;
import com.alratix.lockclient.mvp.contract.ReservationContract;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.commonutils.SPUtils;

import rx.Observable;

public class ReservationModel implements ReservationContract.Model {


    @Override
    public Observable<StayGetBean> getStay() {
        // No request body is built, and map(bean -> bean) passes the result through unchanged
        // before the shared RxSchedulers.io_main transformer.
        return Api.getDefault(HostType.YA_LANDLORD).getStay(SPUtils.getSharedStringData(MyApplication.getAppContext(), AppConstant.COOKIE)).map(bean -> bean).compose(RxSchedulers.io_main());
    }
}
