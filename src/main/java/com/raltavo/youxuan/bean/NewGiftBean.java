/*
 * Holds a show flag, an image address and an int count; the flag is false and the count 0 when the
 * reply leaves them out.
 */
package com.raltavo.youxuan.bean;

public class NewGiftBean extends BaseBean {

    private EntityBean entity;

    public EntityBean getEntity() { return entity; }

    public static class EntityBean {

        private boolean isShow;
        private String imageUrl;
        private int selfCouponNumber;

        public boolean isIsShow() { return isShow; }

        public String getImageUrl() { return imageUrl; }

        public int getSelfCouponNumber() { return selfCouponNumber; }
    }
}
