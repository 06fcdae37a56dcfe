/*
 * Empty response type; all of its fields come from BaseBean.
 */
package com.raltavo.youxuan.freedaily.bean;

import com.raltavo.youxuan.bean.BaseBean;

public class FreeBindCouponBean extends BaseBean {
}
