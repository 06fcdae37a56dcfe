package com.raltavo.youxuan.bean;

import java.util.List;

/**
 * Holds a list of adverts; HomeIndexBean, MingpinADBean and ReceiveCommunityBean extend its
 * EntityBean, so changing a field here changes all of them.
 */
public class OptADBean extends BaseBean {

    private List<EntityBean> entity;

    public List<EntityBean> getEntity() { return entity; }

    // one advert; the other advert beans extend it
    public static class EntityBean {

        /**
         * An int, so it reads 0 both when absent and when sent as 0.
         */
        private int id;
        private String title;
        private String imagesUrl;
        private String linkAddress;
        private String previewUrl;

        public int getId() { return id; }

        public String getTitle() { return title; }

        public String getImagesUrl() { return imagesUrl; }

        public String getLinkAddress() { return linkAddress; }

        public String getPreviewUrl() { return previewUrl; }
    }
}
