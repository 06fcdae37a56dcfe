/*
 * Holds a list of orders, each with a state, a creation time, a sum, a delivery record and a list
 * of detail rows, and each row wraps one book entry. Only the detail row and its book implement
 * Serializable, so a single row can be serialized on its own, while an order or the whole list
 * cannot.
 */
package com.raltavo.youxuan.bean;

import java.io.Serializable;
import java.util.List;

public class OrdeListBean extends BaseBean {

    private EntityBean entity;

    public EntityBean getEntity() { return entity; }

    public static class EntityBean {

        private List<OrderListBean> orderList;

        public List<OrderListBean> getOrderList() { return orderList; }

        public static class OrderListBean {

            private String orderState;
            /**
             * Kept as the reply's text, so sorting by it is string order, not time order.
             */
            private String createTime;
            /**
             * A double, so sums of such values carry binary rounding: 0.1 + 0.2 gives
             * 0.30000000000000004.
             */
            private double sumPrice;
            private OrderBookBean orderBook;
            private List<OrderDetailsListBean> orderDetailsList;

            public String getOrderState() { return orderState; }

            public String getCreateTime() { return createTime; }

            public double getSumPrice() { return sumPrice; }

            public OrderBookBean getOrderBook() { return orderBook; }

            public List<OrderDetailsListBean> getOrderDetailsList() { return orderDetailsList; }

            public static class OrderBookBean {

                private long addressId;
                private String mailCode;

                public long getAddressId() { return addressId; }

                public String getMailCode() { return mailCode; }
            }

            /**
             * With no serialVersionUID declared, the JVM derives one from the class shape, so
             * adding or removing a field here or in BookBean makes earlier serialized forms
             * unreadable.
             */
            public static class OrderDetailsListBean implements Serializable {

                private String orderNo;
                private String dataType;
                private String shopName;
                private String shopImg;
                /**
                 * BookBean is Serializable too, which serializing this row requires.
                 */
                private BookBean book;

                public String getOrderNo() { return orderNo; }

                public String getDataType() { return dataType; }

                public String getShopName() { return shopName; }

                public String getShopImg() { return shopImg; }

                public BookBean getBook() { return book; }

                public static class BookBean implements Serializable {

                    private long bookId;
                    private String bookName;
                    private String bookInfo;
                    private double price;
                    private double nowPrice;
                    private double rebatePrice;

                    public long getBookId() { return bookId; }

                    public String getBookName() { return bookName; }

                    public String getBookInfo() { return bookInfo; }

                    public double getPrice() { return price; }

                    public double getNowPrice() { return nowPrice; }

                    public double getRebatePrice() { return rebatePrice; }
                }
            }
        }
    }
}
