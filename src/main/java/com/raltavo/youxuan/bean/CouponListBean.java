/*
 * Coupon list reply: entity holds the discountcoupon list, and each coupon carries its title,
 * remark, note, content, link and image URL as text.
 */
package com.raltavo.youxuan.bean;

import java.util.List;

public class CouponListBean extends BaseBean {

    private EntityBean entity;

    public EntityBean getEntity() { return entity; }

    public static class EntityBean {

        /**
         * Stays null unless it is filled, so it should be checked before iterating.
         */
        private List<DiscountcouponBean> discountcoupon;

        public List<DiscountcouponBean> getDiscountcoupon() { return discountcoupon; }

        public static class DiscountcouponBean {

            private String title;
            private String remark;
            private String note;
            private String content;
            private String link;
            private String imagesUrl;

            public String getTitle() { return title; }

            public String getRemark() { return remark; }

            public String getNote() { return note; }

            public String getContent() { return content; }

            public String getLink() { return link; }

            public String getImagesUrl() { return imagesUrl; }
        }
    }
}
