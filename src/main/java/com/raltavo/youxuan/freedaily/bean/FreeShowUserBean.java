/*
 * Response whose entity reuses MemberPlusListBean's entity shape: the member's own profile plus
 * the banner lines.
 */
package com.raltavo.youxuan.freedaily.bean;

import com.raltavo.youxuan.bean.BaseBean;
import com.raltavo.youxuan.member.bean.MemberPlusListBean;

public class FreeShowUserBean extends BaseBean {

    private MemberPlusListBean.EntityBean entity;

    public MemberPlusListBean.EntityBean getEntity() { return entity; }
}
