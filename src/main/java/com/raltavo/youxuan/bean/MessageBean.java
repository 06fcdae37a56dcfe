/*
 * Holds a list of messages, each with int ids, a title, content, a date kept as text and an int
 * mark.
 */
package com.raltavo.youxuan.bean;

import java.util.List;

public class MessageBean extends BaseBean {

    private List<EntityBean> entity;

    public List<EntityBean> getEntity() { return entity; }

    public static class EntityBean {

        private int pushId;
        private int type;
        private String title;
        private String content;
        private String date;
        /**
         * The only field with a setter, so it can change after the reply is read while the others
         * stay as delivered.
         */
        private int mark;

        public int getPushId() { return pushId; }

        public int getType() { return type; }

        public String getTitle() { return title; }

        public String getContent() { return content; }

        public String getDate() { return date; }

        public int getMark() { return mark; }

        public void setMark(int mark) { this.mark = mark; }
    }
}
