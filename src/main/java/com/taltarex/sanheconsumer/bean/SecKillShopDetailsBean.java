/*
 * Holds one record of sale and goods values as a tree of plain mutable objects. The outer object
 * has its own strings plus two nested objects: a status object with message and countdown strings,
 * and a large goods object that in turn holds price, extend and shop objects and two lists of
 * picture and promotion objects. The String getters return "" in place of null, and the String
 * setters store "" when given null, so a String read from any level is never null. Getters for
 * nested objects hand back whatever reference was stored, null included. None of these methods
 * calls another, and no object refers back to its parent, so values can be set and read in any
 * order.
 */
package com.taltarex.sanheconsumer.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Has only the implicit no-argument constructor, so a new instance starts with every field null.
 * The String getters still return "" for unset values because they check at read time, not at
 * construction. No equals or hashCode is declared, so two instances with identical values are
 * equal only if they are the same object.
 */
public class SecKillShopDetailsBean {
    /**
     * 销量
     */
    private String sold_goods_number;

    /**
     * Returns "" rather than null, so a caller can call length() or isEmpty() without a null
     * check. A value never set and a value set to "" read back the same, so the two cases cannot
     * be told apart here.
     */
    public String getSold_goods_number() {
        return sold_goods_number == null ? "" : sold_goods_number;
    }

    /**
     * Stores "" when given null. After setSold_goods_number(null) the field itself holds "", so
     * the getter returns it from the field rather than from its own fallback.
     */
    public void setSold_goods_number(String sold_goods_number) {
        this.sold_goods_number = sold_goods_number == null ? "" : sold_goods_number;
    }

    /**
     * Sits beside sold_goods_number at the outer level. The two are separate strings, and nothing
     * in this class derives one from the other or keeps them in step.
     */
    private String sec_volume;

    public String getSec_volume() {
        return sec_volume== null ? "" : sec_volume;
    }

    /**
     * Same null-to-"" rule as the other String setters. Any other text, including whitespace or
     * non-numeric text, is stored exactly as passed.
     */
    public void setSec_volume(String sec_volume) {
        this.sec_volume = sec_volume== null ? "" : sec_volume;
    }

    /**
     * id
     */
    private String id;
    /**
     * goods_status
     */
    private GoodsStatusBean goods_status;

