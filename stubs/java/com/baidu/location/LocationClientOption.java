// Stand-in for the location service com.baidu.location (not served here): how fixes are asked for.
package com.baidu.location;

public class LocationClientOption {
    private boolean needAddress;

    /** The fix's coordinates are given as they are: no conversion here. */
    public void setCoorType(String coorType) {
    }

    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    public boolean isNeedAddress() {
        return needAddress;
    }
}
