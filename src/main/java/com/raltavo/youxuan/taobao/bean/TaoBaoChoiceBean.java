/*
 * Mutable item for a selectable list: a url with two independent flags, select and visibily, both
 * false until set and never changed by the bean itself.
 */
package com.raltavo.youxuan.taobao.bean;

public class TaoBaoChoiceBean {

    private String url;
    private boolean select;
    private boolean visibily;

    public String getUrl() { return url; }

    public void setUrl(String url) { this.url = url; }

    public boolean isSelect() { return select; }

    public void setSelect(boolean select) { this.select = select; }

    public boolean isVisibily() { return visibily; }

    public void setVisibily(boolean visibily) { this.visibily = visibily; }
}
