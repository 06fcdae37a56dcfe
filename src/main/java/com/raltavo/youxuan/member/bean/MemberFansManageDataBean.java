/*
 * Carries the fans list search criteria passed to MemberBaseManageFragment.refreshData.
 * setViewData forwards each sort or filter int only when it is 0 or 1, so any other value drops
 * that key from the request.
 */
package com.raltavo.youxuan.member.bean;

public class MemberFansManageDataBean {

    /**
     * A null or empty name sends no name filter.
     */
    private String nickName;
    private int dateSort;
    private int plusFilter;
    private int numSort;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getDateSort() {
        return dateSort;
    }

    public void setDateSort(int dateSort) {
        this.dateSort = dateSort;
    }

    public int getNumSort() {
        return numSort;
    }

    public void setNumSort(int numSort) {
        this.numSort = numSort;
    }

    public int getPlusFilter() {
        return plusFilter;
    }

    public void setPlusFilter(int plusFilter) {
        this.plusFilter = plusFilter;
    }
}
