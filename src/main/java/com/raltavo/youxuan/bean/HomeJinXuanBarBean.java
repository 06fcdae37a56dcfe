/*
 * Holds a category list directly at entity.goods_opt_list, one level shallower than
 * ParentOptionBean's, with items of the same opt_id and opt_name shape.
 */
package com.raltavo.youxuan.bean;

import java.util.List;

public class HomeJinXuanBarBean extends BaseBean {

    private EntityBean entity;

    public EntityBean getEntity() { return entity; }

    public static class EntityBean {

        private List<GoodsOptListBean> goods_opt_list;

        public List<GoodsOptListBean> getGoods_opt_list() { return goods_opt_list; }

        public static class GoodsOptListBean extends ParentOptionBean.EntityBean.GoodsOptGetResponseBean.GoodsOptListBean {
        }
    }
}
