/*
 * Holds a red-packet reply plus an int type that this class lets callers set.
 */
package com.raltavo.youxuan.bean;

public class RedPacketBean extends BaseBean {

    private EntityBean entity;
    // set by the app, not by the reply
    private int type;

    public EntityBean getEntity() { return entity; }

    public int getType() { return type; }

    public void setType(int type) { this.type = type; }

    public static class EntityBean {

        private boolean is_show;
        /**
         * A String, unlike the outer int type. The two are separate fields, so getType on the
         * reply and getType on its entity return different values.
         */
        private String type;
        /**
         * Ints, 0 when absent.
         */
        private int red_packet;
        private int max_red_packet;
        private String image_oneurl;
        private String image_twourl;

        public boolean isIs_show() { return is_show; }

        public String getType() { return type; }

        public int getRed_packet() { return red_packet; }

        public int getMax_red_packet() { return max_red_packet; }

        public String getImage_oneurl() { return image_oneurl; }

        public String getImage_twourl() { return image_twourl; }
    }
}
