/*
 * Cart reply: a list of entries, each with an id, a data type string and a nested book.
 */
package com.raltavo.youxuan.bean;

import java.util.List;

public class CartBean extends BaseBean {

    private List<EntityBean> entity;

    public List<EntityBean> getEntity() { return entity; }

    public static class EntityBean {

        private int id;
        private String dataType;
        private BookBean book;

        public int getId() { return id; }

        public String getDataType() { return dataType; }

        public BookBean getBook() { return book; }

        /**
         * Lets a caller attach or replace the entry's book after the reply has been read.
         */
        public void setBook(BookBean book) { this.book = book; }

        public static class BookBean {

            /**
             * The book id is a long, so values beyond the int range are kept.
             */
            private long bookId;
            private String bookName;
            private String bookImg;
            private String bookInfo;
            /**
             * Prices here are doubles, unlike the integer amounts in the goods beans.
             */
            private double price;
            /**
             * nowPrice and rebatePrice have no setters, unlike the other book fields.
             */
            private double nowPrice;
            private double rebatePrice;

            public long getBookId() { return bookId; }

            public void setBookId(long bookId) { this.bookId = bookId; }

            public String getBookName() { return bookName; }

            public void setBookName(String bookName) { this.bookName = bookName; }

            public String getBookImg() { return bookImg; }

            public void setBookImg(String bookImg) { this.bookImg = bookImg; }

            public String getBookInfo() { return bookInfo; }

            public void setBookInfo(String bookInfo) { this.bookInfo = bookInfo; }

            public double getPrice() { return price; }

            public void setPrice(double price) { this.price = price; }

            public double getNowPrice() { return nowPrice; }

            public double getRebatePrice() { return rebatePrice; }
        }
    }
}
