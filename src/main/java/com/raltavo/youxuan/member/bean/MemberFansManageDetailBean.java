/*
 * Holds one fan's detail: profile, mobile, WeChat account, creation date as text, a code, and
 * month and total amounts as ints.
 */
package com.raltavo.youxuan.member.bean;

import com.google.gson.annotations.SerializedName;
import com.raltavo.youxuan.bean.BaseBean;

public class MemberFansManageDetailBean extends BaseBean {

    private EntityBean entity;

    public EntityBean getEntity() { return entity; }

    public static class EntityBean {

        private String nickname;
        private String avatar;
        private String mobile;
        private String wxAccount;
        private String createdate;
        /**
         * Gson fills codeX from the JSON key code, so the field name can change, but the
         * annotation value must keep matching the key.
         */
        @SerializedName("code")
        private String codeX;
        private int monthAmount;
        private int totalAmount;

        public String getNickname() { return nickname; }

        public String getAvatar() { return avatar; }

        public String getMobile() { return mobile; }

        public String getWxAccount() { return wxAccount; }

        public String getCreatedate() { return createdate; }

        public String getCodeX() { return codeX; }

        public int getMonthAmount() { return monthAmount; }

        public int getTotalAmount() { return totalAmount; }
    }
}
