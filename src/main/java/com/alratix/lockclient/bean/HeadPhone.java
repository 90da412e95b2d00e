/*
 * Holds a server reply made of a numeric code, an error string and a detail object that carries
 * only a file id. It mirrors the code/detail/error JSON shape given in its comment.
 */
package com.alratix.lockclient.bean;

public class HeadPhone {


    /**
     * code : 0
     * detail : {"fileId":"05d32cc4735a4209904cc91888c6c742"}
     * error :
     */

    private int code;
    /**
     * Stays null until setDetail is called, so callers must check it before reading fileId.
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
     * Not static, so every instance holds a reference to its enclosing reply.
     */
    public class DetailEntity {
        /**
         * fileId : 05d32cc4735a4209904cc91888c6c742
         */

        private String fileId;

        public void setFileId(String fileId) {
            this.fileId = fileId;
        }

        public String getFileId() {
            return fileId;
        }
    }
}
