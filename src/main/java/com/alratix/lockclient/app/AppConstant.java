/*
 * Gathers app-wide constants: a role and key-type enum, tab labels, activity request codes and
 * key-share labels. It also has getmInfo, which rebuilds the saved login record from shared
 * preferences using the context MyApplication provides.
 */
package com.alratix.lockclient.app;

import com.alratix.lockclient.bean.LoginInfo;
import com.jaydenxiao.common.commonutils.JsonUtils;
import com.jaydenxiao.common.commonutils.SPUtils;

public class AppConstant {
    /**
     * Each constant stores a string equal to its own name, and getmRole returns that string.
     */
    public enum KEY_STR {

        TENANT("TENANT"),//租客
        FRIEND("FRIEND"),//朋友
        AGENT("AGENT"),//中介
        SHORT("SHORT"),//短期密码
        LONG("LONG");//长期密码
        // 定义私有变量
        private final String mRole;
        // 构造函数，枚举类型只能为私有
        KEY_STR(String role) {
            this.mRole = role;
        }

        /**
         * Maps a list position to a constant in the order TENANT, AGENT, FRIEND, SHORT, LONG,
         * which is not the declaration order: 1 gives AGENT even though AGENT.ordinal() is 2. Any
         * value outside 0 to 4 returns null, so check the result before calling getmRole.
         */
        public static KEY_STR getStrRole(int i) {
            switch (i){
                case 0:
                    return TENANT;
                case 1:
                    return AGENT;
                case 2:
                    return FRIEND;
                case 3:
                    return SHORT;
                case 4:
                    return LONG;
                default:
                    return null;
            }
        }

        public String getmRole(){
            return mRole;
        }
    }
      /**
       * Parses the JSON text stored under the key "info" on every call and caches nothing, so a
       * newly saved record is seen on the next call.
       */
      public static LoginInfo getmInfo() {
        return JsonUtils.fromJson(SPUtils.getSharedStringData(MyApplication.getAppContext(), "info"), LoginInfo.class);
     }
    public static String COOKIE = "cookie";
    public static final String[] Tabs = new String[]{"处理中", "已完成"};

    public static final int MINE_TAKE_PHOTO = 275;
    public static final int MINE_TAKE_IMAGE = 276;
    public static final int LANDLORD_TAKE_PHOTO = 280; //房东认证拍照
    public static final int LANDLORD_TAKE_IMAGE = 281;
    public static final int TAKE_PHOTO=278;//系统相机
    public static final int MINE_TAKE_CAIJIAN = 277;//我的里面的图片裁剪

    public static final int TAKE_IMAGE=279;//系统相册
    public static final int LANDLORD_TAKE_CAIJIAN = 288;

    /**
     * These two are not final, unlike the codes around them; their starting values 289 and 290
     * equal RESULT_ENABLE and SETTING_TAKE_PHOTO.
     */
    public static  int CONTENT_URI_RESULT = 290;
    public static  int FACE_IMAGE_RESULT = 289;
    public static final int RESULT_ENABLE = 289;//启用设备管理器的请求码
    public static final int SETTING_TAKE_PHOTO = 290;//拍照
    public static final int SETTING_TAKE_IMAGE = 291;//相册
    /**
     * 291 is also SETTING_TAKE_IMAGE, and 292 below serves both SETTING_TAKE_CAIJIAN and
     * HOME_TO_ADD_RESULT, so a screen that uses both codes of a pair can't tell their results
     * apart by code alone.
     */
    public static final int CALL_FACE_IMAGE_RESULT=291;
    public static final int SETTING_TAKE_CAIJIAN = 292;//裁剪
    public static final int HOME_TO_ADD_RESULT = 292;
    public static final int IDENTITY_TAKE_PHOTO = 293;//拍照
    public static final int IDENTITY_TAKE_IMAGE = 294;//相册
    public static final int MS_TAKE_PHOTO = 295;//拍照
    public static final String KEYSHARE_TYPE_1="限时";
    public static final String KEYSHARE_TYPE_2="永久";
}
