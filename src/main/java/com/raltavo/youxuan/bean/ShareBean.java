/*
 * Mutable holder for everything one share needs: a type code, a target platform name, texts,
 * links, images as addresses or bitmaps, and goods details with prices and an earning amount. It
 * does not extend BaseBean, and almost every field has its own setter.
 */
package com.raltavo.youxuan.bean;

import android.graphics.Bitmap;

public class ShareBean {

    // 3 web page, 4 mini program, 5 image (bitmap), 6 image (url)
    private int type;
    private String platFormName;
    private String title;
    private String desc;
    private String url;
    private String copyUrl;
    private String imageUrl;
    /**
     * imageBitmap and bitmap are two separate fields, so setting one does not touch the other. The
     * bean holds a strong reference to each, which keeps their pixel memory alive as long as the
     * bean is.
     */
    private Bitmap imageBitmap;
    private Bitmap bitmap;
    private String goodId;
    private String goodName;
    /**
     * Has a getter but no setter, so it stays null unless filled reflectively.
     */
    private String shareType;
    /**
     * Prices are kept as strings, so any arithmetic must parse them first, and a non-numeric value
     * fails at that step.
     */
    private String nowPrice;
    private String oldPrice;
    private String quanPrice;
    private int shareEarn;
    private String pid;

    public int getType() { return type; }

    public void setType(int type) { this.type = type; }

    public String getPlatFormName() { return platFormName; }

    public void setPlatFormName(String platFormName) { this.platFormName = platFormName; }

    public String getTitle() { return title; }

    public void setTitle(String title) { this.title = title; }

    public String getDesc() { return desc; }

    public void setDesc(String desc) { this.desc = desc; }

    public String getUrl() { return url; }

    public void setUrl(String url) { this.url = url; }

    public String getCopyUrl() { return copyUrl; }

    public void setCopyUrl(String copyUrl) { this.copyUrl = copyUrl; }

    public String getImageUrl() { return imageUrl; }

    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }

    public Bitmap getImageBitmap() { return imageBitmap; }

    public void setImageBitmap(Bitmap imageBitmap) { this.imageBitmap = imageBitmap; }

    public Bitmap getBitmap() { return bitmap; }

    public void setBitmap(Bitmap bitmap) { this.bitmap = bitmap; }

    public String getGoodId() { return goodId; }

    public void setGoodId(String goodId) { this.goodId = goodId; }

    public String getGoodName() { return goodName; }

    public void setGoodName(String goodName) { this.goodName = goodName; }

    public String getShareType() { return shareType; }

    public String getNowPrice() { return nowPrice; }

    public void setNowPrice(String nowPrice) { this.nowPrice = nowPrice; }

    public String getOldPrice() { return oldPrice; }

    public void setOldPrice(String oldPrice) { this.oldPrice = oldPrice; }

    public String getQuanPrice() { return quanPrice; }

    public void setQuanPrice(String quanPrice) { this.quanPrice = quanPrice; }

    public int getShareEarn() { return shareEarn; }

    public void setShareEarn(int shareEarn) { this.shareEarn = shareEarn; }

    public String getPid() { return pid; }

    public void setPid(String pid) { this.pid = pid; }
}
