/*
 * Holds one push with an int id and type, a title and content; only the title has a setter, so it
 * alone can be replaced after construction.
 */
package com.raltavo.youxuan.bean;

public class PushBean {

    private int pushId;
    private int pushType;
    private String title;
    private String content;

    public int getPushId() { return pushId; }

    public int getPushType() { return pushType; }

    public String getTitle() { return title; }

    public void setTitle(String title) { this.title = title; }

    public String getContent() { return content; }
}
