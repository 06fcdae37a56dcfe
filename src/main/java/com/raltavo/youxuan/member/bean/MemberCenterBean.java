/*
 * Holds the member centre response: the member's profile plus two counters, fans and plus, each
 * with current-day, current-month and total counts, all as ints.
 */
package com.raltavo.youxuan.member.bean;

import com.raltavo.youxuan.bean.BaseBean;

public class MemberCenterBean extends BaseBean {

    private EntityBean entity;

    public EntityBean getEntity() { return entity; }

    public static class EntityBean {

        private MemberPlusListBean.EntityBean.PddUserVOBean pddUserVO;
        private CountBean fans;
        private CountBean plus;

        public MemberPlusListBean.EntityBean.PddUserVOBean getPddUserVO() { return pddUserVO; }

        public CountBean getFans() { return fans; }

        public CountBean getPlus() { return plus; }

        /**
         * Both counters share this shape, so fans and plus always carry the same three numbers.
         */
        public static class CountBean {

            private int currentDayNum;
            private int currentMonNum;
            private int totalNum;

            public int getCurrentDayNum() { return currentDayNum; }

            public int getCurrentMonNum() { return currentMonNum; }

            public int getTotalNum() { return totalNum; }
        }
    }
}
