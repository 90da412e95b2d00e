package com.alratix.lockclient.utils;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;

import com.alratix.lockclient.app.Config;
import com.baidu.idl.face.platform.FaceSDKManager;

/**
 * Face capture set-up.
 */
public class FaceUtils {

    /**
     * Starts the face SDK with the licence of Config.
     */
    public static void initLib(Context context) {
        FaceSDKManager.getInstance().initialize(context, Config.licenseID, Config.licenseFileName);
    }

    /**
     * Full screen brightness for the capture screen.
     */
    public static void setLight(Activity activity) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.screenBrightness = 1f;
        activity.getWindow().setAttributes(lp);
    }
}