    /**
     * id is held as text. A caller that turns it into a number must first handle the "" this
     * getter gives for an unset value.
     */
    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id == null ? "" : id;
    }

    /**
     * Reads sec_id, whose field is declared further down the class. Java lets a method body use a
     * field declared later, so this placement has no effect on behavior.
     */
    public String getSec_id() {
        return sec_id == null ? "" : sec_id;
    }

    public void setSec_id(String sec_id) {
        this.sec_id = sec_id == null ? "" : sec_id;
    }

    public String getTb_id() {
        return tb_id == null ? "" : tb_id;
    }

    public void setTb_id(String tb_id) {
        this.tb_id = tb_id == null ? "" : tb_id;
    }

    /**
     * This goods_id belongs to the outer object. GoodsInfoBean and ExtendBean each declare their
     * own goods_id field, and no code here copies or compares the three, so a caller that needs
     * them to agree must check that itself.
     */
    public String getGoods_id() {
        return goods_id == null ? "" : goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id == null ? "" : goods_id;
    }

    /**
     * The price stays a String, so any arithmetic needs parsing first. Because a missing price
     * arrives as "" rather than null, the parse step also has to test isEmpty().
     */
    public String getSec_price() {
        return sec_price == null ? "" : sec_price;
    }

    public void setSec_price(String sec_price) {
        this.sec_price = sec_price == null ? "" : sec_price;
    }

    public String getSec_num() {
        return sec_num == null ? "" : sec_num;
    }

    /**
     * Stored as given, with no check against sec_limit or any other count. For example,
     * setSec_num("5") followed by setSec_limit("10") keeps both values and compares neither.
     */
    public void setSec_num(String sec_num) {
        this.sec_num = sec_num == null ? "" : sec_num;
    }

    public String getSec_limit() {
        return sec_limit == null ? "" : sec_limit;
    }

    public void setSec_limit(String sec_limit) {
        this.sec_limit = sec_limit == null ? "" : sec_limit;
    }

    /**
     * Stored verbatim with no parsing or format check, so "abc" is kept and returned as "abc". Any
     * date or time handling happens in the caller.
     */
    public String getBegin_time() {
        return begin_time == null ? "" : begin_time;
    }

    public void setBegin_time(String begin_time) {
        this.begin_time = begin_time == null ? "" : begin_time;
    }

    public String getActi_time() {
        return acti_time == null ? "" : acti_time;
    }

    /**
     * acti_time and begin_time are independent strings. The class does not check that one comes
     * before the other or that both are present.
     */
    public void setActi_time(String acti_time) {
        this.acti_time = acti_time == null ? "" : acti_time;
    }

    /**
     * sec_id and the fields below it are declared after their getters and setters. Declaration
     * order inside a class body does not affect access from methods.
     */
    private String sec_id;
    /**
     * tb_id
     */
    private String tb_id;
    /**
     * goods_id
     */
    private String goods_id;
    /**
     * sec_price
     */
    private String sec_price;
    /**
     * sec_num
     */
    private String sec_num;
    /**
     * sec_limit
     */
    private String sec_limit;
    /**
     * begin_time
     */
    private String begin_time;
    /**
     * acti_time
     */
    private String acti_time;
    /**
     * goods_info
     */
    private GoodsInfoBean goods_info;

    /**
     * Returns the stored reference unchanged, so it is null until setGoods_status receives an
     * object. Unlike the String getters above, this one needs a null check before its strings are
     * read.
     */
    public GoodsStatusBean getGoods_status() {
        return goods_status;
    }

    /**
     * Keeps the caller's object itself, not a copy. Later changes made through that reference show
     * up here too, and passing null clears the status.
     */
    public void setGoods_status(GoodsStatusBean goods_status) {
        this.goods_status = goods_status;
    }

    /**
     * No empty fallback is built here. On a fresh instance, getGoods_info().getGoods_name() throws
     * NullPointerException, because goods_info starts null and only the inner getter has a ""
     * fallback.
     */
    public GoodsInfoBean getGoods_info() {
        return goods_info;
    }

    /**
     * Stores the reference as passed. Two outer objects given the same GoodsInfoBean share it, so
     * a setter called through one is visible through the other.
     */
    public void setGoods_info(GoodsInfoBean goods_info) {
        this.goods_info = goods_info;
    }

    /**
     * A static nested class, so it can be created with new SecKillShopDetailsBean.GoodsInfoBean()
     * without an outer instance. It holds no link back to an outer object. Its String members
     * follow the same null-to-"" rule, while its list, object and Object members do not.
     */
    public static class GoodsInfoBean {
        /**
         * goods_id
         */
        private String goods_id;

        /**
         * Returns this object's own goods_id. Setting it does not change the outer object's
         * goods_id or ExtendBean's goods_id.
         */
        public String getGoods_id() {
            return goods_id == null ? "" : goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id == null ? "" : goods_id;
        }

        /**
         * cat_id is declared far below, among the fields that follow the pictures list. The getter
         * works the same wherever the field sits.
         */
        public String getCat_id() {
            return cat_id == null ? "" : cat_id;
        }

        public void setCat_id(String cat_id) {
            this.cat_id = cat_id == null ? "" : cat_id;
        }

        public String getUser_cat() {
            return user_cat == null ? "" : user_cat;
        }

        public void setUser_cat(String user_cat) {
            this.user_cat = user_cat == null ? "" : user_cat;
        }

        public String getUser_id() {
            return user_id == null ? "" : user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id == null ? "" : user_id;
        }

        /**
         * Kept as text, so a value such as "00123" keeps its leading zeros, which a numeric type
         * would drop.
         */
        public String getGoods_sn() {
            return goods_sn == null ? "" : goods_sn;
        }

        public void setGoods_sn(String goods_sn) {
            this.goods_sn = goods_sn == null ? "" : goods_sn;
        }

        /**
         * Same text storage as goods_sn. Any letters or separators in the value are preserved
         * exactly, and nothing validates its length or digits.
         */
        public String getBar_code() {
            return bar_code == null ? "" : bar_code;
        }

        public void setBar_code(String bar_code) {
            this.bar_code = bar_code == null ? "" : bar_code;
        }

        public String getGoods_name() {
            return goods_name == null ? "" : goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name == null ? "" : goods_name;
        }

        public String getGoods_name_style() {
            return goods_name_style == null ? "" : goods_name_style;
        }

        public void setGoods_name_style(String goods_name_style) {
            this.goods_name_style = goods_name_style == null ? "" : goods_name_style;
        }

        /**
         * Counts are strings, so comparing two of them with compareTo orders them by characters:
         * "9" sorts after "10". Parse them before comparing sizes.
         */
        public String getClick_count() {
            return click_count == null ? "" : click_count;
        }

        public void setClick_count(String click_count) {
            this.click_count = click_count == null ? "" : click_count;
        }

        public String getBrand_id() {
            return brand_id == null ? "" : brand_id;
        }

        public void setBrand_id(String brand_id) {
            this.brand_id = brand_id == null ? "" : brand_id;
        }

        public String getProvider_name() {
            return provider_name == null ? "" : provider_name;
        }

        public void setProvider_name(String provider_name) {
            this.provider_name = provider_name == null ? "" : provider_name;
        }

        /**
         * goods_number is plain text and is not tied to goods_number_bucket, warn_number or any
         * count in the outer object. Each is set and read on its own.
         */
        public String getGoods_number() {
            return goods_number == null ? "" : goods_number;
        }

        public void setGoods_number(String goods_number) {
            this.goods_number = goods_number == null ? "" : goods_number;
        }

        /**
         * goods_weight is a different field from goodsweight further down. Setting one leaves the
         * other unchanged, so a caller must pick which one it reads.
         */
        public String getGoods_weight() {
            return goods_weight == null ? "" : goods_weight;
        }

        public void setGoods_weight(String goods_weight) {
            this.goods_weight = goods_weight == null ? "" : goods_weight;
        }

        public String getDefault_shipping() {
            return default_shipping == null ? "" : default_shipping;
        }

        public void setDefault_shipping(String default_shipping) {
            this.default_shipping = default_shipping == null ? "" : default_shipping;
        }

        /**
         * This market_price is separate from PriceBean's market_price. The class keeps both and
         * never copies one into the other.
         */
        public String getMarket_price() {
            return market_price == null ? "" : market_price;
        }

        public void setMarket_price(String market_price) {
            this.market_price = market_price == null ? "" : market_price;
        }

        public String getCost_price() {
            return cost_price == null ? "" : cost_price;
        }

        public void setCost_price(String cost_price) {
            this.cost_price = cost_price == null ? "" : cost_price;
        }

        public String getShop_price() {
            return shop_price == null ? "" : shop_price;
        }

        public void setShop_price(String shop_price) {
            this.shop_price = shop_price == null ? "" : shop_price;
        }

        /**
         * promote_price and the promote start and end dates are stored independently. No check
         * links the price to the date range or requires the dates when a price is set.
         */
        public String getPromote_price() {
            return promote_price == null ? "" : promote_price;
        }

        public void setPromote_price(String promote_price) {
            this.promote_price = promote_price == null ? "" : promote_price;
        }

        /**
         * Stored as the exact text given. An unset start date reads as "", which a date parser
         * would have to treat as a missing value.
         */
        public String getPromote_start_date() {
            return promote_start_date == null ? "" : promote_start_date;
        }

        public void setPromote_start_date(String promote_start_date) {
            this.promote_start_date = promote_start_date == null ? "" : promote_start_date;
        }

        public String getPromote_end_date() {
            return promote_end_date == null ? "" : promote_end_date;
        }

        public void setPromote_end_date(String promote_end_date) {
            this.promote_end_date = promote_end_date == null ? "" : promote_end_date;
        }

        public String getWarn_number() {
            return warn_number == null ? "" : warn_number;
        }

        public void setWarn_number(String warn_number) {
            this.warn_number = warn_number == null ? "" : warn_number;
        }

        /**
         * Kept as one string. Nothing here splits it into separate words, so any separator in the
         * text is left in place.
         */
        public String getKeywords() {
            return keywords == null ? "" : keywords;
        }

        public void setKeywords(String keywords) {
            this.keywords = keywords == null ? "" : keywords;
        }

        public String getGoods_brief() {
            return goods_brief == null ? "" : goods_brief;
        }

        public void setGoods_brief(String goods_brief) {
            this.goods_brief = goods_brief == null ? "" : goods_brief;
        }

        /**
         * goods_desc and desc_mobile are two separate description strings. Neither getter falls
         * back to the other when its own value is empty.
         */
        public String getGoods_desc() {
            return goods_desc == null ? "" : goods_desc;
        }

        public void setGoods_desc(String goods_desc) {
            this.goods_desc = goods_desc == null ? "" : goods_desc;
        }

        public String getDesc_mobile() {
            return desc_mobile == null ? "" : desc_mobile;
        }

        public void setDesc_mobile(String desc_mobile) {
            this.desc_mobile = desc_mobile == null ? "" : desc_mobile;
        }

        /**
         * goods_thumb, goods_img and original_img are held separately. None is derived from
         * another, so an empty goods_thumb stays "" even when goods_img is set.
         */
        public String getGoods_thumb() {
            return goods_thumb == null ? "" : goods_thumb;
        }

        public void setGoods_thumb(String goods_thumb) {
            this.goods_thumb = goods_thumb == null ? "" : goods_thumb;
        }

        public String getGoods_img() {
            return goods_img == null ? "" : goods_img;
        }

        public void setGoods_img(String goods_img) {
            this.goods_img = goods_img == null ? "" : goods_img;
        }

        public String getOriginal_img() {
            return original_img == null ? "" : original_img;
        }

        public void setOriginal_img(String original_img) {
            this.original_img = original_img == null ? "" : original_img;
        }

        /**
         * Flags like this are strings, not booleans, so a test has to compare text, as in
         * "1".equals(getIs_real()). Because the getter returns "" when unset, such a test yields
         * false rather than throwing.
         */
        public String getIs_real() {
            return is_real == null ? "" : is_real;
        }

        public void setIs_real(String is_real) {
            this.is_real = is_real == null ? "" : is_real;
        }

        public String getExtension_code() {
            return extension_code == null ? "" : extension_code;
        }

        public void setExtension_code(String extension_code) {
            this.extension_code = extension_code == null ? "" : extension_code;
        }

        /**
         * is_on_sale, is_alone_sale and is_shipping are separate text flags. No code here checks
         * them together or limits them to a fixed set of values.
         */
        public String getIs_on_sale() {
            return is_on_sale == null ? "" : is_on_sale;
        }

        public void setIs_on_sale(String is_on_sale) {
            this.is_on_sale = is_on_sale == null ? "" : is_on_sale;
        }

        public String getIs_alone_sale() {
            return is_alone_sale == null ? "" : is_alone_sale;
        }

        public void setIs_alone_sale(String is_alone_sale) {
            this.is_alone_sale = is_alone_sale == null ? "" : is_alone_sale;
        }

        public String getIs_shipping() {
            return is_shipping == null ? "" : is_shipping;
        }

        public void setIs_shipping(String is_shipping) {
            this.is_shipping = is_shipping == null ? "" : is_shipping;
        }

        public String getIntegral() {
            return integral == null ? "" : integral;
        }

        public void setIntegral(String integral) {
            this.integral = integral == null ? "" : integral;
        }

        /**
         * Held as raw text with no date type. Ordering records by add_time or last_update requires
         * parsing them in the caller.
         */
        public String getAdd_time() {
            return add_time == null ? "" : add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time == null ? "" : add_time;
        }

        /**
         * Sorting by this string directly follows character order, so "100" comes before "20".
         * Convert it to a number first for numeric order.
         */
        public String getSort_order() {
            return sort_order == null ? "" : sort_order;
        }

        public void setSort_order(String sort_order) {
            this.sort_order = sort_order == null ? "" : sort_order;
        }

        /**
         * is_delete is stored like any other flag. Nothing in this class hides or filters a record
         * because of its value.
         */
        public String getIs_delete() {
            return is_delete == null ? "" : is_delete;
        }

        public void setIs_delete(String is_delete) {
            this.is_delete = is_delete == null ? "" : is_delete;
        }

        public String getIs_best() {
            return is_best == null ? "" : is_best;
        }

        public void setIs_best(String is_best) {
            this.is_best = is_best == null ? "" : is_best;
        }

        public String getIs_new() {
            return is_new == null ? "" : is_new;
        }

        public void setIs_new(String is_new) {
            this.is_new = is_new == null ? "" : is_new;
        }

        public String getIs_hot() {
            return is_hot == null ? "" : is_hot;
        }

        public void setIs_hot(String is_hot) {
            this.is_hot = is_hot == null ? "" : is_hot;
        }

        public String getIs_promote() {
            return is_promote == null ? "" : is_promote;
        }

        public void setIs_promote(String is_promote) {
            this.is_promote = is_promote == null ? "" : is_promote;
        }

        public String getIs_volume() {
            return is_volume == null ? "" : is_volume;
        }

        public void setIs_volume(String is_volume) {
            this.is_volume = is_volume == null ? "" : is_volume;
        }

        /**
         * volume_starttime and volume_endtime are independent strings. They are not checked
         * against each other or against is_volume.
         */
        public String getVolume_starttime() {
            return volume_starttime == null ? "" : volume_starttime;
        }

        public void setVolume_starttime(String volume_starttime) {
            this.volume_starttime = volume_starttime == null ? "" : volume_starttime;
        }

        public String getVolume_endtime() {
            return volume_endtime == null ? "" : volume_endtime;
        }

        public void setVolume_endtime(String volume_endtime) {
            this.volume_endtime = volume_endtime == null ? "" : volume_endtime;
        }

        public String getIs_fullcut() {
            return is_fullcut == null ? "" : is_fullcut;
        }

        public void setIs_fullcut(String is_fullcut) {
            this.is_fullcut = is_fullcut == null ? "" : is_fullcut;
        }

        /**
         * An identifier kept as text. No lookup happens here, so the bean holds only the id string
         * and no related object.
         */
        public String getBonus_type_id() {
            return bonus_type_id == null ? "" : bonus_type_id;
        }

        public void setBonus_type_id(String bonus_type_id) {
            this.bonus_type_id = bonus_type_id == null ? "" : bonus_type_id;
        }

        public String getLast_update() {
            return last_update == null ? "" : last_update;
        }

        public void setLast_update(String last_update) {
            this.last_update = last_update == null ? "" : last_update;
        }

        public String getGoods_type() {
            return goods_type == null ? "" : goods_type;
        }

        public void setGoods_type(String goods_type) {
            this.goods_type = goods_type == null ? "" : goods_type;
        }

        public String getSeller_note() {
            return seller_note == null ? "" : seller_note;
        }

        public void setSeller_note(String seller_note) {
            this.seller_note = seller_note == null ? "" : seller_note;
        }

        public String getGive_integral() {
            return give_integral == null ? "" : give_integral;
        }

        public void setGive_integral(String give_integral) {
            this.give_integral = give_integral == null ? "" : give_integral;
        }

        public String getRank_integral() {
            return rank_integral == null ? "" : rank_integral;
        }

        public void setRank_integral(String rank_integral) {
            this.rank_integral = rank_integral == null ? "" : rank_integral;
        }

        public String getSuppliers_id() {
            return suppliers_id == null ? "" : suppliers_id;
        }

        public void setSuppliers_id(String suppliers_id) {
            this.suppliers_id = suppliers_id == null ? "" : suppliers_id;
        }

        /**
         * Returns is_check unchanged, with no "" fallback, so the result can be null. Its runtime
         * type is whatever was passed to the setter, so callers need a null check and an
         * instanceof test before casting.
         */
        public Object getIs_check() {
            return is_check;
        }

        /**
         * Accepts any Object, including null, and stores it as is. Passing a String here does not
         * make getIs_check return a String type at compile time.
         */
        public void setIs_check(Object is_check) {
            this.is_check = is_check;
        }

        /**
         * store_hot, store_new and store_best are separate from is_hot, is_new and is_best above.
         * Setting one group does not affect the other.
         */
        public String getStore_hot() {
            return store_hot == null ? "" : store_hot;
        }

        public void setStore_hot(String store_hot) {
            this.store_hot = store_hot == null ? "" : store_hot;
        }

        public String getStore_new() {
            return store_new == null ? "" : store_new;
        }

        public void setStore_new(String store_new) {
            this.store_new = store_new == null ? "" : store_new;
        }

        public String getStore_best() {
            return store_best == null ? "" : store_best;
        }

        public void setStore_best(String store_best) {
            this.store_best = store_best == null ? "" : store_best;
        }

        public String getGroup_number() {
            return group_number == null ? "" : group_number;
        }

        public void setGroup_number(String group_number) {
            this.group_number = group_number == null ? "" : group_number;
        }

        /**
         * As far as this code goes, is_xiangou, xiangou_start_date, xiangou_end_date and
         * xiangou_num are four independent fields. Setting the flag does not require or fill the
         * others.
         */
        public String getIs_xiangou() {
            return is_xiangou == null ? "" : is_xiangou;
        }

        public void setIs_xiangou(String is_xiangou) {
            this.is_xiangou = is_xiangou == null ? "" : is_xiangou;
        }

        /**
         * xiangou_start_date and xiangou_start_date2 are two distinct fields. A caller reading one
         * gets nothing from the other, even when only the other was set.
         */
        public String getXiangou_start_date() {
            return xiangou_start_date == null ? "" : xiangou_start_date;
        }

        public void setXiangou_start_date(String xiangou_start_date) {
            this.xiangou_start_date = xiangou_start_date == null ? "" : xiangou_start_date;
        }

        public String getXiangou_end_date() {
            return xiangou_end_date == null ? "" : xiangou_end_date;
        }

        public void setXiangou_end_date(String xiangou_end_date) {
            this.xiangou_end_date = xiangou_end_date == null ? "" : xiangou_end_date;
        }

        public String getXiangou_num() {
            return xiangou_num == null ? "" : xiangou_num;
        }

        public void setXiangou_num(String xiangou_num) {
            this.xiangou_num = xiangou_num == null ? "" : xiangou_num;
        }

        public String getReview_status() {
            return review_status == null ? "" : review_status;
        }

        public void setReview_status(String review_status) {
            this.review_status = review_status == null ? "" : review_status;
        }

        public String getReview_content() {
            return review_content == null ? "" : review_content;
        }

        public void setReview_content(String review_content) {
            this.review_content = review_content == null ? "" : review_content;
        }

        public String getGoods_shipai() {
            return goods_shipai == null ? "" : goods_shipai;
        }

        public void setGoods_shipai(String goods_shipai) {
            this.goods_shipai = goods_shipai == null ? "" : goods_shipai;
        }

        /**
         * comments_number and comment_num below are separate fields. Neither getter reads the
         * other, so they can hold different values at the same time.
         */
        public String getComments_number() {
            return comments_number == null ? "" : comments_number;
        }

        public void setComments_number(String comments_number) {
            this.comments_number = comments_number == null ? "" : comments_number;
        }

        /**
         * sales_volume and sales_volume_base are kept apart. No code adds them together, so any
         * total has to be computed by the caller after parsing both.
         */
        public String getSales_volume() {
            return sales_volume == null ? "" : sales_volume;
        }

        public void setSales_volume(String sales_volume) {
            this.sales_volume = sales_volume == null ? "" : sales_volume;
        }

        public String getComment_num() {
            return comment_num == null ? "" : comment_num;
        }

        public void setComment_num(String comment_num) {
            this.comment_num = comment_num == null ? "" : comment_num;
        }

        /**
         * model_price, model_inventory and model_attr are stored as single strings. Any structure
         * inside model_attr is not parsed here.
         */
        public String getModel_price() {
            return model_price == null ? "" : model_price;
        }

        public void setModel_price(String model_price) {
            this.model_price = model_price == null ? "" : model_price;
        }

        public String getModel_inventory() {
            return model_inventory == null ? "" : model_inventory;
        }

        public void setModel_inventory(String model_inventory) {
            this.model_inventory = model_inventory == null ? "" : model_inventory;
        }

        public String getModel_attr() {
            return model_attr == null ? "" : model_attr;
        }

        public void setModel_attr(String model_attr) {
            this.model_attr = model_attr == null ? "" : model_attr;
        }

        public String getLargest_amount() {
            return largest_amount == null ? "" : largest_amount;
        }

        public void setLargest_amount(String largest_amount) {
            this.largest_amount = largest_amount == null ? "" : largest_amount;
        }

        public String getPinyin_keyword() {
            return pinyin_keyword == null ? "" : pinyin_keyword;
        }

        public void setPinyin_keyword(String pinyin_keyword) {
            this.pinyin_keyword = pinyin_keyword == null ? "" : pinyin_keyword;
        }

        public String getGoods_product_tag() {
            return goods_product_tag == null ? "" : goods_product_tag;
        }

        public void setGoods_product_tag(String goods_product_tag) {
            this.goods_product_tag = goods_product_tag == null ? "" : goods_product_tag;
        }

        public String getGoods_tag() {
            return goods_tag == null ? "" : goods_tag;
        }

        public void setGoods_tag(String goods_tag) {
            this.goods_tag = goods_tag == null ? "" : goods_tag;
        }

        /**
         * stages and stages_rate are independent text values. No rate is applied to any price
         * inside this class.
         */
        public String getStages() {
            return stages == null ? "" : stages;
        }

        public void setStages(String stages) {
            this.stages = stages == null ? "" : stages;
        }

        public String getStages_rate() {
            return stages_rate == null ? "" : stages_rate;
        }

        public void setStages_rate(String stages_rate) {
            this.stages_rate = stages_rate == null ? "" : stages_rate;
        }

        /**
         * freight and shipping_fee are separate strings, and default_shipping and is_shipping are
         * separate again. Nothing chooses between them here.
         */
        public String getFreight() {
            return freight == null ? "" : freight;
        }

        public void setFreight(String freight) {
            this.freight = freight == null ? "" : freight;
        }

        public String getShipping_fee() {
            return shipping_fee == null ? "" : shipping_fee;
        }

        public void setShipping_fee(String shipping_fee) {
            this.shipping_fee = shipping_fee == null ? "" : shipping_fee;
        }

        public String getTid() {
            return tid == null ? "" : tid;
        }

        public void setTid(String tid) {
            this.tid = tid == null ? "" : tid;
        }

        public String getGoods_unit() {
            return goods_unit == null ? "" : goods_unit;
        }

        public void setGoods_unit(String goods_unit) {
            this.goods_unit = goods_unit == null ? "" : goods_unit;
        }

        public String getGoods_cause() {
            return goods_cause == null ? "" : goods_cause;
        }

        public void setGoods_cause(String goods_cause) {
            this.goods_cause = goods_cause == null ? "" : goods_cause;
        }

        public String getDis_commission() {
            return dis_commission == null ? "" : dis_commission;
        }

        public void setDis_commission(String dis_commission) {
            this.dis_commission = dis_commission == null ? "" : dis_commission;
        }

        public String getIs_distribution() {
            return is_distribution == null ? "" : is_distribution;
        }

        public void setIs_distribution(String is_distribution) {
            this.is_distribution = is_distribution == null ? "" : is_distribution;
        }

        /**
         * Held as text with no numeric range check. A value such as "150" or "-1" is stored and
         * returned unchanged.
         */
        public String getCommission_rate() {
            return commission_rate == null ? "" : commission_rate;
        }

        public void setCommission_rate(String commission_rate) {
            this.commission_rate = commission_rate == null ? "" : commission_rate;
        }

        public String getFrom_seller() {
            return from_seller == null ? "" : from_seller;
        }

        public void setFrom_seller(String from_seller) {
            this.from_seller = from_seller == null ? "" : from_seller;
        }

        public String getSales_volume_base() {
            return sales_volume_base == null ? "" : sales_volume_base;
        }

        public void setSales_volume_base(String sales_volume_base) {
            this.sales_volume_base = sales_volume_base == null ? "" : sales_volume_base;
        }

        public String getUser_brand() {
            return user_brand == null ? "" : user_brand;
        }

        public void setUser_brand(String user_brand) {
            this.user_brand = user_brand == null ? "" : user_brand;
        }

        public String getProduct_table() {
            return product_table == null ? "" : product_table;
        }

        public void setProduct_table(String product_table) {
            this.product_table = product_table == null ? "" : product_table;
        }

        /**
         * product_id, product_price and product_promote_price are separate from the goods-level
         * ids and prices above. Nothing copies between the two sets.
         */
        public String getProduct_id() {
            return product_id == null ? "" : product_id;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id == null ? "" : product_id;
        }

        public String getProduct_price() {
            return product_price == null ? "" : product_price;
        }

        public void setProduct_price(String product_price) {
            this.product_price = product_price == null ? "" : product_price;
        }

        public String getIs_show() {
            return is_show == null ? "" : is_show;
        }

        public void setIs_show(String is_show) {
            this.is_show = is_show == null ? "" : is_show;
        }

        public String getProduct_promote_price() {
            return product_promote_price == null ? "" : product_promote_price;
        }

        public void setProduct_promote_price(String product_promote_price) {
            this.product_promote_price = product_promote_price == null ? "" : product_promote_price;
        }

        /**
         * cloud_id and cloud_goodsname are plain strings, and goods_name is not replaced by
         * cloud_goodsname when one of them is empty.
         */
        public String getCloud_id() {
            return cloud_id == null ? "" : cloud_id;
        }

        public void setCloud_id(String cloud_id) {
            this.cloud_id = cloud_id == null ? "" : cloud_id;
        }

        public String getCloud_goodsname() {
            return cloud_goodsname == null ? "" : cloud_goodsname;
        }

        public void setCloud_goodsname(String cloud_goodsname) {
            this.cloud_goodsname = cloud_goodsname == null ? "" : cloud_goodsname;
        }

        public String getGoods_video() {
            return goods_video == null ? "" : goods_video;
        }

        public void setGoods_video(String goods_video) {
            this.goods_video = goods_video == null ? "" : goods_video;
        }

        public String getGoods_view_right() {
            return goods_view_right == null ? "" : goods_view_right;
        }

        public void setGoods_view_right(String goods_view_right) {
            this.goods_view_right = goods_view_right == null ? "" : goods_view_right;
        }

        public String getGoods_number_bucket() {
            return goods_number_bucket == null ? "" : goods_number_bucket;
        }

        public void setGoods_number_bucket(String goods_number_bucket) {
            this.goods_number_bucket = goods_number_bucket == null ? "" : goods_number_bucket;
        }

        public String getPack_unit() {
            return pack_unit == null ? "" : pack_unit;
        }

        public void setPack_unit(String pack_unit) {
            this.pack_unit = pack_unit == null ? "" : pack_unit;
        }

        public String getPack_spec() {
            return pack_spec == null ? "" : pack_spec;
        }

        public void setPack_spec(String pack_spec) {
            this.pack_spec = pack_spec == null ? "" : pack_spec;
        }

        public String getCrm_goods_code() {
            return crm_goods_code == null ? "" : crm_goods_code;
        }

        public void setCrm_goods_code(String crm_goods_code) {
            this.crm_goods_code = crm_goods_code == null ? "" : crm_goods_code;
        }

        /**
         * The second start date field. Its getter and setter touch only xiangou_start_date2 and
         * never the field without the suffix.
         */
        public String getXiangou_start_date2() {
            return xiangou_start_date2 == null ? "" : xiangou_start_date2;
        }

        public void setXiangou_start_date2(String xiangou_start_date2) {
            this.xiangou_start_date2 = xiangou_start_date2 == null ? "" : xiangou_start_date2;
        }

        public String getXiangou_end_date2() {
            return xiangou_end_date2 == null ? "" : xiangou_end_date2;
        }

        public void setXiangou_end_date2(String xiangou_end_date2) {
            this.xiangou_end_date2 = xiangou_end_date2 == null ? "" : xiangou_end_date2;
        }

        /**
         * Never returns null. When no list is stored, it returns a new empty ArrayList, so a
         * for-each loop over the result simply runs zero times.
         */
        public List<PromotionListBean> getPromotion_list() {
            // The fallback list is created fresh on each call and never stored. On a bean with no
            // list, getPromotion_list().add(x) adds to a throwaway list, and the next call still
            // returns an empty one.
            if(promotion_list == null){
                return new ArrayList<>();
            }
            // When a list is stored, this same list object is returned. Adding or removing through
            // it changes the bean's contents, and the caller's original list as well.
            return promotion_list;
        }

        /**
         * Unlike the String setters, this stores null as given. The getter then covers null by
         * returning an empty list, so reads stay null-free.
         */
        public void setPromotion_list(List<PromotionListBean> promotion_list) {
            this.promotion_list = promotion_list;
        }

        /**
         * price
         */
        private PriceBean price;
        /**
         * extend
         */
        private ExtendBean extend;

        /**
         * Returns the stored PriceBean, or null if none was set. There is no empty fallback as
         * there is for the lists.
         */
        public PriceBean getPrice() {
            return price;
        }

        public void setPrice(PriceBean price) {
            this.price = price;
        }

        /**
         * Same as getPrice: the result can be null, so guard before calling getters such as
         * getWidth() on it.
         */
        public ExtendBean getExtend() {
            return extend;
        }

        public void setExtend(ExtendBean extend) {
            this.extend = extend;
        }

        /**
         * pay_integral, integral, give_integral and rank_integral are four separate strings. No
         * code sums them or derives one from another.
         */
        public String getPay_integral() {
            return pay_integral == null ? "" : pay_integral;
        }

        public void setPay_integral(String pay_integral) {
            this.pay_integral = pay_integral == null ? "" : pay_integral;
        }

        /**
         * Reads goodsweight only. An object that was given a value through setGoods_weight still
         * returns "" here.
         */
        public String getGoodsweight() {
            return goodsweight == null ? "" : goodsweight;
        }

        public void setGoodsweight(String goodsweight) {
            this.goodsweight = goodsweight == null ? "" : goodsweight;
        }

        /**
         * shopinfo
         */
        private ShopinfoBean shopinfo;

        /**
         * Returns the stored ShopinfoBean, which may be null. The shop name is therefore reached
         * only after a null check on this result.
         */
        public ShopinfoBean getShopinfo() {
            return shopinfo;
        }

        public void setShopinfo(ShopinfoBean shopinfo) {
            this.shopinfo = shopinfo;
        }

        /**
         * suppliers_name is not looked up from suppliers_id. Both are stored as delivered, so they
         * can disagree or one can be empty.
         */
        public String getSuppliers_name() {
            return suppliers_name == null ? "" : suppliers_name;
        }

        public void setSuppliers_name(String suppliers_name) {
            this.suppliers_name = suppliers_name == null ? "" : suppliers_name;
        }

        public String getCollect_count() {
            return collect_count == null ? "" : collect_count;
        }

        public void setCollect_count(String collect_count) {
            this.collect_count = collect_count == null ? "" : collect_count;
        }

        /**
         * Text flag with the usual "" fallback. collect_count is not updated when this changes,
         * because no method links them.
         */
        public String getIs_collect() {
            return is_collect == null ? "" : is_collect;
        }

        public void setIs_collect(String is_collect) {
            this.is_collect = is_collect == null ? "" : is_collect;
        }

        /**
         * pictures
         */
        private List<PicturesBean> pictures;
        /**
         * cat_id
         */
        private String cat_id;
        /**
         * user_cat
         */
        private String user_cat;
        /**
         * user_id
         */
        private String user_id;
        /**
         * goods_sn
         */
        private String goods_sn;
        /**
         * bar_code
         */
        private String bar_code;
        /**
         * goods_name
         */
        private String goods_name;
        /**
         * goods_name_style
         */
        private String goods_name_style;
        /**
         * click_count
         */
        private String click_count;
        /**
         * brand_id
         */
        private String brand_id;
        /**
         * provider_name
         */
        private String provider_name;
        /**
         * goods_number
         */
        private String goods_number;
        /**
         * goods_weight
         */
        private String goods_weight;
        /**
         * default_shipping
         */
        private String default_shipping;
        /**
         * market_price
         */
        private String market_price;
        /**
         * cost_price
         */
        private String cost_price;
        /**
         * shop_price
         */
        private String shop_price;
        /**
         * promote_price
         */
        private String promote_price;
        /**
         * promote_start_date
         */
        private String promote_start_date;
        /**
         * promote_end_date
         */
        private String promote_end_date;
        /**
         * warn_number
         */
        private String warn_number;
        /**
         * keywords
         */
        private String keywords;
        /**
         * goods_brief
         */
        private String goods_brief;
        /**
         * goods_desc
         */
        private String goods_desc;
        /**
         * desc_mobile
         */
        private String desc_mobile;
        /**
         * goods_thumb
         */
        private String goods_thumb;
        /**
         * goods_img
         */
        private String goods_img;
        /**
         * original_img
         */
        private String original_img;
        /**
         * is_real
         */
        private String is_real;
        /**
         * extension_code
         */
        private String extension_code;
        /**
         * is_on_sale
         */
        private String is_on_sale;
        /**
         * is_alone_sale
         */
        private String is_alone_sale;
        /**
         * is_shipping
         */
        private String is_shipping;
        /**
         * integral
         */
        private String integral;
        /**
         * add_time
         */
        private String add_time;
        /**
         * sort_order
         */
        private String sort_order;
        /**
         * is_delete
         */
        private String is_delete;
        /**
         * is_best
         */
        private String is_best;
        /**
         * is_new
         */
        private String is_new;
        /**
         * is_hot
         */
        private String is_hot;
        /**
         * is_promote
         */
        private String is_promote;
        /**
         * is_volume
         */
        private String is_volume;
        /**
         * volume_starttime
         */
        private String volume_starttime;
        /**
         * volume_endtime
         */
        private String volume_endtime;
        /**
         * is_fullcut
         */
        private String is_fullcut;
        /**
         * bonus_type_id
         */
        private String bonus_type_id;
        /**
         * last_update
         */
        private String last_update;
        /**
         * goods_type
         */
        private String goods_type;
        /**
         * seller_note
         */
        private String seller_note;
        /**
         * give_integral
         */
        private String give_integral;
        /**
         * rank_integral
         */
        private String rank_integral;
        /**
         * suppliers_id
         */
        private String suppliers_id;
        /**
         * is_check
         */
        private Object is_check;
        /**
         * store_hot
         */
        private String store_hot;
        /**
         * store_new
         */
        private String store_new;
        /**
         * store_best
         */
        private String store_best;
        /**
         * group_number
         */
        private String group_number;
        /**
         * is_xiangou
         */
        private String is_xiangou;
        /**
         * xiangou_start_date
         */
        private String xiangou_start_date;
        /**
         * xiangou_end_date
         */
        private String xiangou_end_date;
        /**
         * xiangou_num
         */
        private String xiangou_num;
        /**
         * review_status
         */
        private String review_status;
        /**
         * review_content
         */
        private String review_content;
        /**
         * goods_shipai
         */
        private String goods_shipai;
        /**
         * comments_number
         */
        private String comments_number;
        /**
         * sales_volume
         */
        private String sales_volume;
        /**
         * comment_num
         */
        private String comment_num;
        /**
         * model_price
         */
        private String model_price;
        /**
         * model_inventory
         */
        private String model_inventory;
        /**
         * model_attr
         */
        private String model_attr;
        /**
         * largest_amount
         */
        private String largest_amount;
        /**
         * pinyin_keyword
         */
        private String pinyin_keyword;
        /**
         * goods_product_tag
         */
        private String goods_product_tag;
        /**
         * goods_tag
         */
        private String goods_tag;
        /**
         * stages
         */
        private String stages;
        /**
         * stages_rate
         */
        private String stages_rate;
        /**
         * freight
         */
        private String freight;
        /**
         * shipping_fee
         */
        private String shipping_fee;
        /**
         * tid
         */
        private String tid;
        /**
         * goods_unit
         */
        private String goods_unit;
        /**
         * goods_cause
         */
        private String goods_cause;
        /**
         * dis_commission
         */
        private String dis_commission;
        /**
         * is_distribution
         */
        private String is_distribution;
        /**
         * commission_rate
         */
        private String commission_rate;
        /**
         * from_seller
         */
        private String from_seller;
        /**
         * sales_volume_base
         */
        private String sales_volume_base;
        /**
         * user_brand
         */
        private String user_brand;
        /**
         * product_table
         */
        private String product_table;
        /**
         * product_id
         */
        private String product_id;
        /**
         * product_price
         */
        private String product_price;
        /**
         * is_show
         */
        private String is_show;
        /**
         * product_promote_price
         */
        private String product_promote_price;
        /**
         * cloud_id
         */
        private String cloud_id;
        /**
         * cloud_goodsname
         */
        private String cloud_goodsname;
        /**
         * goods_video
         */
        private String goods_video;
        /**
         * goods_view_right
         */
        private String goods_view_right;
        /**
         * goods_number_bucket
         */
        private String goods_number_bucket;
        /**
         * pack_unit
         */
        private String pack_unit;
        /**
         * pack_spec
         */
        private String pack_spec;
        /**
         * crm_goods_code
         */
        private String crm_goods_code;
        /**
         * xiangou_start_date2
         */
        private String xiangou_start_date2;
        /**
         * xiangou_end_date2
         */
        private String xiangou_end_date2;
        /**
         * promotion_list
         */
        private List<PromotionListBean> promotion_list;
        /**
         * pay_integral
         */
        private String pay_integral;
        /**
         * goodsweight
         */
        private String goodsweight;
        /**
         * collect_count
         */
        private String collect_count;
        /**
         * is_collect
         */
        private String is_collect;

        /**
         * suppliers_name
         */
        private String suppliers_name;

        /**
         * Mirrors getPromotion_list: a non-null result every time, either the stored list or a new
         * empty one that is never saved.
         */
        public List<PicturesBean> getPictures() {

            // A null check only. An empty stored list is returned as the stored object itself, so
            // adding to it does change this bean.
            if(pictures == null){
                return new ArrayList<>();
            }
            return pictures;
        }

        /**
         * Stores the reference unchanged, including null. The list's elements are not checked, so
         * a null element would be stored and later returned.
         */
        public void setPictures(List<PicturesBean> pictures) {
            this.pictures = pictures;
        }

        /**
         * Groups several price strings under one object. No field here is computed from another,
         * so each value is returned exactly as it was set.
         */
        public static class PriceBean {
            /**
             * market_price
             */
            private String market_price;
            /**
             * price
             */
            private String price;
            /**
             * zhekou
             */
            private String zhekou;
            /**
             * jiesheng
             */
            private String jiesheng;
            /**
             * warehouse_promote_price
             */
            private String warehouse_promote_price;

            /**
             * The getter and setter for warehouse_price appear before that field's declaration,
             * which is valid Java and changes nothing at run time.
             */
            public String getWarehouse_promote_price() {
                return warehouse_promote_price == null ? "" : warehouse_promote_price;
            }

            public void setWarehouse_promote_price(String warehouse_promote_price) {
                this.warehouse_promote_price = warehouse_promote_price == null ? "" : warehouse_promote_price;
            }

            public String getWarehouse_price() {
                return warehouse_price == null ? "" : warehouse_price;
            }

            public void setWarehouse_price(String warehouse_price) {
                this.warehouse_price = warehouse_price == null ? "" : warehouse_price;
            }

            /**
             * warehouse_price
             */
            private String warehouse_price;

            /**
             * Independent of GoodsInfoBean's market_price. Setting one does not update the other.
             */
            public String getMarket_price() {
                return market_price == null ? "" : market_price;
            }

            public void setMarket_price(String market_price) {
                this.market_price = market_price == null ? "" : market_price;
            }

            /**
             * The name price is used both for this String and for the PriceBean field in
             * GoodsInfoBean that holds this object, so getPrice().getPrice() reads this value.
             */
            public String getPrice() {
                return price == null ? "" : price;
            }

            public void setPrice(String price) {
                this.price = price == null ? "" : price;
            }

            /**
             * Held and returned as the text given. No arithmetic is performed on it or on any
             * other field in this class.
             */
            public String getZhekou() {
                return zhekou == null ? "" : zhekou;
            }

            public void setZhekou(String zhekou) {
                this.zhekou = zhekou == null ? "" : zhekou;
            }

            public String getJiesheng() {
                return jiesheng == null ? "" : jiesheng;
            }

            public void setJiesheng(String jiesheng) {
                this.jiesheng = jiesheng == null ? "" : jiesheng;
            }
        }

        /**
         * Another static nested object with only String members, each given the null-to-"" rule.
         * It holds its own goods_id and a set of size, origin, packaging and permit strings.
         */
        public static class ExtendBean {
            /**
             * extend_id
             */
            private String extend_id;
            /**
             * goods_id
             */
            private String goods_id;
            /**
             * is_reality
             */
            private String is_reality;
            /**
             * is_return
             */
            private String is_return;
            /**
             * is_fast
             */
            private String is_fast;
            /**
             * width
             */
            private String width;
            /**
             * height
             */
            private String height;
            /**
             * depth
             */
            private String depth;
            /**
             * origincountry
             */
            private String origincountry;

            public String getExtend_id() {
                return extend_id == null ? "" : extend_id;
            }

            public void setExtend_id(String extend_id) {
                this.extend_id = extend_id == null ? "" : extend_id;
            }

            /**
             * A third goods_id field, kept separately from the outer object's and GoodsInfoBean's.
             * Nothing checks that they match.
             */
            public String getGoods_id() {
                return goods_id == null ? "" : goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id == null ? "" : goods_id;
            }

            public String getIs_reality() {
                return is_reality == null ? "" : is_reality;
            }

            public void setIs_reality(String is_reality) {
                this.is_reality = is_reality == null ? "" : is_reality;
            }

            public String getIs_return() {
                return is_return == null ? "" : is_return;
            }

            public void setIs_return(String is_return) {
                this.is_return = is_return == null ? "" : is_return;
            }

            public String getIs_fast() {
                return is_fast == null ? "" : is_fast;
            }

            public void setIs_fast(String is_fast) {
                this.is_fast = is_fast == null ? "" : is_fast;
            }

            /**
             * width, height and depth are strings with no unit attached. Nothing multiplies them,
             * so any volume has to be computed after parsing.
             */
            public String getWidth() {
                return width == null ? "" : width;
            }

            public void setWidth(String width) {
                this.width = width == null ? "" : width;
            }

            public String getHeight() {
                return height == null ? "" : height;
            }

            public void setHeight(String height) {
                this.height = height == null ? "" : height;
            }

            public String getDepth() {
                return depth == null ? "" : depth;
            }

            public void setDepth(String depth) {
                this.depth = depth == null ? "" : depth;
            }

            /**
             * origincountry, originplace and assemblycountry are stored as free text. No code
             * checks them against a list of valid values.
             */
            public String getOrigincountry() {
                return origincountry == null ? "" : origincountry;
            }

            public void setOrigincountry(String origincountry) {
                this.origincountry = origincountry == null ? "" : origincountry;
            }

            public String getOriginplace() {
                return originplace == null ? "" : originplace;
            }

            public void setOriginplace(String originplace) {
                this.originplace = originplace == null ? "" : originplace;
            }

            public String getAssemblycountry() {
                return assemblycountry == null ? "" : assemblycountry;
            }

            public void setAssemblycountry(String assemblycountry) {
                this.assemblycountry = assemblycountry == null ? "" : assemblycountry;
            }

            public String getBarcodetype() {
                return barcodetype == null ? "" : barcodetype;
            }

            public void setBarcodetype(String barcodetype) {
                this.barcodetype = barcodetype == null ? "" : barcodetype;
            }

            public String getCatena() {
                return catena == null ? "" : catena;
            }

            public void setCatena(String catena) {
                this.catena = catena == null ? "" : catena;
            }

            /**
             * A text flag, not a boolean. It is compared as text by callers, and "" when unset.
             */
            public String getIsbasicunit() {
                return isbasicunit == null ? "" : isbasicunit;
            }

            public void setIsbasicunit(String isbasicunit) {
                this.isbasicunit = isbasicunit == null ? "" : isbasicunit;
            }

            public String getPackagetype() {
                return packagetype == null ? "" : packagetype;
            }

            public void setPackagetype(String packagetype) {
                this.packagetype = packagetype == null ? "" : packagetype;
            }

            /**
             * grossweight and netweight are independent strings. No check keeps one no larger than
             * the other, and neither is tied to goods_weight.
             */
            public String getGrossweight() {
                return grossweight == null ? "" : grossweight;
            }

            public void setGrossweight(String grossweight) {
                this.grossweight = grossweight == null ? "" : grossweight;
            }

            public String getNetweight() {
                return netweight == null ? "" : netweight;
            }

            public void setNetweight(String netweight) {
                this.netweight = netweight == null ? "" : netweight;
            }

            public String getNetcontent() {
                return netcontent == null ? "" : netcontent;
            }

            public void setNetcontent(String netcontent) {
                this.netcontent = netcontent == null ? "" : netcontent;
            }

            /**
             * Permit and license numbers stay as text, so letters, dashes and leading zeros are
             * kept exactly as stored.
             */
            public String getLicensenum() {
                return licensenum == null ? "" : licensenum;
            }

            public void setLicensenum(String licensenum) {
                this.licensenum = licensenum == null ? "" : licensenum;
            }

            public String getHealthpermitnum() {
                return healthpermitnum == null ? "" : healthpermitnum;
            }

            public void setHealthpermitnum(String healthpermitnum) {
                this.healthpermitnum = healthpermitnum == null ? "" : healthpermitnum;
            }

            /**
             * originplace
             */
            private String originplace;
            /**
             * assemblycountry
             */
            private String assemblycountry;
            /**
             * barcodetype
             */
            private String barcodetype;
            /**
             * catena
             */
            private String catena;
            /**
             * isbasicunit
             */
            private String isbasicunit;
            /**
             * packagetype
             */
            private String packagetype;
            /**
             * grossweight
             */
            private String grossweight;
            /**
             * netweight
             */
            private String netweight;
            /**
             * netcontent
             */
            private String netcontent;
            /**
             * licensenum
             */
            private String licensenum;
            /**
             * healthpermitnum
             */
            private String healthpermitnum;
        }

        /**
         * One element of the promotion list. It has only String members, each with the null-to-""
         * rule, and no reference back to its list or goods object.
         */
        public static class PromotionListBean {
            /**
             * act_name
             */
            private String act_name;
            /**
             * sort
             */
            private String sort;
            /**
             * type
             */
            private String type;
            /**
             * act_type
             */
            private String act_type;
            /**
             * type_name
             */
            private String type_name;

            public String getAct_name() {
                return act_name == null ? "" : act_name;
            }

            public void setAct_name(String act_name) {
                this.act_name = act_name == null ? "" : act_name;
            }

            /**
             * sort is text. When a caller orders promotions by it, it must parse the values first,
             * or "10" will come before "2" in text order.
             */
            public String getSort() {
                return sort == null ? "" : sort;
            }

            public void setSort(String sort) {
                this.sort = sort == null ? "" : sort;
            }

            /**
             * type, act_type and type_name are three separate strings. The class does not map one
             * to another.
             */
            public String getType() {
                return type == null ? "" : type;
            }

            public void setType(String type) {
                this.type = type == null ? "" : type;
            }

            public String getAct_type() {
                return act_type == null ? "" : act_type;
            }

            public void setAct_type(String act_type) {
                this.act_type = act_type == null ? "" : act_type;
            }

            public String getType_name() {
                return type_name == null ? "" : type_name;
            }

            public void setType_name(String type_name) {
                this.type_name = type_name == null ? "" : type_name;
            }
        }

        /**
         * Holds the shop's name, audit and image strings. It is reached only through
         * GoodsInfoBean.getShopinfo(), which may return null.
         */
        public static class ShopinfoBean {
            /**
             * shop_name
             */
            private String shop_name;
            /**
             * check_sellername
             */
            private String check_sellername;
            /**
             * shopname_audit
             */
            private String shopname_audit;
            /**
             * shop_logo
             */
            private String shop_logo;
            /**
             * logo_thumb
             */
            private String logo_thumb;
            /**
             * brand_thumb
             */
            private String brand_thumb;

            /**
             * shop_name and check_sellername are kept apart. Neither getter substitutes the other
             * when its own value is empty.
             */
            public String getShop_name() {
                return shop_name == null ? "" : shop_name;
            }

            public void setShop_name(String shop_name) {
                this.shop_name = shop_name == null ? "" : shop_name;
            }

            public String getCheck_sellername() {
                return check_sellername == null ? "" : check_sellername;
            }

            public void setCheck_sellername(String check_sellername) {
                this.check_sellername = check_sellername == null ? "" : check_sellername;
            }

            public String getShopname_audit() {
                return shopname_audit == null ? "" : shopname_audit;
            }

            public void setShopname_audit(String shopname_audit) {
                this.shopname_audit = shopname_audit == null ? "" : shopname_audit;
            }

            /**
             * shop_logo, logo_thumb and brand_thumb are independent strings. No fallback chain
             * runs between them.
             */
            public String getShop_logo() {
                return shop_logo == null ? "" : shop_logo;
            }

            public void setShop_logo(String shop_logo) {
                this.shop_logo = shop_logo == null ? "" : shop_logo;
            }

            public String getLogo_thumb() {
                return logo_thumb == null ? "" : logo_thumb;
            }

            public void setLogo_thumb(String logo_thumb) {
                this.logo_thumb = logo_thumb == null ? "" : logo_thumb;
            }

            public String getBrand_thumb() {
                return brand_thumb == null ? "" : brand_thumb;
            }

            public void setBrand_thumb(String brand_thumb) {
                this.brand_thumb = brand_thumb == null ? "" : brand_thumb;
            }
        }

        /**
         * One element of the pictures list. Each of its String getters returns "" when unset, so a
         * missing image field reads as empty text, never as null.
         */
        public static class PicturesBean {
            /**
             * img_id
             */
            private String img_id;
            /**
             * img_url
             */
            private String img_url;
            /**
             * thumb_url
             */
            private String thumb_url;
            /**
             * img_desc
             */
            private String img_desc;
            /**
             * external_url
             */
            private String external_url;

            public String getImg_id() {
                return img_id == null ? "" : img_id;
            }

            public void setImg_id(String img_id) {
                this.img_id = img_id == null ? "" : img_id;
            }

            /**
             * img_url and thumb_url are stored separately. An empty thumb_url is not filled from
             * img_url.
             */
            public String getImg_url() {
                return img_url == null ? "" : img_url;
            }

            public void setImg_url(String img_url) {
                this.img_url = img_url == null ? "" : img_url;
            }

            public String getThumb_url() {
                return thumb_url == null ? "" : thumb_url;
            }

            public void setThumb_url(String thumb_url) {
                this.thumb_url = thumb_url == null ? "" : thumb_url;
            }

            public String getImg_desc() {
                return img_desc == null ? "" : img_desc;
            }

            public void setImg_desc(String img_desc) {
                this.img_desc = img_desc == null ? "" : img_desc;
            }

            /**
             * external_url is independent of img_url. Nothing here chooses which one to show.
             */
            public String getExternal_url() {
                return external_url == null ? "" : external_url;
            }

            public void setExternal_url(String external_url) {
                this.external_url = external_url == null ? "" : external_url;
            }
        }
    }

    /**
     * Holds message and countdown strings for the outer object. It is static, so it can be built
     * on its own and attached through setGoods_status.
     */
    public static class GoodsStatusBean {
        /**
         * error
         */
        private String error;
        /**
         * countdown_datestring
         */
        private String countdown_datestring;
        /**
         * countdown_timestamp
         */
        private String countdown_timestamp;
        /**
         * countdown_prefix_msg
         */
        private String countdown_prefix_msg;
        /**
         * msg
         */
        private String msg;

        /**
         * error is a String, not a boolean or an exception. A caller must compare its text, and an
         * unset error reads as "".
         */
        public String getError() {
            return error == null ? "" : error;
        }

        public void setError(String error) {
            this.error = error == null ? "" : error;
        }

        /**
         * countdown_datestring and countdown_timestamp are two separate values. Neither is
         * converted into the other here.
         */
        public String getCountdown_datestring() {
            return countdown_datestring == null ? "" : countdown_datestring;
        }

        public void setCountdown_datestring(String countdown_datestring) {
            this.countdown_datestring = countdown_datestring == null ? "" : countdown_datestring;
        }

        /**
         * Text, not a number. Using it with Long.parseLong needs the "" case ruled out first,
         * since that call rejects an empty string.
         */
        public String getCountdown_timestamp() {
            return countdown_timestamp == null ? "" : countdown_timestamp;
        }

        public void setCountdown_timestamp(String countdown_timestamp) {
            this.countdown_timestamp = countdown_timestamp == null ? "" : countdown_timestamp;
        }

        /**
         * countdown_prefix_msg and msg are separate strings. Nothing joins them, so a caller that
         * wants both must combine them itself.
         */
        public String getCountdown_prefix_msg() {
            return countdown_prefix_msg == null ? "" : countdown_prefix_msg;
        }

        public void setCountdown_prefix_msg(String countdown_prefix_msg) {
            this.countdown_prefix_msg = countdown_prefix_msg == null ? "" : countdown_prefix_msg;
        }

        public String getMsg() {
            return msg == null ? "" : msg;
        }

        /**
         * Same rule as the other String setters: null becomes "", and any other text, including
         * whitespace, is kept exactly as passed.
         */
        public void setMsg(String msg) {
            this.msg = msg == null ? "" : msg;
        }
    }
}
