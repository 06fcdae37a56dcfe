/*
 * Brand mall reply: entity holds a list of malls, and each mall carries its shop data, its coupon
 * list and its goods list.
 */
package com.raltavo.youxuan.bean;

import java.util.List;

public class FamousBrandBean extends BaseBean {

    private EntityBean entity;

    public EntityBean getEntity() { return entity; }

    public static class EntityBean {

        private List<MallSearchInfoVoListBean> mall_search_info_vo_list;

        public List<MallSearchInfoVoListBean> getMall_search_info_vo_list() { return mall_search_info_vo_list; }

        public static class MallSearchInfoVoListBean {

            private String mall_name;
            private String img_url;
            private String couponurl;
            /**
             * merchant_type and sold_quantity are ints and read 0 when nothing is filled in.
             */
            private int merchant_type;
            private int sold_quantity;
            /**
             * All three avg_ scores are read as whole numbers.
             */
            private int avg_desc;
            private int avg_serv;
            private int avg_lgst;
            private List<MallCouponInfoListBean> mall_coupon_info_list;
            private List<GoodsDetailVoListBean> goods_detail_vo_list;

            public String getMall_name() { return mall_name; }

            public String getImg_url() { return img_url; }

            public String getCouponurl() { return couponurl; }

            public int getMerchant_type() { return merchant_type; }

            public int getSold_quantity() { return sold_quantity; }

            public int getAvg_desc() { return avg_desc; }

            public int getAvg_serv() { return avg_serv; }

            public int getAvg_lgst() { return avg_lgst; }

            public List<MallCouponInfoListBean> getMall_coupon_info_list() { return mall_coupon_info_list; }

            public List<GoodsDetailVoListBean> getGoods_detail_vo_list() { return goods_detail_vo_list; }

            /**
             * Each mall coupon has a discount and a max_discount_amount, both ints.
             */
            public static class MallCouponInfoListBean {

                private int discount;
                private int max_discount_amount;

                public int getDiscount() { return discount; }

                public int getMax_discount_amount() { return max_discount_amount; }
            }

            /**
             * A mall's goods are common goods items with no extra fields.
             */
            public static class GoodsDetailVoListBean extends GoodsDataListBean.EntityBean.GoodsSearchResponseBean.GoodsListBean {
            }
        }
    }
}
