/*
 * Holds two levels of lists: entity is a list of groups, and each group's list holds items made of
 * image, url and an int type.
 */
package com.raltavo.youxuan.bean;

import java.util.List;

public class HomeThemeBean extends BaseBean {

    private List<EntityBean> entity;

    public List<EntityBean> getEntity() { return entity; }

    public static class EntityBean {

        private List<ListBean> list;

        public List<ListBean> getList() { return list; }

        public static class ListBean {

            private String image;
            private String url;
            /**
             * Reads 0 when absent, the same as a sent 0.
             */
            private int type;

            public String getImage() { return image; }

            public String getUrl() { return url; }

            public int getType() { return type; }
        }
    }
}
