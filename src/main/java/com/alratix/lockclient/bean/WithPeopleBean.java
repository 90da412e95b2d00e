/*
 * Holds a server reply listing people, each with a phone number, an identity id, a name and a
 * real-name flag. The layout is the same code/detail/error wrapper as the other reply beans.
 */
package com.alratix.lockclient.bean;

import java.util.List;

public class WithPeopleBean {


    /**
     * code : 0
     * detail : [{"phone":"13900000000","identityId":"user01","name":"Tester"}]
     * error :
     */

    private int code;
    private String error;
    /**
     * Null until setDetail is called, so check it before looping.
     */
    private List<DetailEntity> detail;

    public void setCode(int code) {
        this.code = code;
    }

    public void setDetail(List<DetailEntity> detail) {
        this.detail = detail;
    }

    public void setError(String error) {
        this.error = error;
    }

    public int getCode() {
        return code;
    }

    public List<DetailEntity> getDetail() {
        return detail;
    }

    public String getError() {
        return error;
    }

    /**
     * Not static, so each instance keeps a reference to its outer WithPeopleBean.
     */
    public class DetailEntity {
        /**
         * phone : 13900000000
         * identityId : user01
         * name : Tester
         */

        private String phone;
        private String identityId;
        private String name;
        /**
         * A String here, unlike the int isReal in LoginInfo, so checks must compare text, for
         * example "1".equals(value), not use ==. The sample reply has no isReal key, and the field
         * stays null until setIsReal is called.
         */
        private String isReal;

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setIdentityId(String identityId) {
            this.identityId = identityId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public String getIdentityId() {
            return identityId;
        }

        public String getName() {
            return name;
        }

        public String getIsReal() {
            return isReal;
        }

        public void setIsReal(String isReal) {
            this.isReal = isReal;
        }
    }
}
