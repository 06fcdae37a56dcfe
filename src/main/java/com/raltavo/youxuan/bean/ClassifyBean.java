/*
 * Empty outer classes that give the common goods item a classify-specific name; it adds no fields.
 */
package com.raltavo.youxuan.bean;

public class ClassifyBean {

    public static class EntityBean {

        public static class GoodsSearchResponseBean {

            public static class GoodsListBean extends GoodsDataListBean.EntityBean.GoodsSearchResponseBean.GoodsListBean {
            }
        }
    }
}
