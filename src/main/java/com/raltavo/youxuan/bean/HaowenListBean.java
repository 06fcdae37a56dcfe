/*
 * Holds two article lists from one reply, homeRecommend and lastArticle, both of
 * HomeRecommendBean's shape; either list reads as null when the reply leaves it out.
 */
package com.raltavo.youxuan.bean;

import java.util.List;

public class HaowenListBean extends BaseBean {

    private EntityBean entity;

    public EntityBean getEntity() { return entity; }

    public static class EntityBean {

        private List<HomeRecommendBean> homeRecommend;
        private List<LastArticleBean> lastArticle;

        public List<HomeRecommendBean> getHomeRecommend() { return homeRecommend; }

        public List<LastArticleBean> getLastArticle() { return lastArticle; }

        // one article; keyWord holds the article's page address
        public static class HomeRecommendBean {

            private String title;
            private String author;
            private String picture;
            private String keyWord;

            public String getTitle() { return title; }

            public String getAuthor() { return author; }

            public String getPicture() { return picture; }

            public String getKeyWord() { return keyWord; }
        }

        /**
         * Empty subclass: it has exactly HomeRecommendBean's four fields, so code written for the
         * parent accepts items of either list.
         */
        public static class LastArticleBean extends HomeRecommendBean {
        }
    }
}
