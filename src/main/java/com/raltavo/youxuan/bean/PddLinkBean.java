/*
 * Holds one entity that adds nothing to GoodDetailUrlBean.EntityBean's fields.
 */
package com.raltavo.youxuan.bean;

public class PddLinkBean extends BaseBean {

    private EntityBean entity;

    public EntityBean getEntity() { return entity; }

    public static class EntityBean extends GoodDetailUrlBean.EntityBean {
    }
}
