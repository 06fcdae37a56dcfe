/*
 * Models a goods-search response as nested beans on top of BaseBean, with plain getters and
 * setters and no logic. The outer entity field and the list inside the nested
 * GoodsSearchResponseBean are typed with TaoBaoFreeShipBean's classes. Data attached to a
 * TaoBaoHotBean through setEntity therefore takes that class's shape, not the shape of the
 * EntityBean and GoodsListBean declared here. The nested classes repeat that structure: EntityBean
 * wraps one GoodsSearchResponseBean, which holds a goods list and a separate total count.
 */
package com.raltavo.youxuan.taobao.bean;

import com.raltavo.youxuan.bean.BaseBean;

import java.util.List;

public class TaoBaoHotBean extends BaseBean {

    /**
     * Stays null until setEntity is called or a deserializer fills it; getEntity hands back the
     * stored reference unchanged, with no copy or check.
     */
    private TaoBaoFreeShipBean.EntityBean entity;

    public TaoBaoFreeShipBean.EntityBean getEntity() {
        return entity;
    }

    public void setEntity(TaoBaoFreeShipBean.EntityBean entity) {
        this.entity = entity;
    }


    /**
     * Static, so it holds no reference to an outer TaoBaoHotBean and can be created on its own; it
     * wraps a single goods_search_response.
     */
    public static class EntityBean {

        /**
         * Each use of the other bean's nested type is spelled out in full, because the simple name
         * GoodsSearchResponseBean inside this class refers to the class declared just below.
         */
        private TaoBaoFreeShipBean.EntityBean.GoodsSearchResponseBean goods_search_response;


        public TaoBaoFreeShipBean.EntityBean.GoodsSearchResponseBean getGoods_search_response() {
            return goods_search_response;
        }

        public void setGoods_search_response(TaoBaoFreeShipBean.EntityBean.GoodsSearchResponseBean goods_search_response) {
            this.goods_search_response = goods_search_response;
        }

        public static class GoodsSearchResponseBean {

            /**
             * Elements are TaoBaoFreeShipBean's GoodsListBean. The GoodsListBean declared later in
             * this class extends nothing and is an unrelated type, so its instances cannot be put
             * in this list.
             */
            private List<TaoBaoFreeShipBean.EntityBean.GoodsSearchResponseBean.GoodsListBean> goods_list;
            /**
             * Stored apart from goods_list, so it is never derived from the list's size. An unset
             * value reads as 0, and the two can disagree.
             */
            private int total_count;

            public int getTotal_count() {
                return total_count;
            }

            public void setTotal_count(int total_count) {
                this.total_count = total_count;
            }

            public List<TaoBaoFreeShipBean.EntityBean.GoodsSearchResponseBean.GoodsListBean> getGoods_list() {
                return goods_list;
            }

            public void setGoods_list(List<TaoBaoFreeShipBean.EntityBean.GoodsSearchResponseBean.GoodsListBean> goods_list) {
                this.goods_list = goods_list;
            }

            /**
             * One goods record. Every field is private and reached only through its own getter and
             * setter, and none of them validate, convert or copy the value.
             */
            public static class GoodsListBean {

                /**
                 * activity_type, mall_type and coupon_condition are Strings, so they keep the
                 * exact text assigned and no set of allowed values is enforced here.
                 */
                private String activity_type;
                /**
                 * The avg_* fields and their _text twins are typed Object, so they keep whatever
                 * value is assigned, of any runtime type or null. Callers must check and cast
                 * before using them.
                 */
                private Object avg_desc;
                private Object avg_desc_text;
                private Object avg_lgst;
                private Object avg_lgst_text;
                private Object avg_serv;
                private Object avg_serv_text;
                /**
                 * awardAmount and plusAmount are the only camelCase names here. The rest use
                 * underscores, and their accessors keep that spelling, so the JavaBeans property
                 * derived from getGoods_id is goods_id.
                 */
                private int awardAmount;
                private int category_id;
                private String coupon_condition;
                /**
                 * The coupon amounts, counts and start and end times are int. Each reads 0 when
                 * unset and cannot hold a value above 2147483647.
                 */
                private int coupon_discount;
                private int coupon_end_time;
                private int coupon_price;
                /**
                 * coupon_remain_quantity and coupon_total_quantity are set independently; nothing
                 * here keeps the remaining count at or below the total.
                 */
                private int coupon_remain_quantity;
                private int coupon_start_time;
                private int coupon_total_quantity;
                private String coupon_url;
                /**
                 * detail_url, goods_gallery_urls, mall_desc and share_info are Object as well,
                 * unlike the String URL fields around them, so their shape is known only at
                 * runtime.
                 */
                private Object detail_url;
                private String goods_desc;
                private String goods_desc_short;
                private Object goods_gallery_urls;
                /**
                 * goods_id and mall_id are long, while id, category_id and subject_id are int.
                 * Only the first two can hold values beyond the int range.
                 */
                private long goods_id;
                private String goods_image_url;
                private String goods_name;
                private String guide_article;
                /**
                 * Reads false when unset. Nothing here keeps it in step with coupon_url,
                 * coupon_discount or the coupon counts.
                 */
                private boolean has_coupon;
                private int id;
                private Object mall_desc;
                private long mall_id;
                private String mall_name;
                private String mall_type;
                /**
                 * min_group_price, coupon_price and promotion_rate are whole numbers held as int,
                 * so any fractional part is lost before a value reaches this bean.
                 */
                private int min_group_price;
                /**
                 * modify_time is a String, unlike the int coupon times, so it is stored exactly as
                 * given with no parsing or validation.
                 */
                private String modify_time;
                private int plusAmount;
                private int promotion_rate;
                private Object share_info;
                private int sold_quantity;
                private int sort;
                private int state;
                private int subject_id;

