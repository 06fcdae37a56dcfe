/*
 * Holds image groups under entity.websiteImages as four lists, each typed to its own empty
 * subclass of OptADBean.EntityBean. None of the subclasses add fields, so every element has the
 * same id, title, image and link getters. Code written for OptADBean.EntityBean accepts items from
 * any group.
 */
package com.raltavo.youxuan.bean;

import java.util.List;

public class HomeIndexBean extends BaseBean {

    private EntityBean entity;

    public EntityBean getEntity() { return entity; }

    public static class EntityBean {

        private WebsiteImagesBean websiteImages;

        public WebsiteImagesBean getWebsiteImages() { return websiteImages; }

        public static class WebsiteImagesBean {

            /**
             * Each list is returned as stored, so it is null when absent, and an edit made through
             * a getter changes this bean.
             */
            private List<IndexCenterBannerBean> indexCenterBanner;
            private List<AppGoodsOptBean> appGoodsOpt;
            private List<AppArticleAdvertisingBean> appArticleAdvertising;
            private List<GetAppSignAdvertisingBean> getAppSignAdvertising;

            public List<IndexCenterBannerBean> getIndexCenterBanner() { return indexCenterBanner; }

            public List<AppGoodsOptBean> getAppGoodsOpt() { return appGoodsOpt; }

            public List<AppArticleAdvertisingBean> getAppArticleAdvertising() { return appArticleAdvertising; }

            public List<GetAppSignAdvertisingBean> getGetAppSignAdvertising() { return getAppSignAdvertising; }

            public static class IndexCenterBannerBean extends OptADBean.EntityBean {
            }

            public static class AppGoodsOptBean extends OptADBean.EntityBean {
            }

            public static class AppArticleAdvertisingBean extends OptADBean.EntityBean {
            }

            public static class GetAppSignAdvertisingBean extends OptADBean.EntityBean {
            }

            public static class AppPayAdvertisingBean extends OptADBean.EntityBean {
            }
        }
    }
}
