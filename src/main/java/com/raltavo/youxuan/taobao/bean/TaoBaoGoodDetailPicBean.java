/*
 * Read-only tree: data, then wdescContent, then pages, a list of page strings; each getter returns
 * null when its level was not set, so callers check every step.
 */
package com.raltavo.youxuan.taobao.bean;

import java.util.List;

public class TaoBaoGoodDetailPicBean {

    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {

        private WdescContentBean wdescContent;

        public WdescContentBean getWdescContent() { return wdescContent; }

        public static class WdescContentBean {

            private List<String> pages;

            public List<String> getPages() { return pages; }
        }
    }
}
