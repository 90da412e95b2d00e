package com.alratix.lockclient.bean;

/**
 * Server reply with the newest released version. detail is null when there is none.
 */
public class Version {

    /**
     * code : 0
     * detail : {"name":"v1.2.2","size":15728640,"url":"http://host/app.apk","detail":"修复已知问题","isForce":0}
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

    public class DetailEntity {
        /**
         * name : v1.2.2
         * size : 15728640
         * url : http://host/app.apk
         * detail : 修复已知问题
         * isForce : 0
         */

        /**
         * "v" and the version name, compared as text with the app's own.
         */
        private String name;
        /**
         * Bytes.
         */
        private long size;
        private String url;
        private String detail;
        /**
         * 1 when the update can't be refused.
         */
        private int isForce;

        public void setName(String name) {
            this.name = name;
        }

        public void setSize(long size) {
            this.size = size;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public void setIsForce(int isForce) {
            this.isForce = isForce;
        }

        public String getName() {
            return name;
        }

        public long getSize() {
            return size;
        }

        public String getUrl() {
            return url;
        }

        public String getDetail() {
            return detail;
        }

        public int getIsForce() {
            return isForce;
        }
    }
}
