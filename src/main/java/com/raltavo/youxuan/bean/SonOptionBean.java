/*
 * Holds a list of sub-categories, each with an int id, a name and an image. The items are
 * Serializable and hold only an int and strings, so each item can be serialized on its own.
 */
package com.raltavo.youxuan.bean;

import java.io.Serializable;
import java.util.List;

public class SonOptionBean extends BaseBean implements Serializable {

    private List<EntityBean> entity;

    public List<EntityBean> getEntity() { return entity; }

    public static class EntityBean implements Serializable {

        private int opt_id;
        private String opt_name;
        private String image;

        public int getOpt_id() { return opt_id; }

        public String getOpt_name() { return opt_name; }

        public String getImage() { return image; }
    }
}
