/*
 * Cart banner reply whose entries add nothing to OptADBean entries.
 */
package com.raltavo.youxuan.bean;

import java.util.List;

public class CartBannerBean extends BaseBean {

    private List<EntityBean> entity;

    public List<EntityBean> getEntity() { return entity; }

    public static class EntityBean extends OptADBean.EntityBean {
    }
}
