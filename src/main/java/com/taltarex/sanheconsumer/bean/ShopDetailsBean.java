/*
 * Holds one product's detail record as a tree of plain value objects: the outer class carries
 * scalar values as Strings and references nested beans, each a static nested class built the same
 * way. Nothing here computes, validates or calls another method; each member only reads or writes
 * its own field, so there is no call order to keep. Every String getter returns "" in place of
 * null and every String setter stores "" for a null argument, so text reads never yield null. Most
 * list getters return a new empty ArrayList when their field is null, while object-typed getters
 * and the comment list return whatever is held, null included.
 */
package com.taltarex.sanheconsumer.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Root of the tree; callers reach nested data through it, e.g.
 * getComment().getComment_all().getScore(). Any step that returns an object type can be null, so
 * chains like that must be guarded at each object level even though the final String read never
 * is.
 */
public class ShopDetailsBean {

    /**
     * All scalar fields start as null because no initialiser is given; only the getters' null
     * checks keep a freshly built bean from exposing those nulls.
     */
    private String address;
    /**
     * Because the getter turns an unset value into "", a test such as "1".equals(getIs_collect())
     * is false both for "0" and for a bean where this was never set, so those two cases cannot be
     * told apart through the getter.
     */
    private String is_collect;//是否收藏1是0否
    private String goods_id;
    private String cat_id;
    private String user_cat;
    private String user_id;
    private String goods_sn;
    /**
     * Kept as text, so leading zeros in a code such as "0012345" survive; converting it to a
     * number would drop them.
     */
    private String bar_code;// 商品条形码
    private String goods_name;
    private String goods_name_style;
    private String click_count;
    private String brand_id;// 品牌
    private String provider_name;
    /**
     * Stored as a String, so callers that need a count must parse it; Integer.parseInt on the ""
     * default throws NumberFormatException, which makes an empty check necessary before parsing.
     */
    private String goods_number;
    private String goods_weight;
    private String default_shipping;
    /**
     * Prices are held as text and returned exactly as stored, so "19.90" keeps its trailing zero;
     * new BigDecimal("") on the empty default throws NumberFormatException, so blank values need
     * handling before arithmetic.
     */
    private String market_price;// 市场价
    private String cost_price;
    private String shop_price;
    /**
     * Independent of shop_price and of is_promote: no code here links them, so a caller choosing
     * which price to show must read and compare the fields itself.
     */
    private String promote_price;
    /**
     * Start and end are two separate Strings with no shared format check; whatever text is set
     * comes back unchanged, and an unset end reads as "", not as an open-ended period.
     */
    private String promote_start_date;
    private String promote_end_date;
    private String warn_number;
    private String keywords;
    private String goods_brief;
    private String goods_desc;
    private String desc_mobile;
    private String goods_thumb; // 商品展示图
    private String goods_img; // 商品大图
    private String original_img;
    private String is_real;
    private String extension_code;
    private String is_on_sale;
    private String is_alone_sale;
    private String is_shipping;
    private String integral;
    /**
     * A time kept as raw text; nothing here parses or orders it, so comparing two beans by this
     * value compares Strings, not instants.
     */
    private String add_time;
    private String sort_order;
    private String is_delete;
    private String is_best;
    private String is_new;
    private String is_hot;
    /**
     * One of many is_ flags stored as Strings rather than booleans; each reads "" when unset, so
     * callers must decide whether "" counts as false.
     */
    private String is_promote;
    private String is_volume;
    private String volume_starttime;
    private String volume_endtime;
    private String is_fullcut;
    private String bonus_type_id;
    private String last_update;
    private String goods_type;
    private String seller_note;
    private String give_integral;
    private String rank_integral;
    private String suppliers_id;
    private String store_hot;
    private String store_new;
    private String store_best;
    private String group_number;
    /**
     * The xiangou group here and the xiangou_*2 pair further down are five separate fields;
     * setting one never changes another.
     */
    private String is_xiangou;
    private String xiangou_start_date;
    private String xiangou_end_date;
    private String xiangou_num;
    private String review_status;
    private String review_content;
    private String goods_shipai;
    private String comments_number;
    private String sales_volume;
    private String comment_num;
    private String model_price;
    private String model_inventory;
    private String model_attr;
    private String largest_amount;
    private String pinyin_keyword;
    private String goods_product_tag;
    private String goods_tag;
    private String stages;
    private String stages_rate;
    private String freight;
    private String shipping_fee;
    private String tid;
    private String goods_unit;
    private String goods_cause;
    private String dis_commission;
    private String is_distribution;
    private String commission_rate;
    private String from_seller;
    private String sales_volume_base;
    private String user_brand;
    private String product_table;
    private String product_id;
    private String product_price;
    private String is_show;
    private String product_promote_price;
    private String cloud_id;
    private String cloud_goodsname;
    private String goods_video;
    private String goods_view_right;
    private String goods_number_bucket;
    private String pack_unit;
    private String pack_spec;
    private String crm_goods_code;
    /**
     * A second start/end pair alongside xiangou_start_date and xiangou_end_date; both pairs are
     * stored and returned independently, with no copying between them.
     */
    private String xiangou_start_date2;
    private String xiangou_end_date2;
    /**
     * Inside the outer class the simple name PriceBean resolves to the outer class's own nested
     * PriceBean, not to the one declared inside LinkGoodsBean, so values of the two types cannot
     * be assigned to each other despite identical fields.
     */
    private PriceBean price;
    /**
     * Object-typed fields such as this one have no null substitute: the getter returns null until
     * setExtend is called with a value.
     */
    private ExtendBean extend;
    /**
     * One of five list fields on the outer class; each list getter here builds a fresh empty list
     * when the field is null.
     */
    private List<ServiceBean> service;
    private List<LinkGoodsBean> link_goods;
    private List<VolumeListBean> volume_list;
    private List<PromotionListBean> promotion_list;
    /**
     * Unlike the lists, a missing comment block is not replaced, so getComment() can return null.
     */
    private CommentBean comment;
    private String pay_integral;
    /**
     * A separate field from goods_weight above, each with its own getter and setter; setting one
     * leaves the other untouched.
     */
    private String goodsweight;
    /**
     * Like price and extend, read back as null until set.
     */
    private ShopinfoBean shopinfo;

