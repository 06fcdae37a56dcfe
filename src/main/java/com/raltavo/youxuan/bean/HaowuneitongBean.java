/*
 * Holds one article list whose items reuse HaowenListBean's article fields and add an int type.
 */
package com.raltavo.youxuan.bean;

import java.util.List;

public class HaowuneitongBean extends BaseBean {

    private EntityBean entity;

    public EntityBean getEntity() { return entity; }

    public static class EntityBean {

        private List<ArticleListBean> articleList;

        public List<ArticleListBean> getArticleList() { return articleList; }

        public static class ArticleListBean extends HaowenListBean.EntityBean.HomeRecommendBean {

            /**
             * An int, so an absent value reads as 0, the same as a sent 0.
             */
            private int type;

            public int getType() { return type; }
        }
    }
}
