/*
 * Promotion link reply, read through entity, then goods_promotion_url_generate_response, then
 * goods_promotion_url_list.
 */
package com.raltavo.youxuan.bean;

import java.util.List;

public class GoodDetailUrlBean extends BaseBean {

    private EntityBean entity;

    public EntityBean getEntity() { return entity; }

    public static class EntityBean {

        private GoodsPromotionUrlGenerateResponseBean goods_promotion_url_generate_response;

        public GoodsPromotionUrlGenerateResponseBean getGoods_promotion_url_generate_response() { return goods_promotion_url_generate_response; }

        public static class GoodsPromotionUrlGenerateResponseBean {

            /**
             * A list, so one reply can carry links for several goods; each level stays null until
             * it is filled.
             */
            private List<GoodsPromotionUrlListBean> goods_promotion_url_list;

            public List<GoodsPromotionUrlListBean> getGoods_promotion_url_list() { return goods_promotion_url_list; }

            public static class GoodsPromotionUrlListBean {

                /**
                 * Each list entry offers a full and a short web-view URL for the same goods.
                 */
                private String we_app_web_view_url;
                private String we_app_web_view_short_url;

                public String getWe_app_web_view_url() { return we_app_web_view_url; }

                public String getWe_app_web_view_short_url() { return we_app_web_view_short_url; }
            }
        }
    }
}
