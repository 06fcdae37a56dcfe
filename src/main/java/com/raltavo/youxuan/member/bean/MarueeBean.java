/*
 * Plain mutable holder of one title and image URL pair; it is the only bean here with setters, so
 * it can be built in code.
 */
package com.raltavo.youxuan.member.bean;

public class MarueeBean {

    private String title;
    private String imageurl;

    public String getTitle() { return title; }

    public void setTitle(String title) { this.title = title; }

    public String getImageurl() { return imageurl; }

    public void setImageurl(String imageurl) { this.imageurl = imageurl; }
}
