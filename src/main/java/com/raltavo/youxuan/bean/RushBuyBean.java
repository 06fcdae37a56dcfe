/*
 * Holds a background image, a notes address and a goods list whose items reuse the search list
 * item and add one desc string.
 */
package com.raltavo.youxuan.bean;

import java.util.List;

public class RushBuyBean extends BaseBean {

    private EntityBean entity;

    public EntityBean getEntity() { return entity; }

    public static class EntityBean {

        private String bg_image;
        private String notesUrl;
        private List<GoodsListBean> goods_list;

        public String getBg_image() { return bg_image; }

        public String getNotesUrl() { return notesUrl; }

        public List<GoodsListBean> getGoods_list() { return goods_list; }

        /**
         * Code written for the search list item also takes these, since only desc is added.
         */
        public static class GoodsListBean extends GoodsDataListBean.EntityBean.GoodsSearchResponseBean.GoodsListBean {

            private String desc;

            public String getDesc() { return desc; }
        }
    }
}
