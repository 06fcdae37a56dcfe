/*
 * Declares an empty subclass of BaseBean that adds no fields or methods.
 */
package com.raltavo.youxuan.member.bean;

import com.raltavo.youxuan.bean.BaseBean;

public class MemberPlusGoodDetailBean extends BaseBean {
}
