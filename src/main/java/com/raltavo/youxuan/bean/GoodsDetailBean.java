/*
 * Holds a goods-detail reply as nested holders: entity, then goods_detail_response, then the
 * goods_details list. EntityBean keeps error_code, error_msg and pdd_url beside the response. Each
 * getter returns its field as stored, with no null guard, so an absent level reads as null and
 * callers must test each step.
 */
package com.raltavo.youxuan.bean;

import java.util.List;

public class GoodsDetailBean extends BaseBean {

    private EntityBean entity;

    public EntityBean getEntity() { return entity; }

    public static class EntityBean {

        private GoodsDetailResponseBean goods_detail_response;
        /**
         * A long, so a code above 2147483647 still fits.
         */
        private long error_code;
        private String error_msg;
        private String pdd_url;

        public GoodsDetailResponseBean getGoods_detail_response() { return goods_detail_response; }

        public long getError_code() { return error_code; }

        public String getError_msg() { return error_msg; }

        public String getPdd_url() { return pdd_url; }

        public static class GoodsDetailResponseBean {

            private List<GoodsDetailsBean> goods_details;

            public List<GoodsDetailsBean> getGoods_details() { return goods_details; }

            /**
             * Extends the search list item, so code that takes that type also takes a detail
             * entry; it adds only the seven fields below.
             */
            public static class GoodsDetailsBean extends GoodsDataListBean.EntityBean.GoodsSearchResponseBean.GoodsListBean {

                private String goods_desc;
                private List<String> goods_gallery_urls;
                private long coupon_start_time;
                private long coupon_end_time;
                private int avg_desc;
                private int avg_serv;
                private int avg_lgst;

                public String getGoods_desc() { return goods_desc; }

                public List<String> getGoods_gallery_urls() { return goods_gallery_urls; }

                public long getCoupon_start_time() { return coupon_start_time; }

                public long getCoupon_end_time() { return coupon_end_time; }

                public int getAvg_desc() { return avg_desc; }

                public int getAvg_serv() { return avg_serv; }

                public int getAvg_lgst() { return avg_lgst; }
            }
        }
    }
}
