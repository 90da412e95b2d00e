// Stand-in for the com.jaydenxiao.common utilities (not served here).
package com.jaydenxiao.common.commonutils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class DialogPermissionUtil {
    private DialogPermissionUtil() {
    }

    /** Opens the system's settings page of this app, where its permissions are granted. */
    public static void startSettingIntent(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
