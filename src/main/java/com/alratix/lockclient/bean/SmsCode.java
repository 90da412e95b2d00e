package com.alratix.lockclient.bean;

/**
 * Server reply for a sent SMS code. The code itself goes to the phone, not into this reply.
 */
public class SmsCode {

    /**
     * code : 0
     * detail :
     * error :
     */

    private int code;
    private String detail;
    private String error;

    public void setCode(int code) {
        this.code = code;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setError(String error) {
        this.error = error;
    }

    public int getCode() {
        return code;
    }

    public String getDetail() {
        return detail;
    }

    public String getError() {
        return error;
    }

    @Override
    public String toString() {
        return "SmsCode{code=" + code + ", detail='" + detail + "', error='" + error + "'}";
    }
}
