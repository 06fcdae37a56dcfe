/*
 * Holds one order's number, creation time and double sum. Only the inner EntityBean is
 * Serializable, so it can be passed on without the outer reply.
 */
package com.raltavo.youxuan.bean;

import java.io.Serializable;

public class OrderInfoBean extends BaseBean {

    private EntityBean entity;

    public EntityBean getEntity() { return entity; }

    public static class EntityBean implements Serializable {

        private String orderNo;
        private String createTime;
        private double sumPrice;

        public String getOrderNo() { return orderNo; }

        public String getCreateTime() { return createTime; }

        public double getSumPrice() { return sumPrice; }
    }
}
