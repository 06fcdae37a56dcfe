/*
 * Holds a list of records, each a flat set of order, goods, user and coupon fields, with a plain
 * getter and setter per field and no logic or checks. The outer class only wraps the list in
 * entity. EntityBean instances carry the data, and callers read them through snake_case accessors
 * that match the field names.
 */
package com.raltavo.youxuan.freedaily.bean;

import com.raltavo.youxuan.bean.BaseBean;

import java.util.List;

/**
 * @描述 免单记录
 */
public class FreeRecordBean extends BaseBean {

    /**
     * Stays null until setEntity is called, so readers must handle a null list as well as an empty
     * one.
     */
    private List<EntityBean> entity;

    /**
     * Returns the stored list itself, so changes made through it affect this bean.
     */
    public List<EntityBean> getEntity() {
        return entity;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later edits to that list show up
     * here.
     */
    public void setEntity(List<EntityBean> entity) {
        this.entity = entity;
    }

    /**
     * Static nested, so it can be built without an outer instance; each one is one record row.
     * Unset fields keep Java defaults: null for strings and 0 for numbers.
     */
    public static class EntityBean {

        private String cs_desc;
        private String order_sn;
        private String order_sn_id;
        private String order_status_desc;
        /**
         * Numeric status whose text is kept in order_status_desc; the two are set separately and
         * nothing here keeps them in step.
         */
        private int order_status;
        /**
         * The only long field; every other id here is an int, so values above 2147483647 fit only
         * in goods_id.
         */
        private long goods_id;
        private int order_amount;
        private String goods_name;
        private String shangjin_type_desc;
        private int promotion_amount_to;
        private int from_userid;
        /**
         * Same pairing as order_status: the code is here and its text is in shangjin_type_desc,
         * with no check that they agree.
         */
        private int shangjin_type;
        /**
         * Stored as int, so a value beyond the int range cannot be held in this field or in
         * order_modify_at.
         */
        private int order_create_time;
        private int order_modify_at;
        private int draw;
        private int coupon_id;
        private String goods_thumbnail_url;
        private int to_userid;

        public String getCs_desc() {
            return cs_desc;
        }

        public void setCs_desc(String cs_desc) {
            this.cs_desc = cs_desc;
        }

        public String getOrder_sn_id() {
            return order_sn_id;
        }

        public void setOrder_sn_id(String order_sn_id) {
            this.order_sn_id = order_sn_id;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public long getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(long goods_id) {
            this.goods_id = goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public int getPromotion_amount_to() {
            return promotion_amount_to;
        }

        public void setPromotion_amount_to(int promotion_amount_to) {
            this.promotion_amount_to = promotion_amount_to;
        }

        public int getFrom_userid() {
            return from_userid;
        }

        public void setFrom_userid(int from_userid) {
            this.from_userid = from_userid;
        }

        public int getTo_userid() {
            return to_userid;
        }

        public void setTo_userid(int to_userid) {
            this.to_userid = to_userid;
        }

        public int getOrder_status() {
            return order_status;
        }

        public void setOrder_status(int order_status) {
            this.order_status = order_status;
        }

        public String getOrder_status_desc() {
            return order_status_desc;
        }

        public void setOrder_status_desc(String order_status_desc) {
            this.order_status_desc = order_status_desc;
        }

        public int getShangjin_type() {
            return shangjin_type;
        }

        public void setShangjin_type(int shangjin_type) {
            this.shangjin_type = shangjin_type;
        }

        public String getShangjin_type_desc() {
            return shangjin_type_desc;
        }

        public void setShangjin_type_desc(String shangjin_type_desc) {
            this.shangjin_type_desc = shangjin_type_desc;
        }

        public int getOrder_create_time() {
            return order_create_time;
        }

        public void setOrder_create_time(int order_create_time) {
            this.order_create_time = order_create_time;
        }

        public int getOrder_modify_at() {
            return order_modify_at;
        }

        public void setOrder_modify_at(int order_modify_at) {
            this.order_modify_at = order_modify_at;
        }

        public int getDraw() {
            return draw;
        }

        public void setDraw(int draw) {
            this.draw = draw;
        }

        public int getCoupon_id() {
            return coupon_id;
        }

        public void setCoupon_id(int coupon_id) {
            this.coupon_id = coupon_id;
        }

        public String getGoods_thumbnail_url() {
            return goods_thumbnail_url;
        }

        public void setGoods_thumbnail_url(String goods_thumbnail_url) {
            this.goods_thumbnail_url = goods_thumbnail_url;
        }

        public int getOrder_amount() {
            return order_amount;
        }

        public void setOrder_amount(int order_amount) {
            this.order_amount = order_amount;
        }
    }
}
