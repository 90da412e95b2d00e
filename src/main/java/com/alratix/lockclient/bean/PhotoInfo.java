/*
 * Holds a server reply whose detail has three text fields about an identity document: size, type
 * and the value itself. All three are empty strings in the sample, so callers can't treat a
 * non-null value as filled in.
 */
package com.alratix.lockclient.bean;

public class PhotoInfo {


    /**
     * code : 0
     * detail : {"identitySize":"","identityType":"","identity":""}
     * error :
     */

    private int code;
    /**
     * Null until set, so callers must check it before reading the identity fields.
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
     * Not static, so each instance keeps a reference to its outer PhotoInfo.
     */
    public class DetailEntity {
        /**
         * identitySize :
         * identityType :
         * identity :
         */

        private String identitySize;
        private String identityType;
        private String identity;

        public void setIdentitySize(String identitySize) {
            this.identitySize = identitySize;
        }

        public void setIdentityType(String identityType) {
            this.identityType = identityType;
        }

        public void setIdentity(String identity) {
            this.identity = identity;
        }

        public String getIdentitySize() {
            return identitySize;
        }

        public String getIdentityType() {
            return identityType;
        }

        public String getIdentity() {
            return identity;
        }
    }
}
