/*
 * Declares no members of its own; all it has comes from BaseBean.
 */
package com.raltavo.youxuan.bean;

public class SplashBean extends BaseBean {
}
