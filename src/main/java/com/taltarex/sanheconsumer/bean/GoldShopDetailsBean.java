/*
 * Holds one goods item under info, with a thumbnail, a description, a name, redeemed, a price and
 * a number. getInfo() never returns null, so calls can be chained.
 */
package com.taltarex.sanheconsumer.bean;

public class GoldShopDetailsBean {

    private InfoBean info;

    /**
     * A missing info gives a new InfoBean whose getters all return "". That bean is not stored, so
     * each call makes another one.
     */
    public InfoBean getInfo() {
        return info == null ? new InfoBean() : info;
    }

    public static class InfoBean {

        private String activity_thumb;
        private String goods_desc;
        private String goods_name;
        private String redeemed;
        private String price;
        private String number;

        public String getActivity_thumb() {
            return activity_thumb == null ? "" : activity_thumb;
        }

        public String getGoods_desc() {
            return goods_desc == null ? "" : goods_desc;
        }

        public String getGoods_name() {
            return goods_name == null ? "" : goods_name;
        }

        public String getRedeemed() {
            return redeemed == null ? "" : redeemed;
        }

        public String getPrice() {
            return price == null ? "" : price;
        }

        public String getNumber() {
            return number == null ? "" : number;
        }
    }
}
