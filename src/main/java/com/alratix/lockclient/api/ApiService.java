/*
 * Declares the Retrofit HTTP endpoints the app calls. Each one is a POST returning an RxJava
 * Observable of a response bean. Every endpoint except login and getPhoneCode takes the session as
 * a Cookie header value supplied by the caller. login alone returns the full Retrofit Response, so
 * the caller can read status and headers as well as the LoginInfo body. logout returns the raw
 * ResponseBody. getPhoneEdit and getFilePictureUpload are multipart requests that each carry a
 * single MultipartBody.Part.
 */
package com.alratix.lockclient.api;

import com.alratix.lockclient.bean.HeadPhone;
import com.alratix.lockclient.bean.KeyboardPasswordBean;
import com.alratix.lockclient.bean.LockTokenBean;
import com.alratix.lockclient.bean.LoginInfo;
import com.alratix.lockclient.bean.Msg;
import com.alratix.lockclient.bean.PhotoInfo;
import com.alratix.lockclient.bean.SmsCode;
import com.alratix.lockclient.bean.StayGetBean;
import com.alratix.lockclient.bean.StayOwnerRoomsBean;
import com.alratix.lockclient.bean.Version;
import com.alratix.lockclient.bean.Weather;
import com.alratix.lockclient.bean.WithPeopleBean;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;

/**
 * Paths that begin with a slash, such as /con/v1/stay/get, resolve from the root of the host,
 * while relative ones, such as mobile/v1/login, are appended to the base URL's path. The base URLs
 * in ApiConstants have no path after the host, so both forms reach the same server root. If a base
 * URL ever gains a path segment, only the relative paths would include it. Request bodies are
 * built by the callers, and this interface fixes only paths, headers and response types.
 */
public interface ApiService {

    /**
     * app 登录
     *
     * @param body
     * @return
     */
    @POST("mobile/v1/login")
    Observable<Response<LoginInfo>> login(@Body RequestBody body);

    /**
     * 获取门锁令牌
     *
     * @return
     */
    @POST("/con/v1/stay/get/lock/token")
    Observable<LockTokenBean> stayGetLockToken(@Header("Cookie") String cookie, @Body RequestBody body);

    /**
     * app短信
     *
     * @param body
     * @return
     */
    @POST("mobile/v1/sms/send")
    Observable<SmsCode> getPhoneCode(@Body RequestBody body);

    /**
     * app 退出账号
     *
     * @return
     */
    @POST("mobile/v1/logout")
    Observable<ResponseBody> logout(@Header("Cookie") String cookie);

    /**
     * app修改头像
     *
     * @return
     */
    @Multipart
    @POST("mobile/v1/photo/edit")
    Observable<HeadPhone> getPhoneEdit(@Header("Cookie") String cookie, @Part MultipartBody.Part body);

    /**
     * app 天气3d
     *
     * @param body
     * @return
     */
    @POST("mobile/v1/weather/3d")
    Observable<Weather> getWeather(@Header("Cookie") String cookie, @Body RequestBody body);

    /**
     * 房东获取所有房间
     *
     * @param cookie
     * @return
     */
    @POST("/con/v1/stay/find/owner/rooms")
    Observable<StayOwnerRoomsBean> getOwnerRooms(@Header("Cookie") String cookie);

    /**
     * 上传开锁状态
     *
     * @param cookie
     * @param body
     * @return
     */
    @POST("/con/v1/stay/upload/open/status")
    Observable<Msg> stayUploadOpen(@Header("Cookie") String cookie, @Body RequestBody body);

    /**
     * 获取所有关联人
     *
     * @param cookie
     * @return
     */
    @POST("/con/v1/stay/show/all/with/people")
    Observable<WithPeopleBean> stayShowAllWithPeople(@Header("Cookie") String cookie, @Body RequestBody body);

    /**
     * 添加关联人
     *
     * @param cookie
     * @param body
     */
    @POST("/con/v1/stay/add/with/people")
    Observable<Msg> stayAddPeople(@Header("Cookie") String cookie, @Body RequestBody body);

    /**
     * 删除关联人
     *
     * @param cookie
     * @param body
     * @return
     */
    @POST("/con/v1/stay/del/with/people")
    Observable<Msg> stayDelPeople(@Header("Cookie") String cookie, @Body RequestBody body);

    /**
     * 获取入住信息
     *
     * @param cookie
     * @return
     */
    @POST("/con/v1/stay/get")
    Observable<StayGetBean> getStay(@Header("Cookie") String cookie);

    /**
     * 退租
     *
     * @param cookie
     * @return
     */
    @POST("/con/v1/stay/exit")
    Observable<Msg> stayExit(@Header("Cookie") String cookie, @Body RequestBody body);

    /**
     * 入住
     *
     * @param cookie
     * @return
     */
    @POST("/con/v1/stay/to/in")
    Observable<Msg> stayToIn(@Header("Cookie") String cookie, @Body RequestBody body);

    /**
     * 设置管理人
     *
     * @param cookie
     * @return
     */
    @POST("/con/v1/stay/set/manager")
    Observable<Msg> setStayManager(@Header("Cookie") String cookie, @Body RequestBody body);

    /**
     * app上传图片
     *
     * @return
     */
    @Multipart
    @POST("mobile/v1/file/picture/upload")
    Observable<PhotoInfo> getFilePictureUpload(@Header("Cookie") String cookie, @Part MultipartBody.Part body);

    /**
     * app获取激活信息
     *
     * @return
     */
    @POST("mobile/v1/version/active")
    Observable<Version> versionActive(@Header("Cookie") String cookie, @Body RequestBody body);

    /**
     * app 意见反馈
     *
     * @param body
     * @return
     */
    @POST("mobile/v1/feedback")
    Observable<Msg> setFeedback(@Header("Cookie") String cookie, @Body RequestBody body);

    /**
     * 获取一次性键盘密码
     *
     * @param cookie
     * @param body
     * @return
     */
    @POST("/con/v1/stay/keyboard/once/pwd")
    Observable<KeyboardPasswordBean> stayKeyboardPwd(@Header("Cookie") String cookie, @Body RequestBody body);

}
