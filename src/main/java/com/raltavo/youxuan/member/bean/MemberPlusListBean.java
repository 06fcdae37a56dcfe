/*
 * Response holder that pairs the member's profile with banner lines of text and image;
 * FreeShowUserBean reuses this entity as it is, and MemberCenterBean uses the profile type
 * directly.
 */
package com.raltavo.youxuan.member.bean;

import com.raltavo.youxuan.bean.BaseBean;

import java.util.List;

public class MemberPlusListBean extends BaseBean {

    private EntityBean entity;

    public EntityBean getEntity() { return entity; }

    public static class EntityBean {

        private PddUserVOBean pddUserVO;
        /**
         * valueObject is a list of banner lines here, while MemberBoundBean uses the same name for
         * board rows of another type.
         */
        private List<ValueObjectBean> valueObject;

        public PddUserVOBean getPddUserVO() { return pddUserVO; }

        public List<ValueObjectBean> getValueObject() { return valueObject; }

        // the member's own name and picture; the other member beans extend it
        public static class PddUserVOBean {

            private String nickname;
            private String avatar;

            public String getNickname() { return nickname; }

            public String getAvatar() { return avatar; }
        }

        // one line of the scrolling news banner
        public static class ValueObjectBean {

            private String content;
            private String imgUrl;

            public String getContent() { return content; }

            public String getImgUrl() { return imgUrl; }
        }
    }
}
