/*
 * Goods detail reply: entity holds the goods id, a URL, a realDesc flag, share text and the detail
 * gallery.
 */
package com.raltavo.youxuan.bean;

import java.util.List;

public class GoodDetailBottomBean extends BaseBean {

    private EntityBean entity;

    public EntityBean getEntity() { return entity; }

    // passed on to PddGoodsDetailDes through a JSON round trip, so the field names match it
    public static class EntityBean {

        private String goodsId;
        private String pddUrl;
        /**
         * realDesc reads false unless it is set.
         */
        private boolean realDesc;
        private String shareDesc;
        private List<PddGoodsDetailDes.DetailGalleryBean> detailGallery;

        public String getGoodsId() { return goodsId; }

        public String getPddUrl() { return pddUrl; }

        public boolean isRealDesc() { return realDesc; }

        public String getShareDesc() { return shareDesc; }

        public List<PddGoodsDetailDes.DetailGalleryBean> getDetailGallery() { return detailGallery; }
    }
}
