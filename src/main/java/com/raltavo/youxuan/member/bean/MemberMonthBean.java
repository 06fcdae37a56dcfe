/*
 * Response whose entity is a list, not an object, of year and month pairs kept as strings.
 */
package com.raltavo.youxuan.member.bean;

import com.raltavo.youxuan.bean.BaseBean;

import java.util.List;

public class MemberMonthBean extends BaseBean {

    private List<EntityBean> entity;

    public List<EntityBean> getEntity() { return entity; }

    public static class EntityBean {

        private String year;
        private String month;

        public String getYear() { return year; }

        public String getMonth() { return month; }
    }
}
