/*
 * Coupon ad reply whose entries are plain OptADBean entries.
 */
package com.raltavo.youxuan.bean;

import java.util.List;

public class CouponADBean extends BaseBean {

    private List<OptADBean.EntityBean> entity;

    public List<OptADBean.EntityBean> getEntity() { return entity; }
}
