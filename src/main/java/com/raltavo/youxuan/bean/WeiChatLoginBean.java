/*
 * Holds a sign-in result: a needBinding flag, an int profileId, a token, a PddUserVO record, and
 * user details that extend WeChatInfoBean's with a mobile field.
 */
package com.raltavo.youxuan.bean;

public class WeiChatLoginBean extends BaseBean {

    private EntityBean entity;

    public EntityBean getEntity() { return entity; }

    public static class EntityBean {

        private boolean needBinding;
        private int profileId;
        private String token;
        private UserExpandBean userExpand;
        private WeChatInfoBean.EntityBean.PddUserVOBean pddUserVO;

        public boolean isNeedBinding() { return needBinding; }

        public int getProfileId() { return profileId; }

        public String getToken() { return token; }

        public UserExpandBean getUserExpand() { return userExpand; }

        public WeChatInfoBean.EntityBean.PddUserVOBean getPddUserVO() { return pddUserVO; }

        /**
         * Has id and nickname from its parent plus mobile, so code written for WeChatInfoBean's
         * type also accepts it.
         */
        public static class UserExpandBean extends WeChatInfoBean.EntityBean.UserExpandBean {

            private String mobile;

            public String getMobile() { return mobile; }
        }
    }
}
