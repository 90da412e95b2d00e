/*
 * Holds a server reply whose detail describes one lock: an opaque lock data string, a Bluetooth
 * address and name, and a numeric room id. The wrapper uses the same code/detail/error layout as
 * the other reply beans.
 */
package com.alratix.lockclient.bean;

public class LockTokenBean {

    /**
     * code : 0
     * detail : {"lockData":"LIV-PWM-83A6DC0CA53C","blueMac":"00:11:22:33:44:55","blueName":"227","roomId":7191180}
     * error :
     */

    private int code;
    /**
     * Null until set, so check it before reading the lock fields.
     */
    private DetailEntity detail;
    private String error;

    public void setCode(int code) {
        this.code = code;
    }

    public void setDetail(DetailEntity detail) {
        this.detail = detail;
    }

    public void setError(String error) {
        this.error = error;
    }

    public int getCode() {
        return code;
    }

    public DetailEntity getDetail() {
        return detail;
    }

    public String getError() {
        return error;
    }

    /**
     * Not static, so each instance keeps a reference to its outer reply.
     */
    public class DetailEntity {
        /**
         * lockData : LIV-PWM-83A6DC0CA53C
         * blueMac : 00:11:22:33:44:55
         * blueName : 227
         * roomId : 7191180
         */

        private String lockData;
        /**
         * Text in the colon-separated six-byte form shown in the sample, not a byte array.
         */
        private String blueMac;
        private String blueName;
        /**
         * An int: the sample value 7191180 fits easily, but an id above 2,147,483,647 could not be
         * stored here.
         */
        private int roomId;

        public void setLockData(String lockData) {
            this.lockData = lockData;
        }

        public void setBlueMac(String blueMac) {
            this.blueMac = blueMac;
        }

        public void setBlueName(String blueName) {
            this.blueName = blueName;
        }

        public void setRoomId(int roomId) {
            this.roomId = roomId;
        }

        public String getLockData() {
            return lockData;
        }

        public String getBlueMac() {
            return blueMac;
        }

        public String getBlueName() {
            return blueName;
        }

        public int getRoomId() {
            return roomId;
        }
    }
}
