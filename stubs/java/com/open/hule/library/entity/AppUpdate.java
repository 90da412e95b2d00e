// Stand-in for the update dialog library com.open.hule.library (not served here): what the
// dialog shows.
package com.open.hule.library.entity;

public class AppUpdate {
    private final Builder b;

    private AppUpdate(Builder builder) {
        this.b = builder;
    }

    public String getNewVersionUrl() {
        return b.newVersionUrl;
    }

    public String getNewVersionCode() {
        return b.newVersionCode;
    }

    public int getUpdateResourceId() {
        return b.updateResourceId;
    }

    public int getUpdateTitle() {
        return b.updateTitle;
    }

    public int getUpdateContentTitle() {
        return b.updateContentTitle;
    }

    public String getUpdateInfo() {
        return b.updateInfo;
    }

    public String getFileSize() {
        return b.fileSize;
    }

    /** 1: the update can't be refused. */
    public int getForceUpdate() {
        return b.forceUpdate;
    }

    public static class Builder {
        private String newVersionUrl;
        private String newVersionCode;
        private int updateResourceId;
        private int updateTitle;
        private int updateContentTitle;
        private String updateInfo;
        private String fileSize;
        private int forceUpdate;

        public Builder newVersionUrl(String url) {
            this.newVersionUrl = url;
            return this;
        }

        public Builder newVersionCode(String code) {
            this.newVersionCode = code;
            return this;
        }

        public Builder updateResourceId(int layoutId) {
            this.updateResourceId = layoutId;
            return this;
        }

        public Builder updateTitle(int stringId) {
            this.updateTitle = stringId;
            return this;
        }

        public Builder updateContentTitle(int stringId) {
            this.updateContentTitle = stringId;
            return this;
        }

        public Builder updateInfo(String info) {
            this.updateInfo = info;
            return this;
        }

        public Builder fileSize(String size) {
            this.fileSize = size;
            return this;
        }

        /** Nothing is installed here, silently or not. */
        public Builder isSilentMode(boolean silent) {
            return this;
        }

        public Builder forceUpdate(int force) {
            this.forceUpdate = force;
            return this;
        }

        public AppUpdate build() {
            return new AppUpdate(this);
        }
    }
}
