/*
 * Mutable holder for one goods description: an id, a name, texts, a link, a realDesc flag and a
 * gallery of images, each with a width and height. It does not extend BaseBean, and most fields
 * have setters, so it can be built up field by field.
 */
package com.raltavo.youxuan.bean;

import java.util.List;

public class PddGoodsDetailDes {

    private String goodsId;
    private String goodsName;
    private String goodsDesc;
    private String shareDesc;
    private String pddUrl;
    private boolean realDesc;
    private List<DetailGalleryBean> detailGallery;

    public String getGoodsId() { return goodsId; }

    public void setGoodsId(String goodsId) { this.goodsId = goodsId; }

    public void setGoodsName(String goodsName) { this.goodsName = goodsName; }

    public void setGoodsDesc(String goodsDesc) { this.goodsDesc = goodsDesc; }

    public void setShareDesc(String shareDesc) { this.shareDesc = shareDesc; }

    public String getPddUrl() { return pddUrl; }

    public void setPddUrl(String pddUrl) { this.pddUrl = pddUrl; }

    public boolean isRealDesc() { return realDesc; }

    public void setRealDesc(boolean realDesc) { this.realDesc = realDesc; }

    /**
     * Returns the stored list as is; with no setter here, it stays null unless filled
     * reflectively.
     */
    public List<DetailGalleryBean> getDetailGallery() { return detailGallery; }

    public static class DetailGalleryBean {

        private String url;
        private int width;
        private int height;

        public String getUrl() { return url; }

        public int getWidth() { return width; }

        public int getHeight() { return height; }
    }
}
