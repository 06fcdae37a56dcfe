/*
 * Goods search reply: entity, then goods_search_response, then goods_list. GoodsListBean is the
 * item type that the collection, classify, brand and free-goods beans extend, so a change to its
 * fields reaches all of them.
 */
package com.raltavo.youxuan.bean;

import java.util.List;

public class GoodsDataListBean extends BaseBean {

    private EntityBean entity;

    public EntityBean getEntity() { return entity; }

    public static class EntityBean {

        private GoodsSearchResponseBean goods_search_response;

        public GoodsSearchResponseBean getGoods_search_response() { return goods_search_response; }

        public static class GoodsSearchResponseBean {

            private List<GoodsListBean> goods_list;

            public List<GoodsListBean> getGoods_list() { return goods_list; }

            // one goods item, amounts in cents; the other goods item beans extend it
            public static class GoodsListBean {

                /**
                 * goods_id is a long, so ids beyond the int range survive.
                 */
                private long goods_id;
                private String goods_name;
                private String goods_thumbnail_url;
                private String goods_image_url;
                private String mall_name;
                private String mall_type;
                private int merchant_type;
                /**
                 * The group and normal minimum prices are ints, and so are the coupon amounts
                 * below.
                 */
                private int min_group_price;
                private int min_normal_price;
                private int coupon_discount;
                private int coupon_price;
                /**
                 * Remaining and total coupon counts are kept separately, so a caller can show how
                 * many are left out of how many.
                 */
                private int coupon_remain_quantity;
                private int coupon_total_quantity;
                /**
                 * has_coupon is false unless it is set, whatever the coupon amounts hold.
                 */
                private boolean has_coupon;
                /**
                 * sold_quantity is a number, while sales_tip is display text.
                 */
                private int sold_quantity;
                private String sales_tip;
                /**
                 * awardAmount and plusAmount are ints and read 0 when nothing is filled in.
                 */
                private int awardAmount;
                private int plusAmount;

                public long getGoods_id() { return goods_id; }

                public String getGoods_name() { return goods_name; }

                public String getGoods_thumbnail_url() { return goods_thumbnail_url; }

                public String getGoods_image_url() { return goods_image_url; }

                public String getMall_name() { return mall_name; }

                public String getMall_type() { return mall_type; }

                public int getMerchant_type() { return merchant_type; }

                public int getMin_group_price() { return min_group_price; }

                public int getMin_normal_price() { return min_normal_price; }

                public int getCoupon_discount() { return coupon_discount; }

                public int getCoupon_price() { return coupon_price; }

                public int getCoupon_remain_quantity() { return coupon_remain_quantity; }

                public int getCoupon_total_quantity() { return coupon_total_quantity; }

                public boolean isHas_coupon() { return has_coupon; }

                public int getSold_quantity() { return sold_quantity; }

                public String getSales_tip() { return sales_tip; }

                public int getAwardAmount() { return awardAmount; }

                public int getPlusAmount() { return plusAmount; }
            }
        }
    }
}
