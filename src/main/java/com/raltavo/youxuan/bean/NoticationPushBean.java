/*
 * Holds a goods id and a platform as strings, with no setters.
 */
package com.raltavo.youxuan.bean;

public class NoticationPushBean {

    private String goodsId;
    private String platform;

    public String getGoodsId() { return goodsId; }

    public String getPlatform() { return platform; }
}