                /**
                 * The accessors come in a different order from the field declarations. Each one
                 * reads or assigns only its own field, so reordering them changes nothing.
                 */
                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public int getSubject_id() {
                    return subject_id;
                }

                public void setSubject_id(int subject_id) {
                    this.subject_id = subject_id;
                }

                public int getState() {
                    return state;
                }

                public void setState(int state) {
                    this.state = state;
                }

                public int getSort() {
                    return sort;
                }

                public void setSort(int sort) {
                    this.sort = sort;
                }

                /**
                 * Returns long, matching the field, so callers that store it in an int would lose
                 * the high bits of large ids.
                 */
                public long getGoods_id() {
                    return goods_id;
                }

                public void setGoods_id(long goods_id) {
                    this.goods_id = goods_id;
                }

                public String getGoods_name() {
                    return goods_name;
                }

                public void setGoods_name(String goods_name) {
                    this.goods_name = goods_name;
                }

                public String getGoods_desc_short() {
                    return goods_desc_short;
                }

                public void setGoods_desc_short(String goods_desc_short) {
                    this.goods_desc_short = goods_desc_short;
                }

                public String getGoods_desc() {
                    return goods_desc;
                }

                public void setGoods_desc(String goods_desc) {
                    this.goods_desc = goods_desc;
                }

                public int getMin_group_price() {
                    return min_group_price;
                }

                public void setMin_group_price(int min_group_price) {
                    this.min_group_price = min_group_price;
                }

                public int getCoupon_discount() {
                    return coupon_discount;
                }

                public void setCoupon_discount(int coupon_discount) {
                    this.coupon_discount = coupon_discount;
                }

                public int getCoupon_price() {
                    return coupon_price;
                }

                public void setCoupon_price(int coupon_price) {
                    this.coupon_price = coupon_price;
                }

                public int getSold_quantity() {
                    return sold_quantity;
                }

                public void setSold_quantity(int sold_quantity) {
                    this.sold_quantity = sold_quantity;
                }

                public String getGoods_image_url() {
                    return goods_image_url;
                }

                public void setGoods_image_url(String goods_image_url) {
                    this.goods_image_url = goods_image_url;
                }

                public int getCategory_id() {
                    return category_id;
                }

                public void setCategory_id(int category_id) {
                    this.category_id = category_id;
                }

                public String getMall_type() {
                    return mall_type;
                }

                public void setMall_type(String mall_type) {
                    this.mall_type = mall_type;
                }

                /**
                 * Returns the stored Object as is. A caller expecting a string or a number must
                 * test its runtime type first.
                 */
                public Object getMall_desc() {
                    return mall_desc;
                }

                public void setMall_desc(Object mall_desc) {
                    this.mall_desc = mall_desc;
                }

                public String getCoupon_url() {
                    return coupon_url;
                }

                public void setCoupon_url(String coupon_url) {
                    this.coupon_url = coupon_url;
                }

                public String getGuide_article() {
                    return guide_article;
                }

                public void setGuide_article(String guide_article) {
                    this.guide_article = guide_article;
                }

                public String getActivity_type() {
                    return activity_type;
                }

                public void setActivity_type(String activity_type) {
                    this.activity_type = activity_type;
                }

