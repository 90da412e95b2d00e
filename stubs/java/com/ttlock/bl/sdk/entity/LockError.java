// Stand-in for the Bluetooth lock SDK com.ttlock.bl.sdk (a device; not served here).
package com.ttlock.bl.sdk.entity;

public enum LockError {
    /** The lock cannot be reached. */
    DEVICE_CONNECT_FAILED(1),
    /** No lock data or address. */
    LOCK_DATA_INVALID(2);

    private final int errorCode;

    LockError(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
