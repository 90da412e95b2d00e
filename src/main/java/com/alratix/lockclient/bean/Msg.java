package com.alratix.lockclient.bean;

/**
 * The server's plain reply: code 0 with an empty error on success. A refused request carries the
 * same shape in its error body, with the reason in error.
 */
public class Msg {

    /**
     * code : 0
     * error :
     */

    private int code;
    private String error;

    public void setCode(int code) {
        this.code = code;
    }

    public void setError(String error) {
        this.error = error;
    }

    public int getCode() {
        return code;
    }

    public String getError() {
        return error;
    }

    @Override
    public String toString() {
        return "Msg{code=" + code + ", error='" + error + "'}";
    }
}
