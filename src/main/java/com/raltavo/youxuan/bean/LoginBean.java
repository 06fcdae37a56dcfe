/*
 * Types entity as WeChatInfoBean.EntityBean, so a login reply shares that user shape.
 */
package com.raltavo.youxuan.bean;

public class LoginBean extends BaseBean {

    private WeChatInfoBean.EntityBean entity;

    public WeChatInfoBean.EntityBean getEntity() { return entity; }
}
