/*
 * Response whose entity is a list of rows, each row a list of EntityBean; EntityBean adds a type
 * string and an int opt_id, 0 when not set, to the OptADBean entry it extends.
 */
package com.raltavo.youxuan.taobao.bean;

import com.raltavo.youxuan.bean.BaseBean;
import com.raltavo.youxuan.bean.OptADBean;

import java.util.List;

public class TaoBaoLabelBean extends BaseBean {

    // rows of icons
    private List<List<EntityBean>> entity;

    public List<List<EntityBean>> getEntity() { return entity; }

    public static class EntityBean extends OptADBean.EntityBean {

        private String type;
        private int opt_id;

        public String getType() { return type; }

        public int getOpt_id() { return opt_id; }
    }
}
