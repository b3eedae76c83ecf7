/*
 * Holds one goods item whose fields, such as exchange_integral, volume, goods_number,
 * integral_scale and shop_name, are strings, plus a nested price, a list of images and a list of
 * services. Every getter replaces null with "", a new empty list or a new PriceBean, so anything
 * built from getGoods_img() or getService() simply comes out empty when that data is missing.
 */
package com.taltarex.sanheconsumer.bean;

import java.util.ArrayList;
import java.util.List;

public class IntegralShopDetailsBean {

    private String goods_id;
    private String goods_name;
    private String goods_desc;
    /**
     * Flags and counts such as self_support and goods_number stay strings, so comparing or parsing
     * them has to allow for the "" that a missing value becomes.
     */
    private String self_support;
    private String exchange_integral;
    private String volume;
    private String goods_number;
    private String integral_scale;
    private String shop_name;
    private PriceBean price;
    private List<GoodsImgBean> goods_img;
    private List<ServiceBean> service;

    public String getGoods_id() {
        return goods_id == null ? "" : goods_id;
    }

    public String getGoods_name() {
        return goods_name == null ? "" : goods_name;
    }

    public String getGoods_desc() {
        return goods_desc == null ? "" : goods_desc;
    }

    public String getSelf_support() {
        return self_support == null ? "" : self_support;
    }

    public String getExchange_integral() {
        return exchange_integral == null ? "" : exchange_integral;
    }

    public String getVolume() {
        return volume == null ? "" : volume;
    }

    public String getGoods_number() {
        return goods_number == null ? "" : goods_number;
    }

    public String getIntegral_scale() {
        return integral_scale == null ? "" : integral_scale;
    }

    public String getShop_name() {
        return shop_name == null ? "" : shop_name;
    }

    /**
     * The price is wrapped in PriceBean, so reading it takes getPrice().getPrice(), and a missing
     * wrapper yields "".
     */
    public PriceBean getPrice() {
        return price == null ? new PriceBean() : price;
    }

    public List<GoodsImgBean> getGoods_img() {
        return goods_img == null ? new ArrayList<GoodsImgBean>() : goods_img;
    }

    public List<ServiceBean> getService() {
        return service == null ? new ArrayList<ServiceBean>() : service;
    }

    public static class PriceBean {

        private String price;

        public String getPrice() {
            return price == null ? "" : price;
        }
    }

    /**
     * Each image entry holds only a URL.
     */
    public static class GoodsImgBean {

        private String img_url;

        public String getImg_url() {
            return img_url == null ? "" : img_url;
        }
    }

    /**
     * A service row with an image and a title.
     */
    public static class ServiceBean {

        private String img;
        private String title;

        public String getImg() {
            return img == null ? "" : img;
        }

        public String getTitle() {
            return title == null ? "" : title;
        }
    }
}
