package com.alratix.lockclient.app;

/**
 * 人脸识别配置
 */
public class Config {

    // 设置licenseID
    public static String licenseID = "YOUR_LICENSE_ID";
    // 设置licene文件名
    public static String licenseFileName = "idl-license.face-android";

}
