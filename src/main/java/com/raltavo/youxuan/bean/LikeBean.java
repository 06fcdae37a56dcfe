/*
 * Holds a goods list at entity.goods_search_response.goods_list, the same path shape as
 * GoodsDataListBean's. Its items are an empty subclass of that list item, so they carry exactly
 * its fields and fit code written for it.
 */
package com.raltavo.youxuan.bean;

import java.util.List;

public class LikeBean extends BaseBean {

    private EntityBean entity;

    public EntityBean getEntity() { return entity; }

    public static class EntityBean {

        private GoodsSearchResponseBean goods_search_response;

        public GoodsSearchResponseBean getGoods_search_response() { return goods_search_response; }

        public static class GoodsSearchResponseBean {

            private List<GoodsListBean> goods_list;

            public List<GoodsListBean> getGoods_list() { return goods_list; }

            public static class GoodsListBean extends GoodsDataListBean.EntityBean.GoodsSearchResponseBean.GoodsListBean {
            }
        }
    }
}
