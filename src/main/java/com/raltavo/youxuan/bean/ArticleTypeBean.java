/*
 * Reply that carries a list of article types, and only each type's id is read.
 */
package com.raltavo.youxuan.bean;

import java.util.List;

public class ArticleTypeBean extends BaseBean {

    private List<EntityBean> entity;

    public List<EntityBean> getEntity() { return entity; }

    public static class EntityBean {

        private int id;

        public int getId() { return id; }
    }
}
