/*
 * Holds a list at entity.list of entries, each with a name, a description and an address, all
 * strings that read null when the reply omits them.
 */
package com.raltavo.youxuan.bean;

import java.util.List;

public class PostTopBean extends BaseBean {

    private EntityBean entity;

    public EntityBean getEntity() { return entity; }

    public static class EntityBean {

        private List<ListBean> list;

        public List<ListBean> getList() { return list; }

        public static class ListBean {

            private String name;
            private String desc;
            private String url;

            public String getName() { return name; }

            public String getDesc() { return desc; }

            public String getUrl() { return url; }
        }
    }
}
