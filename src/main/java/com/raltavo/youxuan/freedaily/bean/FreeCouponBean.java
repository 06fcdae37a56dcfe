/*
 * Holds the free coupon list response: entity wraps coupon rows, each with an id, a kind code, a
 * description, the goods and order it relates to, and an expiry kept as text.
 */
package com.raltavo.youxuan.freedaily.bean;

import com.raltavo.youxuan.bean.BaseBean;

import java.util.List;

public class FreeCouponBean extends BaseBean {

    private EntityBean entity;

    public EntityBean getEntity() { return entity; }

    public static class EntityBean {

        private List<ListBean> list;

        public List<ListBean> getList() { return list; }

        // code names the coupon kind: coupon_new, coupon_nomal_invite or coupon_plus_invite
        public static class ListBean {

            private int id;
            private String code;
            private String desc;
            private String goods_name;
            private String order_sn;
            /**
             * The expiry stays the raw string from the response; nothing here parses it.
             */
            private String expiration_time;

            public int getId() { return id; }

            public String getCode() { return code; }

            public String getDesc() { return desc; }

            public String getGoods_name() { return goods_name; }

            public String getOrder_sn() { return order_sn; }

            public String getExpiration_time() { return expiration_time; }
        }
    }
}
