/*
 * Holds the fan management response: overall and sub totals, the name of the member's superior,
 * and a list of fans, each with an id, nickname, avatar, level, their own superior and a total.
 */
package com.raltavo.youxuan.member.bean;

import com.raltavo.youxuan.bean.BaseBean;

import java.util.List;

public class MemberFansManageBean extends BaseBean {

    private EntityBean entity;

    public EntityBean getEntity() { return entity; }

    public static class EntityBean {

        private int total;
        private int subTotal;
        private String superiorName;
        private List<FansBean> fans;

        public int getTotal() { return total; }

        public int getSubTotal() { return subTotal; }

        public String getSuperiorName() { return superiorName; }

        public List<FansBean> getFans() { return fans; }

        public static class FansBean {

            /**
             * Ids are long, so values beyond the int range still fit.
             */
            private long userId;
            private String nickname;
            private String avatar;
            private int level;
            private String superiorName;
            /**
             * Each fan has its own total, separate from the list-level total and subTotal above.
             */
            private int total;

            public long getUserId() { return userId; }

            public String getNickname() { return nickname; }

            public String getAvatar() { return avatar; }

            public int getLevel() { return level; }

            public String getSuperiorName() { return superiorName; }

            public int getTotal() { return total; }
        }
    }
}
