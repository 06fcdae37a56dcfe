/*
 * Holds one flag, needPlusCode, read through isNeedPlusCode; it is false when the reply omits it.
 */
package com.raltavo.youxuan.bean;

public class MobileMessageBean extends BaseBean {

    private EntityBean entity;

    public EntityBean getEntity() { return entity; }

    public static class EntityBean {

        private boolean needPlusCode;

        public boolean isNeedPlusCode() { return needPlusCode; }
    }
}
