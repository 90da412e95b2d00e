/*
 * Holds the production and test base URLs and picks one for a host type.
 */
package com.alratix.lockclient.api;

import com.alratix.lockclient.app.MyApplication;
import com.tamsiree.rxkit.RxAppTool;

public class ApiConstants {

    /**
     * 正式环境
     */
    public static final String YINGPIN_HOST_RELEASE = "https://api-prod.example/";
    /**
     * 测试环境
     */
    public static final String YINGPIN_HOST = "http://api-test.example:10080/";


    /**
     * The system property api.host, when set, points every host type at that server instead.
     */
    public static String getHost(int hostType) {
        // The empty default means the switch below is used when api.host is unset.
        String host = System.getProperty("api.host", "");
        if (!host.isEmpty()) {
            return host;
        }
        switch (hostType) {
            case HostType.YA_LANDLORD:
                // Debuggable builds use the test host and others use production; any other
                // hostType returns an empty string.
                host = RxAppTool.isAppDebug(MyApplication.getAppContext()) ? YINGPIN_HOST : YINGPIN_HOST_RELEASE;
                break;
        }
        return host;
    }


}
