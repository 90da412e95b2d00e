// Stand-in for the Bluetooth lock SDK com.ttlock.bl.sdk (a device; not served here).
package com.ttlock.bl.sdk.entity;

public enum LockError {
    DEVICE_CONNECT_FAILED(1, "the lock cannot be reached"),
    LOCK_DATA_INVALID(2, "no lock data or address");

    private final int errorCode;
    private final String description;

    LockError(int errorCode, String description) {
        this.errorCode = errorCode;
        this.description = description;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getDescription() {
        return description;
    }
}
