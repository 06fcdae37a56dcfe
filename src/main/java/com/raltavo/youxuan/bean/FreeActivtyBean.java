/*
 * Free-goods event reply: two rule texts, two coupon counts and three goods lists that share one
 * item type.
 */
package com.raltavo.youxuan.bean;

import java.util.List;

public class FreeActivtyBean extends BaseBean {

    private EntityBean entity;

    public EntityBean getEntity() { return entity; }

    public static class EntityBean {

        private String rule;
        private String rule_more;
        /**
         * Both counts are ints and read 0 when nothing is filled in.
         */
        private int totalCouponNumber;
        private int selfCouponNumber;
        /**
         * The new, normal invite and plus invite goods lists all use CouponPlusInviteGoodsBean.
         */
        private List<CouponPlusInviteGoodsBean> coupon_new_goods;
        private List<CouponPlusInviteGoodsBean> coupon_nomal_invite_goods;
        private List<CouponPlusInviteGoodsBean> coupon_plus_invite_goods;

        public String getRule() { return rule; }

        public String getRule_more() { return rule_more; }

        public int getTotalCouponNumber() { return totalCouponNumber; }

        public int getSelfCouponNumber() { return selfCouponNumber; }

        public List<CouponPlusInviteGoodsBean> getCoupon_new_goods() { return coupon_new_goods; }

        public List<CouponPlusInviteGoodsBean> getCoupon_nomal_invite_goods() { return coupon_nomal_invite_goods; }

        public List<CouponPlusInviteGoodsBean> getCoupon_plus_invite_goods() { return coupon_plus_invite_goods; }

        /**
         * A common goods item plus a name, an image, an int cs_price and an int state.
         */
        public static class CouponPlusInviteGoodsBean extends GoodsDataListBean.EntityBean.GoodsSearchResponseBean.GoodsListBean {

            private String name;
            private String image;
            private int cs_price;
            private int state;

            public String getName() { return name; }

            public String getImage() { return image; }

            public int getCs_price() { return cs_price; }

            public int getState() { return state; }
        }
    }
}
