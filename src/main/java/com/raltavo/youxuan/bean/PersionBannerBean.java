/*
 * Declares no members of its own and carries only BaseBean's.
 */
package com.raltavo.youxuan.bean;

public class PersionBannerBean extends BaseBean {
}
