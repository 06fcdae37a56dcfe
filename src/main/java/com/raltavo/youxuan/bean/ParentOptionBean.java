/*
 * Holds a category list at entity.goods_opt_get_response.goods_opt_list. HomeJinXuanBarBean reuses
 * its item type through an empty subclass, so both lists carry the same opt_id and opt_name.
 */
package com.raltavo.youxuan.bean;

import java.util.List;

public class ParentOptionBean extends BaseBean {

    private EntityBean entity;

    public EntityBean getEntity() { return entity; }

    public static class EntityBean {

        private GoodsOptGetResponseBean goods_opt_get_response;

        public GoodsOptGetResponseBean getGoods_opt_get_response() { return goods_opt_get_response; }

        public static class GoodsOptGetResponseBean {

            private List<GoodsOptListBean> goods_opt_list;

            public List<GoodsOptListBean> getGoods_opt_list() { return goods_opt_list; }

            // one goods category; the other category beans extend it
            public static class GoodsOptListBean {

                /**
                 * An int, so an absent id reads as 0 and cannot be told from a real 0.
                 */
                private int opt_id;
                private String opt_name;

                public int getOpt_id() { return opt_id; }

                public String getOpt_name() { return opt_name; }
            }
        }
    }
}
