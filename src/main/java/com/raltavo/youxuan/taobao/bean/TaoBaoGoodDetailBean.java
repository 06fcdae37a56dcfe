/*
 * Read-only detail response: EntityBean keeps every field of the shared goods-detail item it
 * extends and adds detail_url, jsonString and share_info as plain strings, each null when not set.
 */
package com.raltavo.youxuan.taobao.bean;

import com.raltavo.youxuan.bean.BaseBean;
import com.raltavo.youxuan.bean.GoodsDetailBean;

public class TaoBaoGoodDetailBean extends BaseBean {

    private EntityBean entity;

    public EntityBean getEntity() { return entity; }

    // jsonString is the address of the item's description pictures
    public static class EntityBean extends GoodsDetailBean.EntityBean.GoodsDetailResponseBean.GoodsDetailsBean {

        private String detail_url;
        private String jsonString;
        private String share_info;

        public String getDetail_url() { return detail_url; }

        public String getJsonString() { return jsonString; }

        public String getShare_info() { return share_info; }
    }
}
