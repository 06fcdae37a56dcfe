/*
 * BaseBean response whose entity is one string, exposed only through a getter.
 */
package com.raltavo.youxuan.taobao.bean;

import com.raltavo.youxuan.bean.BaseBean;

public class TaoKouLinBean extends BaseBean {

    private String entity;

    public String getEntity() { return entity; }
}
