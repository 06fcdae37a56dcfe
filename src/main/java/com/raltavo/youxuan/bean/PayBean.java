/*
 * Unlike the other replies, entity here is a single string, not a holder.
 */
package com.raltavo.youxuan.bean;

public class PayBean extends BaseBean {

    // the signed order string handed to the Alipay SDK
    private String entity;

    public String getEntity() { return entity; }
}
