/*
 * Holds one message's title, content and date, all as strings; the date is text, so ordering by it
 * is string order, not time order.
 */
package com.raltavo.youxuan.bean;

public class MessageDetailBean extends BaseBean {

    private EntityBean entity;

    public EntityBean getEntity() { return entity; }

    public static class EntityBean {

        private String title;
        private String content;
        private String date;

        public String getTitle() { return title; }

        public String getContent() { return content; }

        public String getDate() { return date; }
    }
}
