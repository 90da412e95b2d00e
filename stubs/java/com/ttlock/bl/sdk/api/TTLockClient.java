// Stand-in for the Bluetooth lock SDK com.ttlock.bl.sdk (a device, not rebuilt here). Bluetooth's
// state is Android's BluetoothAdapter; a lock opens when Bluetooth is on and its data and address
// are given. Results come on the main thread.
package com.ttlock.bl.sdk.api;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ttlock.bl.sdk.callback.ControlLockCallback;
import com.ttlock.bl.sdk.entity.LockError;

public class TTLockClient {
    private static final TTLockClient INSTANCE = new TTLockClient();

    private TTLockClient() {
    }

    public static TTLockClient getDefault() {
        return INSTANCE;
    }

    public void prepareBTService(Context context) {
    }

    public void stopBTService() {
    }

    public void stopScanLock() {
    }

    public boolean isBLEEnabled(Context context) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    /** Asks Android to switch Bluetooth on. */
    @SuppressLint("MissingPermission")
    public void requestBleEnable(Context context) {
        Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void controlLock(int controlAction, String lockData, String lockMac, ControlLockCallback callback) {
        boolean on = isBLEEnabled(null);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!on) {
                callback.onFail(LockError.DEVICE_CONNECT_FAILED);
            } else if (TextUtils.isEmpty(lockData) || TextUtils.isEmpty(lockMac)) {
                callback.onFail(LockError.LOCK_DATA_INVALID);
            } else {
                callback.onControlLockSuccess(controlAction, 100, (int) (System.currentTimeMillis() / 1000));
            }
        });
    }
}
