/*
 * Holds an earnings detail response: entity wraps the records, each naming the goods, the user it
 * came from, the amount, and when and why it changed.
 */
package com.raltavo.youxuan.member.bean;

import com.raltavo.youxuan.bean.BaseBean;

import java.util.List;

public class MemberAccumulateDetailBean extends BaseBean {

    private EntityBean entity;

    public EntityBean getEntity() { return entity; }

    public static class EntityBean {

        private List<AmontDetailBean> amontDetail;

        public List<AmontDetailBean> getAmontDetail() { return amontDetail; }

        // one earning record: amount in cents, modify_time in seconds, category PDD or TB
        public static class AmontDetailBean {

            private int type;
            private String category;
            private long goods_id;
            private String goods_name;
            private String user_name;
            private String avatar;
            /**
             * The int holds cents, so 1250 stands for 12.50; divide by 100 before display.
             */
            private int amount;
            /**
             * Multiply this seconds value by 1000 before passing it to anything that takes
             * milliseconds.
             */
            private long modify_time;
            private String order_status_desc;
            private String shangjin_type_desc;

            public int getType() { return type; }

            public String getCategory() { return category; }

            public long getGoods_id() { return goods_id; }

            public String getGoods_name() { return goods_name; }

            public String getUser_name() { return user_name; }

            public String getAvatar() { return avatar; }

            public int getAmount() { return amount; }

            public long getModify_time() { return modify_time; }

            public String getOrder_status_desc() { return order_status_desc; }

            public String getShangjin_type_desc() { return shangjin_type_desc; }
        }
    }
}