    private String suppliers_name;
    /**
     * A count held as text; a caller summing or incrementing it must parse it first, and "" is
     * what an unset bean returns.
     */
    private String collect_count;
    /**
     * Null by default like the other lists; getPictures hides that by returning an empty list.
     */
    private List<PicturesBean> pictures;

    /**
     * Returns a new ArrayList on each call while the field is null and never stores it, so
     * getVolume_list().add(x) on an unset bean is lost: a later call still returns an empty list.
     * Once a list is set, the same stored reference is returned each time.
     */
    public List<VolumeListBean> getVolume_list() {
        if (volume_list == null) {
            return new ArrayList<>();
        }
        return volume_list;
    }

    /**
     * Stores the given reference as is, with no copy and no null coercion, so later changes the
     * caller makes to that list show through the getter; passing null puts the bean back to the
     * empty-list behaviour of the getter.
     */
    public void setVolume_list(List<VolumeListBean> volume_list) {
        this.volume_list = volume_list;
    }

    /**
     * Same rule as getVolume_list: with the field null, each call yields a distinct empty list, so
     * callers should call setLink_goods rather than add to the returned list.
     */
    public List<LinkGoodsBean> getLink_goods() {
        if (link_goods == null) {
            return new ArrayList<>();
        }
        return link_goods;
    }

    /**
     * Stores the given list directly; passing null is allowed and reads back as an empty list.
     */
    public void setLink_goods(List<LinkGoodsBean> link_goods) {
        this.link_goods = link_goods;
    }

    /**
     * Gives "" both when the field was never set and when setAddress(null) ran, since the setter
     * also stores "" for null.
     */
    public String getAddress() {
        return address == null ? "" : address;
    }

    /**
     * Coerces null to "" before storing, so after setAddress(null) the field itself holds "" and
     * the getter's own check is no longer needed for it.
     */
    public void setAddress(String address) {
        this.address = address == null ? "" : address;
    }

