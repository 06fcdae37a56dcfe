/*
 * Holds one user's profile in five parts: display details, a PddUserVO record of WeChatInfoBean's
 * shape, amounts, points and a list of saved addresses. Each getter returns its part as stored, so
 * a part the reply leaves out reads as null and must be checked before use.
 */
package com.raltavo.youxuan.bean;

import java.io.Serializable;
import java.util.List;

public class PersionInfoBean extends BaseBean {

    private EntityBean entity;

    public EntityBean getEntity() { return entity; }

    public static class EntityBean {

        private UserExpandBean userExpand;
        private PddUserVOBean pddUserVO;
        private AmountMapBean amountMap;
        private UserIntegralMapBean userIntegralMap;
        private List<UserAddressListBean> userAddressList;

        public UserExpandBean getUserExpand() { return userExpand; }

        public PddUserVOBean getPddUserVO() { return pddUserVO; }

        public AmountMapBean getAmountMap() { return amountMap; }

        public UserIntegralMapBean getUserIntegralMap() { return userIntegralMap; }

        public List<UserAddressListBean> getUserAddressList() { return userAddressList; }

        /**
         * Differs from WeChatInfoBean's UserExpandBean: it has avatar and wx_account but no id.
         */
        public static class UserExpandBean {

            private String nickname;
            private String avatar;
            private String wx_account;

            public String getNickname() { return nickname; }

            public String getAvatar() { return avatar; }

            public String getWx_account() { return wx_account; }
        }

        /**
         * Empty subclass, so it has exactly code, level and pid from WeChatInfoBean's record.
         */
        public static class PddUserVOBean extends WeChatInfoBean.EntityBean.PddUserVOBean {
        }

        // amounts in cents: withdrawable, in transit (nAmount) and total earned
        public static class AmountMapBean {

            /**
             * Three ints, so each tops out at 2147483647 and reads 0 when absent.
             */
            private int amount;
            private int nAmount;
            private int totalAmount;

            public int getAmount() { return amount; }

            public int getNAmount() { return nAmount; }

            public int getTotalAmount() { return totalAmount; }
        }

        public static class UserIntegralMapBean {

            private int currentIntegral;

            public int getCurrentIntegral() { return currentIntegral; }
        }

        /**
         * Serializable, and every field is a long or a String, so an address can be serialized
         * alone. With no serialVersionUID declared, adding a field changes the derived id.
         */
        public static class UserAddressListBean implements Serializable {

            private long id;
            private String receiver;
            private String mobile;
            private String provinceStr;
            private String cityStr;
            private String townStr;
            private String address;

            public long getId() { return id; }

            public String getReceiver() { return receiver; }

            public String getMobile() { return mobile; }

            public String getProvinceStr() { return provinceStr; }

            public String getCityStr() { return cityStr; }

            public String getTownStr() { return townStr; }

            public String getAddress() { return address; }
        }
    }
}
