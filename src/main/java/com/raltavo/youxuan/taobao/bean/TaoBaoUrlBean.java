/*
 * Carries two string links, pddurl and url, as a Serializable value. No serialVersionUID is
 * declared, so Java derives one from the class's shape.
 */
package com.raltavo.youxuan.taobao.bean;

import java.io.Serializable;

public class TaoBaoUrlBean implements Serializable {
    private String pddurl;

    public String getPddurl() {
        return pddurl;
    }

    public void setPddurl(String pddurl) {
        this.pddurl = pddurl;
    }

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
