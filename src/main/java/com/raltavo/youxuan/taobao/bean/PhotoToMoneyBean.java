/*
 * Holds a response whose one useful value, mobile_short_url, sits two levels deep: entity holds
 * single_url_list, which holds the string. No level gets a default, so any level left unset stays
 * null, and a reader calling getEntity, getSingle_url_list and then getMobile_short_url must check
 * each step.
 */
package com.raltavo.youxuan.taobao.bean;

import com.raltavo.youxuan.bean.BaseBean;

public class PhotoToMoneyBean extends BaseBean {

    private EntityBean entity;

    public EntityBean getEntity() {
        return entity;
    }

    public void setEntity(EntityBean entity) {
        this.entity = entity;
    }

    public static class EntityBean {

        private SingleUrlListBean single_url_list;

        public SingleUrlListBean getSingle_url_list() {
            return single_url_list;
        }

        public void setSingle_url_list(SingleUrlListBean single_url_list) {
            this.single_url_list = single_url_list;
        }

        public static class SingleUrlListBean {

            private String mobile_short_url;

            public String getMobile_short_url() {
                return mobile_short_url;
            }

            public void setMobile_short_url(String mobile_short_url) {
                this.mobile_short_url = mobile_short_url;
            }
        }
    }
}
