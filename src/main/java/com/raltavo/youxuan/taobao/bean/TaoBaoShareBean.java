/*
 * Read-only share response: EntityBean carries four values behind getters only, so nothing here
 * changes them after they are filled.
 */
package com.raltavo.youxuan.taobao.bean;

import com.raltavo.youxuan.bean.BaseBean;

public class TaoBaoShareBean extends BaseBean {

    private EntityBean entity;

    public EntityBean getEntity() { return entity; }

    // share text, earning in yuan, and the optional download and invite-code lines
    public static class EntityBean {

        private String content;
        /**
         * A float that stays 0 when not set; floats hold amounts such as 0.1 only approximately,
         * so format it to fixed decimals for display.
         */
        private float shareEarn;
        private String downloudUrl;
        private String inviteCodeDesc;

        public String getContent() { return content; }

        public float getShareEarn() { return shareEarn; }

        public String getDownloudUrl() { return downloudUrl; }

        public String getInviteCodeDesc() { return inviteCodeDesc; }
    }
}