    /**
     * With no list set, returns a new empty list, so iterating over it is safe and loops run zero
     * times.
     */
    public List<ServiceBean> getService() {
        if (service == null) {
            return new ArrayList<>();
        }
        return service;
    }

    public void setService(List<ServiceBean> service) {
        this.service = service;
    }

    /**
     * An unset promotion list yields a fresh empty list; isEmpty() on it is true, and adding to it
     * does not change the bean.
     */
    public List<PromotionListBean> getPromotion_list() {
        if (promotion_list == null) {
            return new ArrayList<>();
        }
        return promotion_list;
    }

    public void setPromotion_list(List<PromotionListBean> promotion_list) {
        this.promotion_list = promotion_list;
    }

    /**
     * Returns the stored reference, null when unset, with no substitute object.
     */
    public CommentBean getComment() {
        return comment;
    }

    public void setComment(CommentBean comment) {
        this.comment = comment;
    }

    /**
     * Example: on a new bean this returns ""; after setIs_collect("1") it returns "1"; after
     * setIs_collect(null) it returns "" again.
     */
    public String getIs_collect() {
        return is_collect == null ? "" : is_collect;
    }

    public void setIs_collect(String is_collect) {
        this.is_collect = is_collect == null ? "" : is_collect;
    }

    /**
     * Returns "" when unset, so an identifier check should use isEmpty() rather than a null test,
     * which is never true for this getter.
     */
    public String getGoods_id() {
        return goods_id == null ? "" : goods_id;
    }

