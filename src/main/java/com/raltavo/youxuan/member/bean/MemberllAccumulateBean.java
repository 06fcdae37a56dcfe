/*
 * Holds accumulated amounts: an int overall amount and a year list, where each year holds
 * per-month entries that split the month's value into main, plus, son and grandson parts.
 */
package com.raltavo.youxuan.member.bean;

import com.raltavo.youxuan.bean.BaseBean;

import java.util.List;

public class MemberllAccumulateBean extends BaseBean {

    private EntityBean entity;

    public EntityBean getEntity() { return entity; }

    public static class EntityBean {

        private int amount;
        private List<YearListBean> yearList;

        public int getAmount() { return amount; }

        public List<YearListBean> getYearList() { return yearList; }

        public static class YearListBean {

            private String year;
            private List<MonthsBean> months;

            public String getYear() { return year; }

            public List<MonthsBean> getMonths() { return months; }

            public static class MonthsBean {

                /**
                 * Year and month are strings, so their ordering and formatting follow the response
                 * text, not numbers.
                 */
                private String month;
                /**
                 * The four parts are separate ints; nothing here sums them or checks them against
                 * amount.
                 */
                private int main_value;
                private int plus_value;
                private int son_value;
                private int grandson_value;

                public String getMonth() { return month; }

                public int getMain_value() { return main_value; }

                public int getPlus_value() { return plus_value; }

                public int getSon_value() { return son_value; }

                public int getGrandson_value() { return grandson_value; }
            }
        }
    }
}
