/*
 * Response type with no fields of its own beyond BaseBean.
 */
package com.raltavo.youxuan.freedaily.bean;

import com.raltavo.youxuan.bean.BaseBean;

public class FreeInvateBean extends BaseBean {
}
