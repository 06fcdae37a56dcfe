/*
 * Holds a token, display details and a PddUserVO record; PersionInfoBean also builds on the nested
 * record through an empty subclass.
 */
package com.raltavo.youxuan.bean;

public class WeChatInfoBean extends BaseBean {

    private EntityBean entity;

    public EntityBean getEntity() { return entity; }

    // the signed-in user; LoginBean and WeiChatLoginBean reuse it
    public static class EntityBean {

        private String token;
        private UserExpandBean userExpand;
        private PddUserVOBean pddUserVO;

        public String getToken() { return token; }

        public UserExpandBean getUserExpand() { return userExpand; }

        public PddUserVOBean getPddUserVO() { return pddUserVO; }

        public static class UserExpandBean {

            /**
             * A long, while WeiChatLoginBean's profileId is an int; the two are separate values.
             */
            private long id;
            private String nickname;

            public long getId() { return id; }

            public String getNickname() { return nickname; }
        }

        // code is the invite code; level 0 means a fan, any other level a plus member
        public static class PddUserVOBean {

            private String code;
            /**
             * An int, so an absent level reads as 0, the same as a sent 0.
             */
            private int level;
            private String pid;

            public String getCode() { return code; }

            public int getLevel() { return level; }

            public String getPid() { return pid; }
        }
    }
}
