/*
 * Result of a successful withdrawal request: the BaseBean envelope plus an entity with the
 * requested, approved and tax amounts, a type code and two reference strings. It is a plain holder
 * whose setters store values as given.
 */
package com.raltavo.youxuan.member.bean;

import com.raltavo.youxuan.bean.BaseBean;

import java.io.Serializable;

public class MemberWeChatMoneySucessBean extends BaseBean implements Serializable {

    /**
     * Stays null until setEntity is called.
     */
    private EntityBean entity;

    public EntityBean getEntity() {
        return entity;
    }

    public void setEntity(EntityBean entity) {
        this.entity = entity;
    }

    /**
     * Same amount and reference fields as one MemberCashBean withdrawal record, but without the
     * date and user id.
     */
    public static class EntityBean {

        /**
         * Whole-number amounts; int fields read 0 when no value is provided.
         */
        private int apply_amount;
        private int approved_amount;
        private int tax_amount;
        private int type;
        /**
         * Reference strings stay null when not set.
         */
        private String flow_sn;
        private String payment_no;

        public String getFlow_sn() {
            return flow_sn;
        }

        public void setFlow_sn(String flow_sn) {
            this.flow_sn = flow_sn;
        }

        public String getPayment_no() {
            return payment_no;
        }

        public void setPayment_no(String payment_no) {
            this.payment_no = payment_no;
        }

        public int getApply_amount() {
            return apply_amount;
        }

        public void setApply_amount(int apply_amount) {
            this.apply_amount = apply_amount;
        }

        public int getApproved_amount() {
            return approved_amount;
        }

        public void setApproved_amount(int approved_amount) {
            this.approved_amount = approved_amount;
        }

        public int getTax_amount() {
            return tax_amount;
        }

        public void setTax_amount(int tax_amount) {
            this.tax_amount = tax_amount;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
