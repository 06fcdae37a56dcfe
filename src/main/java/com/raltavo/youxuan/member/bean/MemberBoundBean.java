/*
 * Holds a ranking board response: entity carries the member's profile, which reuses the
 * member-list profile fields, and the ordered board rows, each with a position, a mobile, an
 * amount, a description and a display flag.
 */
package com.raltavo.youxuan.member.bean;

import com.raltavo.youxuan.bean.BaseBean;

import java.util.List;

public class MemberBoundBean extends BaseBean {

    private EntityBean entity;

    public EntityBean getEntity() { return entity; }

    public static class EntityBean {

        private PddUserVOBean pddUserVO;
        private List<ValueObjectBean> valueObject;

        public PddUserVOBean getPddUserVO() { return pddUserVO; }

        public List<ValueObjectBean> getValueObject() { return valueObject; }

        /**
         * Adds no fields; it only gives this response its own type over the shared name and
         * avatar.
         */
        public static class PddUserVOBean extends MemberPlusListBean.EntityBean.PddUserVOBean {
        }

        // one board row; the last row is the member's own
        public static class ValueObjectBean {

            private int seq;
            private String mobile;
            private int amount;
            private String desc;
            /**
             * display is a per-row flag read through isDisplay, which follows the Java bean naming
             * for booleans.
             */
            private boolean display;

            public int getSeq() { return seq; }

            public String getMobile() { return mobile; }

            public int getAmount() { return amount; }

            public String getDesc() { return desc; }

            public boolean isDisplay() { return display; }
        }
    }
}
