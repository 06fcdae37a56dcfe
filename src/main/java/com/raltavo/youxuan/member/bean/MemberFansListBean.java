/*
 * Holds the fans list response: the member's profile, the day, month and total fan counts, an int
 * total income, and fans that each have a name, a picture, an amount and a date.
 */
package com.raltavo.youxuan.member.bean;

import com.raltavo.youxuan.bean.BaseBean;

import java.util.List;

public class MemberFansListBean extends BaseBean {

    private EntityBean entity;

    public EntityBean getEntity() { return entity; }

    public static class EntityBean {

        private PddUserVOBean pddUserVO;
        private int currentDayNum;
        private int currentMonNum;
        private int totalNum;
        private int totalIncome;
        private List<FunsBean> funs;

        public PddUserVOBean getPddUserVO() { return pddUserVO; }

        public int getCurrentDayNum() { return currentDayNum; }

        public int getCurrentMonNum() { return currentMonNum; }

        public int getTotalNum() { return totalNum; }

        public int getTotalIncome() { return totalIncome; }

        public List<FunsBean> getFuns() { return funs; }

        /**
         * Empty subclass of the shared profile bean, which gives this response its own type with
         * the same two fields.
         */
        public static class PddUserVOBean extends MemberPlusListBean.EntityBean.PddUserVOBean {
        }

        public static class FunsBean {

            private String name;
            private String imgUrl;
            private int amount;
            /**
             * The date stays as text from the response and is not parsed here.
             */
            private String date;

            public String getName() { return name; }

            public String getImgUrl() { return imgUrl; }

            public int getAmount() { return amount; }

            public String getDate() { return date; }
        }
    }
}
