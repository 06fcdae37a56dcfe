/*
 * Holds a withdrawal summary response: the BaseBean envelope carries an entity with the amount
 * still available, the amount already withdrawn and a list of individual withdrawal records. Every
 * field is a plain value with a getter and a setter; nothing is computed or validated.
 */
package com.raltavo.youxuan.member.bean;

import com.raltavo.youxuan.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class MemberCashBean extends BaseBean implements Serializable {

    /**
     * Stays null until setEntity is called, so callers must check it before reading amounts.
     */
    private EntityBean entity;

    public EntityBean getEntity() {
        return entity;
    }

    public void setEntity(EntityBean entity) {
        this.entity = entity;
    }

    /**
     * Payload of the response; int fields read 0 and the record list reads null when they are
     * never filled in.
     */
    public static class EntityBean {

        /**
         * Amount that can still be withdrawn, held as a whole number with no fractional part.
         */
        private int can_draw_amount;
        /**
         * Amount already withdrawn, in the same integer form as can_draw_amount.
         */
        private int have_draw_amount;
        /**
         * One entry per withdrawal; it may be null rather than empty if it was never set.
         */
        private List<WithdrawVOListBean> withdrawVOList;

        public int getCan_draw_amount() {
            return can_draw_amount;
        }

        public void setCan_draw_amount(int can_draw_amount) {
            this.can_draw_amount = can_draw_amount;
        }

        public int getHave_draw_amount() {
            return have_draw_amount;
        }

        public void setHave_draw_amount(int have_draw_amount) {
            this.have_draw_amount = have_draw_amount;
        }

        public List<WithdrawVOListBean> getWithdrawVOList() {
            return withdrawVOList;
        }

        public void setWithdrawVOList(List<WithdrawVOListBean> withdrawVOList) {
            this.withdrawVOList = withdrawVOList;
        }

        /**
         * One withdrawal record with its requested, approved and tax amounts and its reference
         * strings.
         */
        public static class WithdrawVOListBean {

            /**
             * The three amounts are independent fields; no relation between them, such as approved
             * equalling applied minus tax, is enforced here.
             */
            private int apply_amount;
            private int approved_amount;
            private int tax_amount;
            /**
             * Kept as the raw String and never parsed into a date.
             */
            private String apply_date;
            private int user_id;
            private String payment_no;
            /**
             * Numeric code stored exactly as given; this class defines no meanings for it.
             */
            private int type;
            private String flow_sn;

            public String getPayment_no() {
                return payment_no;
            }

            public void setPayment_no(String payment_no) {
                this.payment_no = payment_no;
            }

            public String getFlow_sn() {
                return flow_sn;
            }

            public void setFlow_sn(String flow_sn) {
                this.flow_sn = flow_sn;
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

            public String getApply_date() {
                return apply_date;
            }

            public void setApply_date(String apply_date) {
                this.apply_date = apply_date;
            }

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }
}
