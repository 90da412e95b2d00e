// Stand-in for the com.jaydenxiao.common utilities (not served here): logging over android.util.Log.
package com.jaydenxiao.common.commonutils;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "lockclient";
    private static boolean debug;

    private LogUtils() {
    }

    public static void logInit(boolean isDebug) {
        debug = isDebug;
    }

    public static void logd(String message) {
        if (debug) {
            Log.d(TAG, message);
        }
    }

    public static void logd(String tag, String message) {
        if (debug) {
            Log.d(tag, message);
        }
    }

    public static void loge(String message) {
        Log.e(TAG, message);
    }
}
