/*
 * Response whose entity carries a single name string for the bound WeChat account.
 */
package com.raltavo.youxuan.member.bean;

import com.raltavo.youxuan.bean.BaseBean;

public class IsBindWeChatBean extends BaseBean {

    private EntityBean entity;

    public EntityBean getEntity() { return entity; }

    public static class EntityBean {

        // the bound WeChat account's name
        private String name;

        public String getName() { return name; }
    }
}