                public long getMall_id() {
                    return mall_id;
                }

                public void setMall_id(long mall_id) {
                    this.mall_id = mall_id;
                }

                public String getMall_name() {
                    return mall_name;
                }

                public void setMall_name(String mall_name) {
                    this.mall_name = mall_name;
                }

                public int getPromotion_rate() {
                    return promotion_rate;
                }

                public void setPromotion_rate(int promotion_rate) {
                    this.promotion_rate = promotion_rate;
                }

                public int getCoupon_remain_quantity() {
                    return coupon_remain_quantity;
                }

                public void setCoupon_remain_quantity(int coupon_remain_quantity) {
                    this.coupon_remain_quantity = coupon_remain_quantity;
                }

                public int getCoupon_total_quantity() {
                    return coupon_total_quantity;
                }

                public void setCoupon_total_quantity(int coupon_total_quantity) {
                    this.coupon_total_quantity = coupon_total_quantity;
                }

                /**
                 * A boolean getter with the is prefix, so its JavaBeans property name is
                 * has_coupon, matching the field.
                 */
                public boolean isHas_coupon() {
                    return has_coupon;
                }

                public void setHas_coupon(boolean has_coupon) {
                    this.has_coupon = has_coupon;
                }

                public String getCoupon_condition() {
                    return coupon_condition;
                }

                public void setCoupon_condition(String coupon_condition) {
                    this.coupon_condition = coupon_condition;
                }

                /**
                 * Returns the raw int as stored; nothing here converts it to a date or checks that
                 * it comes before coupon_end_time.
                 */
                public int getCoupon_start_time() {
                    return coupon_start_time;
                }

                public void setCoupon_start_time(int coupon_start_time) {
                    this.coupon_start_time = coupon_start_time;
                }

                public int getCoupon_end_time() {
                    return coupon_end_time;
                }

                public void setCoupon_end_time(int coupon_end_time) {
                    this.coupon_end_time = coupon_end_time;
                }

                public Object getAvg_desc() {
                    return avg_desc;
                }

                public void setAvg_desc(Object avg_desc) {
                    this.avg_desc = avg_desc;
                }

                public Object getAvg_lgst() {
                    return avg_lgst;
                }

                public void setAvg_lgst(Object avg_lgst) {
                    this.avg_lgst = avg_lgst;
                }

                public Object getAvg_serv() {
                    return avg_serv;
                }

                public void setAvg_serv(Object avg_serv) {
                    this.avg_serv = avg_serv;
                }

                public Object getAvg_desc_text() {
                    return avg_desc_text;
                }

                public void setAvg_desc_text(Object avg_desc_text) {
                    this.avg_desc_text = avg_desc_text;
                }

                public Object getAvg_lgst_text() {
                    return avg_lgst_text;
                }

                public void setAvg_lgst_text(Object avg_lgst_text) {
                    this.avg_lgst_text = avg_lgst_text;
                }

                public Object getAvg_serv_text() {
                    return avg_serv_text;
                }

                public void setAvg_serv_text(Object avg_serv_text) {
                    this.avg_serv_text = avg_serv_text;
                }

                public String getModify_time() {
                    return modify_time;
                }

                public void setModify_time(String modify_time) {
                    this.modify_time = modify_time;
                }

                /**
                 * The result may be null or any object type. The declared Object gives no
                 * guarantee that it is a list of URLs.
                 */
                public Object getGoods_gallery_urls() {
                    return goods_gallery_urls;
                }

                public void setGoods_gallery_urls(Object goods_gallery_urls) {
                    this.goods_gallery_urls = goods_gallery_urls;
                }

                public Object getDetail_url() {
                    return detail_url;
                }

                public void setDetail_url(Object detail_url) {
                    this.detail_url = detail_url;
                }

                /**
                 * Reads 0 when never set, the same as an explicit zero, so callers cannot tell the
                 * two apart through this getter.
                 */
                public int getAwardAmount() {
                    return awardAmount;
                }

                public void setAwardAmount(int awardAmount) {
                    this.awardAmount = awardAmount;
                }

                public int getPlusAmount() {
                    return plusAmount;
                }

                public void setPlusAmount(int plusAmount) {
                    this.plusAmount = plusAmount;
                }

                /**
                 * Returns whatever was assigned, possibly null. The getter adds no default.
                 */
                public Object getShare_info() {
                    return share_info;
                }

                public void setShare_info(Object share_info) {
                    this.share_info = share_info;
                }
            }
        }
    }
}
