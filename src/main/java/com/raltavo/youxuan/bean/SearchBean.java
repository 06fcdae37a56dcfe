/*
 * Holds a list of entries, each carrying only a keyword string.
 */
package com.raltavo.youxuan.bean;

import java.util.List;

public class SearchBean extends BaseBean {

    private List<EntityBean> entity;

    public List<EntityBean> getEntity() { return entity; }

    public static class EntityBean {

        private String keyword;

        public String getKeyword() { return keyword; }
    }
}
