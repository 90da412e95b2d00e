// Stand-in for the Bluetooth lock SDK com.ttlock.bl.sdk (a device; not served here).
package com.ttlock.bl.sdk.callback;

import com.ttlock.bl.sdk.entity.LockError;

public interface ControlLockCallback {
    void onControlLockSuccess(int lockAction, int battery, int uniqueId);

    void onFail(LockError error);
}