    /**
     * Stores "" for null, so this field can be null only while its setter has never been called.
     */
    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id == null ? "" : goods_id;
    }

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

    public String getGoods_sn() {
        return goods_sn == null ? "" : goods_sn;
    }

    public void setGoods_sn(String goods_sn) {
        this.goods_sn = goods_sn == null ? "" : goods_sn;
    }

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
     * Callers needing an integer must handle the "" default; for example "0" and "" are both
     * values that mean nothing is known to be in stock only if the caller treats them so.
     */
    public String getGoods_number() {
        return goods_number == null ? "" : goods_number;
    }

    public void setGoods_number(String goods_number) {
        this.goods_number = goods_number == null ? "" : goods_number;
    }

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
     * Returns the text as stored; no currency symbol is added or removed, so formatting is the
     * caller's job.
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

    /**
     * Returned as text; Double.parseDouble("") throws NumberFormatException, so check for ""
     * before converting.
     */
    public String getShop_price() {
        return shop_price == null ? "" : shop_price;
    }

    public void setShop_price(String shop_price) {
        this.shop_price = shop_price == null ? "" : shop_price;
    }

    /**
     * Independent of the price values held in the nested PriceBean returned by getPrice; the two
     * are not compared or synchronised here.
     */
    public String getPromote_price() {
        return promote_price == null ? "" : promote_price;
    }

    public void setPromote_price(String promote_price) {
        this.promote_price = promote_price == null ? "" : promote_price;
    }

    /**
     * No date parsing happens here; a value such as "abc" is stored and returned unchanged.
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
     * Returns "" for an unset thumbnail, so an image loader given this value receives an empty
     * string rather than null.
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
     * Text flag returned as is, so "0", "1" and "" are distinct values a caller must map to states
     * itself.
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

    public String getAdd_time() {
        return add_time == null ? "" : add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time == null ? "" : add_time;
    }

    public String getSort_order() {
        return sort_order == null ? "" : sort_order;
    }

    public void setSort_order(String sort_order) {
        this.sort_order = sort_order == null ? "" : sort_order;
    }

    /**
     * Nothing in this class filters by this flag; a bean reports whatever value it was given.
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

    /**
     * This flag and getVolume_list are not tied together: the flag can read "1" while the list is
     * empty, or the reverse.
     */
    public String getIs_volume() {
        return is_volume == null ? "" : is_volume;
    }

    public void setIs_volume(String is_volume) {
        this.is_volume = is_volume == null ? "" : is_volume;
    }

    /**
     * Returned unchanged as text; together with volume_endtime it is never checked against the
     * current time here.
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
     * Read separately from the xiangou dates and count; no code here combines them.
     */
    public String getIs_xiangou() {
        return is_xiangou == null ? "" : is_xiangou;
    }

    public void setIs_xiangou(String is_xiangou) {
        this.is_xiangou = is_xiangou == null ? "" : is_xiangou;
    }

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
     * Holds a different field from comment_num below; each is returned on its own, so they can
     * disagree.
     */
    public String getComments_number() {
        return comments_number == null ? "" : comments_number;
    }

    public void setComments_number(String comments_number) {
        this.comments_number = comments_number == null ? "" : comments_number;
    }

    /**
     * Separate from sales_volume_base; this class never adds the two, so any total must be
     * computed by the caller after parsing both.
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
     * freight and shipping_fee are two separate text fields with no derivation between them.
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
     * Reads the second start field, not xiangou_start_date; a bean where only the first pair was
     * set returns "" here.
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
     * Returns the outer class's own nested PriceBean, null until setPrice is called; reading
     * getPrice().getPrice() needs a null check on the first call.
     */
    public PriceBean getPrice() {
        return price;
    }

    public void setPrice(PriceBean price) {
        this.price = price;
    }

    /**
     * Null until set; once set, each string read on the returned ExtendBean is null-safe.
     */
    public ExtendBean getExtend() {
        return extend;
    }

    public void setExtend(ExtendBean extend) {
        this.extend = extend;
    }

    public String getPay_integral() {
        return pay_integral == null ? "" : pay_integral;
    }

    public void setPay_integral(String pay_integral) {
        this.pay_integral = pay_integral == null ? "" : pay_integral;
    }

    public String getGoodsweight() {
        return goodsweight == null ? "" : goodsweight;
    }

    public void setGoodsweight(String goodsweight) {
        this.goodsweight = goodsweight == null ? "" : goodsweight;
    }

    /**
     * Returns the held ShopinfoBean or null; its own string getters then give "" for missing
     * values.
     */
    public ShopinfoBean getShopinfo() {
        return shopinfo;
    }

    public void setShopinfo(ShopinfoBean shopinfo) {
        this.shopinfo = shopinfo;
    }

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
     * A new empty list per call when unset; code that wants to collect pictures must build its own
     * list and pass it to setPictures.
     */
    public List<PicturesBean> getPictures() {
        if (pictures == null) {
            return new ArrayList<>();
        }
        return pictures;
    }

    /**
     * Stores the reference unchanged, so the caller's list and the bean share one list object.
     */
    public void setPictures(List<PicturesBean> pictures) {
        this.pictures = pictures;
    }

    /**
     * One entry of the list returned by getVolume_list, pairing a price with a number, both as
     * text that reads "" when unset; nothing here orders the entries or checks that numbers
     * increase.
     */
    public static class VolumeListBean {
        private String price;
        private String number;

        public String getNumber() {
            return number == null ? "" : number;
        }

        public void setNumber(String number) {
            this.number = number == null ? "" : number;
        }

        /**
         * Returned as text, so ordering entries by this value with String.compareTo puts "10"
         * before "9"; numeric ordering needs parsing first.
         */
        public String getPrice() {
            return price == null ? "" : price;
        }

        public void setPrice(String price) {
            this.price = price == null ? "" : price;
        }
    }

    /**
     * One entry of the linked-goods list: a few scalar text fields plus a price object of the
     * PriceBean type declared inside this class.
     */
    public static class LinkGoodsBean {
        private PriceBean price;
        private String goods_id;
        private String goods_name;
        private String model_attr;
        private String goods_thumb;

        public String getGoods_id() {
            return goods_id == null ? "" : goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id == null ? "" : goods_id;
        }

        public String getGoods_name() {
            return goods_name == null ? "" : goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name == null ? "" : goods_name;
        }

        public String getModel_attr() {
            return model_attr == null ? "" : model_attr;
        }

        public void setModel_attr(String model_attr) {
            this.model_attr = model_attr == null ? "" : model_attr;
        }

        public String getGoods_thumb() {
            return goods_thumb == null ? "" : goods_thumb;
        }

        public void setGoods_thumb(String goods_thumb) {
            this.goods_thumb = goods_thumb == null ? "" : goods_thumb;
        }

        /**
         * Returns LinkGoodsBean.PriceBean, may be null when unset, and is not the same type as
         * ShopDetailsBean.PriceBean returned by the outer getPrice.
         */
        public PriceBean getPrice() {
            return price;
        }

        public void setPrice(PriceBean price) {
            this.price = price;
        }

        /**
         * Same six text fields and null handling as the outer PriceBean, but a separate class;
         * converting between them means copying each field by hand.
         */
        public static class PriceBean {
            private String zhekou;
            private String price;
            private String market_price;
            private String jiesheng;
            private String warehouse_price;
            private String warehouse_promote_price;

            /**
             * Like every String getter in the file, returns "" when the field is null.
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

            public String getMarket_price() {
                return market_price == null ? "" : market_price;
            }

            public void setMarket_price(String market_price) {
                this.market_price = market_price == null ? "" : market_price;
            }

            public String getPrice() {
                return price == null ? "" : price;
            }

            public void setPrice(String price) {
                this.price = price == null ? "" : price;
            }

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
    }

    /**
     * Shop details as six text fields; each getter returns "" when unset, so the whole object is
     * null-safe once getShopinfo itself is non-null.
     */
    public static class ShopinfoBean {
        private String shop_name;
        private String check_sellername;
        private String shopname_audit;
        private String shop_logo;
        private String logo_thumb;
        private String brand_thumb;

        /**
         * Returns "" for an unset name; a display that falls back to another name should test
         * isEmpty(), since null never comes back.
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
     * One picture entry with an id, description and three URL-like texts; all read "" when unset
     * and nothing checks they form valid URLs.
     */
    public static class PicturesBean {
        private String img_id;
        private String img_desc;
        private String img_url;
        private String thumb_url;
        private String external_url;

        public String getImg_id() {
            return img_id == null ? "" : img_id;
        }

        public void setImg_id(String img_id) {
            this.img_id = img_id == null ? "" : img_id;
        }

        /**
         * The full-size and thumbnail URLs are separate fields; an unset thumb_url does not fall
         * back to img_url here.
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

        public String getExternal_url() {
            return external_url == null ? "" : external_url;
        }

        public void setExternal_url(String external_url) {
            this.external_url = external_url == null ? "" : external_url;
        }
    }

    /**
     * Extra product attributes, all text fields with the usual "" for null; the goods_id here is
     * separate from the outer goods_id and nothing keeps the two equal.
     */
    public static class ExtendBean {
        private String extend_id;
        private String goods_id;
        private String is_reality;
        private String is_return;
        private String is_fast;
        /**
         * Dimensions stored as plain text with no unit attached; parsing and unit handling are
         * left to callers.
         */
        private String width;
        private String height;
        private String depth;
        private String origincountry;
        private String originplace;
        private String assemblycountry;
        private String barcodetype;
        private String catena;
        private String isbasicunit;
        private String packagetype;
        /**
         * Gross and net weight are independent text fields, and neither is linked to goods_weight
         * or goodsweight on the outer class.
         */
        private String grossweight;
        private String netweight;
        private String netcontent;
        private String licensenum;
        private String healthpermitnum;

        public String getExtend_id() {
            return extend_id == null ? "" : extend_id;
        }

        public void setExtend_id(String extend_id) {
            this.extend_id = extend_id == null ? "" : extend_id;
        }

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
         * Returns "" for a missing width, so Double.parseDouble on it throws NumberFormatException
         * unless the caller checks first.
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
    }

    /**
     * Price object returned by the outer getPrice; field set and null handling mirror
     * LinkGoodsBean.PriceBean exactly, but the two classes are distinct types.
     */
    public static class PriceBean {
        private String zhekou;
        private String price;
        private String market_price;
        private String jiesheng;
        private String warehouse_price;
        private String warehouse_promote_price;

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

        public String getMarket_price() {
            return market_price == null ? "" : market_price;
        }

        public void setMarket_price(String market_price) {
            this.market_price = market_price == null ? "" : market_price;
        }

        /**
         * Text price returned as stored; nothing here ties it to market_price or the warehouse
         * prices.
         */
        public String getPrice() {
            return price == null ? "" : price;
        }

        public void setPrice(String price) {
            this.price = price == null ? "" : price;
        }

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
     * One entry of the service list: a title and an image reference, both reading "" when unset.
     */
    public static class ServiceBean {
        private String title;
        private String img;

        public String getTitle() {
            return title == null ? "" : title;
        }

        public void setTitle(String title) {
            this.title = title == null ? "" : title;
        }

        public String getImg() {
            return img == null ? "" : img;
        }

        public void setImg(String img) {
            this.img = img == null ? "" : img;
        }
    }

    /**
     * One promotion entry with five text fields; none is parsed or checked against another here.
     */
    public static class PromotionListBean {
        private String act_name;
        private String sort;
        private String type;
        private String act_type;
        private String type_name;

        public String getAct_name() {
            return act_name == null ? "" : act_name;
        }

        public void setAct_name(String act_name) {
            this.act_name = act_name == null ? "" : act_name;
        }

        /**
         * sort is text, so sorting entries by it with String ordering places "10" ahead of "2";
         * parse to an integer first for numeric order.
         */
        public String getSort() {
            return sort == null ? "" : sort;
        }

        public void setSort(String sort) {
            this.sort = sort == null ? "" : sort;
        }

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
     * Groups a summary object and a list of entries; unlike the outer bean's lists, its list
     * getter has no empty-list substitute.
     */
    public static class CommentBean {
        private CommentAllBean comment_all;
        private List<CommentListBean> comment_list;

        /**
         * Returns the summary object or null; no default instance is created.
         */
        public CommentAllBean getComment_all() {
            return comment_all;
        }

        public void setComment_all(CommentAllBean comment_all) {
            this.comment_all = comment_all;
        }

        /**
         * Returns the stored list unchanged, so this can be null; iterating without a check throws
         * NullPointerException when no list was set.
         */
        public List<CommentListBean> getComment_list() {
            return comment_list;
        }

        /**
         * Stores the given reference directly, null included.
         */
        public void setComment_list(List<CommentListBean> comment_list) {
            this.comment_list = comment_list;
        }

        /**
         * Review summary held entirely as text counts and scores; nothing here adds the
         * per-category values or checks them against the overall ones.
         */
        public static class CommentAllBean {
            private String score;
            private String allmen;
            private String allReview;
            private String badReview;
            private String middlemen;
            private String badmen;
            private String goodReview;
            private String goodmen;
            private String middlReview;
            private String stars;

            /**
             * Score kept as text, so "4.5" comes back exactly as set and "" when unset.
             */
            public String getScore() {
                return score == null ? "" : score;
            }

            public void setScore(String score) {
                this.score = score == null ? "" : score;
            }

            public String getBadReview() {
                return badReview == null ? "" : badReview;
            }

            public void setBadReview(String badReview) {
                this.badReview = badReview == null ? "" : badReview;
            }

            public String getMiddlReview() {
                return middlReview == null ? "" : middlReview;
            }

            public void setMiddlReview(String middlReview) {
                this.middlReview = middlReview == null ? "" : middlReview;
            }

            public String getGoodReview() {
                return goodReview == null ? "" : goodReview;
            }

            public void setGoodReview(String goodReview) {
                this.goodReview = goodReview == null ? "" : goodReview;
            }

            /**
             * Each count has its own field; an all-reviews value is stored, not computed from the
             * good, middle and bad counts.
             */
            public String getAllReview() {
                return allReview == null ? "" : allReview;
            }

            public void setAllReview(String allReview) {
                this.allReview = allReview == null ? "" : allReview;
            }

            public String getBadmen() {
                return badmen == null ? "" : badmen;
            }

            public void setBadmen(String badmen) {
                this.badmen = badmen == null ? "" : badmen;
            }

            public String getMiddlemen() {
                return middlemen == null ? "" : middlemen;
            }

            public void setMiddlemen(String middlemen) {
                this.middlemen = middlemen == null ? "" : middlemen;
            }

            public String getGoodmen() {
                return goodmen == null ? "" : goodmen;
            }

            public void setGoodmen(String goodmen) {
                this.goodmen = goodmen == null ? "" : goodmen;
            }

            public String getAllmen() {
                return allmen == null ? "" : allmen;
            }

            public void setAllmen(String allmen) {
                this.allmen = allmen == null ? "" : allmen;
            }

            public String getStars() {
                return stars == null ? "" : stars;
            }

            public void setStars(String stars) {
                this.stars = stars == null ? "" : stars;
            }
        }

        /**
         * One review entry: text fields plus two lists, goods and thumb, whose getters substitute
         * an empty list when unset.
         */
        public static class CommentListBean {
            private List<GoodsBean> goods;
            private String email;
            private String username;
            private String content;
            private String rank;
            private String add_time;
            private List<String> thumb;
            private String user_picture;
            private String id;

            public String getUser_picture() {
                return user_picture == null ? "" : user_picture;
            }

            public void setUser_picture(String user_picture) {
                this.user_picture = user_picture == null ? "" : user_picture;
            }

            public String getId() {
                return id == null ? "" : id;
            }

            public void setId(String id) {
                this.id = id == null ? "" : id;
            }

            /**
             * Returned as stored with "" for null; this class applies no masking or formatting to
             * it.
             */
            public String getEmail() {
                return email == null ? "" : email;
            }

            public void setEmail(String email) {
                this.email = email == null ? "" : email;
            }

            public String getUsername() {
                return username == null ? "" : username;
            }

            public void setUsername(String username) {
                this.username = username == null ? "" : username;
            }

            public String getContent() {
                return content == null ? "" : content;
            }

            public void setContent(String content) {
                this.content = content == null ? "" : content;
            }

            public String getRank() {
                return rank == null ? "" : rank;
            }

            public void setRank(String rank) {
                this.rank = rank == null ? "" : rank;
            }

            public String getAdd_time() {
                return add_time == null ? "" : add_time;
            }

            public void setAdd_time(String add_time) {
                this.add_time = add_time == null ? "" : add_time;
            }

            /**
             * Builds a new empty list per call while the field is null, so entries added to the
             * result are not kept.
             */
            public List<GoodsBean> getGoods() {
                if (goods == null) {
                    return new ArrayList<>();
                }
                return goods;
            }

            public void setGoods(List<GoodsBean> goods) {
                this.goods = goods;
            }

            /**
             * Same empty-list rule as getGoods; the list holds plain Strings, and the empty list
             * returned for an unset field is not stored.
             */
            public List<String> getThumb() {
                if (thumb == null) {
                    return new ArrayList<>();
                }
                return thumb;
            }

            public void setThumb(List<String> thumb) {
                this.thumb = thumb;
            }

            /**
             * A goods entry inside one review, with four text fields that each read "" when unset.
             */
            public static class GoodsBean {
                private String goods_id;
                private String goods_name;
                private String goods_attr;
                private String goods_img;

                public String getGoods_id() {
                    return goods_id == null ? "" : goods_id;
                }

                public void setGoods_id(String goods_id) {
                    this.goods_id = goods_id == null ? "" : goods_id;
                }

                public String getGoods_name() {
                    return goods_name == null ? "" : goods_name;
                }

                public void setGoods_name(String goods_name) {
                    this.goods_name = goods_name == null ? "" : goods_name;
                }

                /**
                 * Attribute text returned unchanged; any splitting into separate attributes is
                 * left to the caller.
                 */
                public String getGoods_attr() {
                    return goods_attr == null ? "" : goods_attr;
                }

                public void setGoods_attr(String goods_attr) {
                    this.goods_attr = goods_attr == null ? "" : goods_attr;
                }

                public String getGoods_img() {
                    return goods_img == null ? "" : goods_img;
                }

                public void setGoods_img(String goods_img) {
                    this.goods_img = goods_img == null ? "" : goods_img;
                }
            }
        }
    }
}
