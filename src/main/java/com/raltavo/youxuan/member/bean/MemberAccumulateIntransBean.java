/*
 * Holds a response with an int total amount and a list of records whose subclass adds nothing to
 * MemberAccumulateDetailBean's record fields.
 */
package com.raltavo.youxuan.member.bean;

import com.raltavo.youxuan.bean.BaseBean;

import java.util.List;

public class MemberAccumulateIntransBean extends BaseBean {

    private EntityBean entity;

    public EntityBean getEntity() { return entity; }

    public static class EntityBean {

        private int amount;
        private List<AmontDetailtListBean> amontDetailtList;

        public int getAmount() { return amount; }

        public List<AmontDetailtListBean> getAmontDetailtList() { return amontDetailtList; }

        /**
         * This subclass is empty, so any field added to the detail record appears here too.
         */
        public static class AmontDetailtListBean extends MemberAccumulateDetailBean.EntityBean.AmontDetailBean {
        }
    }
}
