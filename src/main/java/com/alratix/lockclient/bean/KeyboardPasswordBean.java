/*
 * Holds a server reply whose detail carries a keyboard password and its id. It follows the same
 * code/detail/error shape as the other reply beans in this package.
 */
package com.alratix.lockclient.bean;

public class KeyboardPasswordBean {


    /**
     * code : 0
     * detail : {"keyboardPwdId":"65680e47af95493ebc0a628d27dac843","keyboardPwd":"178067"}
     * error :
     */

    private int code;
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
     * Not static, so each instance is bound to an outer KeyboardPasswordBean.
     */
    public class DetailEntity {
        /**
         * keyboardPwdId : 65680e47af95493ebc0a628d27dac843
         * keyboardPwd : 178067
         */

        private String keyboardPwdId;
        /**
         * Kept as a String so the digits stay exactly as sent; a leading zero, as in 012345, would
         * be lost if this were parsed into an int.
         */
        private String keyboardPwd;

        public void setKeyboardPwdId(String keyboardPwdId) {
            this.keyboardPwdId = keyboardPwdId;
        }

        public void setKeyboardPwd(String keyboardPwd) {
            this.keyboardPwd = keyboardPwd;
        }

        public String getKeyboardPwdId() {
            return keyboardPwdId;
        }

        public String getKeyboardPwd() {
            return keyboardPwd;
        }
    }
}
