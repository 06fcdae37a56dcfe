/*
 * Response whose entity holds one string, which Gson reads from the JSON key code into codeX.
 */
package com.raltavo.youxuan.member.bean;

import com.google.gson.annotations.SerializedName;
import com.raltavo.youxuan.bean.BaseBean;

public class MemberGetCodeBean extends BaseBean {

    private EntityBean entity;

    public EntityBean getEntity() { return entity; }

    public static class EntityBean {

        @SerializedName("code")
        private String codeX;

        public String getCodeX() { return codeX; }
    }
}
