/*
 * Sets up the application at start. Debug builds enable logging and leak detection, and the main
 * process creates one LocationService kept in a public field.
 */
package com.alratix.lockclient.app;

import com.alratix.lockclient.utils.LocationService;
import com.jaydenxiao.common.baseapp.BaseApplication;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.squareup.leakcanary.LeakCanary;
import com.tamsiree.rxkit.RxAppTool;

public class MyApplication extends BaseApplication {
    public LocationService locationService;

    @Override
    public void onCreate() {
        super.onCreate();
        if (RxAppTool.isAppDebug(this)) {
            LogUtils.logInit(true);
            // The leak analyzer runs in its own process, which also starts this class; returning
            // here leaves locationService null in that process.
            if (LeakCanary.isInAnalyzerProcess(this)) {
                return;
            }
            LeakCanary.install(this);
        }

        locationService = new LocationService(getApplicationContext());
    }


}
