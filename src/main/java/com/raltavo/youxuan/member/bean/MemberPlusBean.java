/*
 * Holds the plus goods page response: a background image and goods entries that extend the shared
 * goods list item with an int shareRebate.
 */
package com.raltavo.youxuan.member.bean;

import com.raltavo.youxuan.bean.BaseBean;

import java.util.List;

public class MemberPlusBean extends BaseBean {

    private EntityBean entity;

    public EntityBean getEntity() { return entity; }

    public static class EntityBean {

        private String bg_image;
        private List<GoodsListBean> goods_list;

        public String getBg_image() { return bg_image; }

        public List<GoodsListBean> getGoods_list() { return goods_list; }

        public static class GoodsListBean extends com.raltavo.youxuan.bean.GoodsDataListBean.EntityBean.GoodsSearchResponseBean.GoodsListBean {

            /**
             * This is the only field added to the shared goods item, and it stays 0 when the
             * response omits it.
             */
            private int shareRebate;

            public int getShareRebate() { return shareRebate; }
        }
    }
}
