/*
 * Holds a response that has no setters, so its fields are filled only by whatever deserializes it:
 * entity carries a list of Integer litt1 and a list of List2Bean rows, each with one description
 * string.
 */
package com.raltavo.youxuan.bean;

import java.util.List;

public class getSign extends BaseBean {

    private EntityBean entity;

    public EntityBean getEntity() { return entity; }

    public static class EntityBean {

        private List<Integer> litt1;
        private List<List2Bean> list2;

        public List<Integer> getLitt1() { return litt1; }

        public List<List2Bean> getList2() { return list2; }

        public static class List2Bean {

            private String description;

            public String getDescription() { return description; }
        }
    }
}
