/*
 * Holds an update check: whether an update exists, whether it is forced, the version as text and a
 * download address.
 */
package com.raltavo.youxuan.bean;

public class UpdateAppBean extends BaseBean {

    private EntityBean entity;

    public EntityBean getEntity() { return entity; }

    public static class EntityBean {

        private boolean hasUpdate;
        private boolean forceUpdate;
        private String versionNo;
        private String downloadUrl;

        public boolean isHasUpdate() { return hasUpdate; }

        public boolean isForceUpdate() { return forceUpdate; }

        /**
         * The only setter, so forceUpdate can be overridden after the reply is read.
         */
        public void setForceUpdate(boolean forceUpdate) { this.forceUpdate = forceUpdate; }

        public String getVersionNo() { return versionNo; }

        public String getDownloadUrl() { return downloadUrl; }
    }
}
