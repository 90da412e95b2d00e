package com.alratix.lockclient.utils;

import android.app.admin.DeviceAdminReceiver;

/**
 * The app's device administrator, named in the manifest with its policies.
 */
public class DeviceAdminReceiver_1 extends DeviceAdminReceiver {
}
