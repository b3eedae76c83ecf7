/*
 * Holds a list of BuyCar entries and a total with amount and number strings. Each entry has id,
 * goods id, name, price, number, image and an is_checked flag, all as strings. Getters replace
 * null with "", a fresh empty ArrayList or a new TotalBean, none of which is stored.
 */
package com.taltarex.sanheconsumer.bean;

import java.util.ArrayList;
import java.util.List;

public class BuyCarBean {

    private TotalBean total;
    private List<ListBean> list;

    public TotalBean getTotal() {
        return total == null ? new TotalBean() : total;
    }

    public List<ListBean> getList() {
        return list == null ? new ArrayList<ListBean>() : list;
    }

    public static class TotalBean {

        /**
         * Amount and number are strings, so a missing value reads as "". Double.parseDouble would
         * reject that with NumberFormatException.
         */
        private String amount;
        private String number;

        public String getAmount() {
            return amount == null ? "" : amount;
        }

        public String getNumber() {
            return number == null ? "" : number;
        }
    }

    public static class ListBean {

        private String id;
        private String goods_id;
        private String goods_name;
        private String goods_price;
        private String goods_number;
        private String image;
        /**
         * This flag is a string, not a boolean, so callers compare its text; an absent value reads
         * as "".
         */
        private String is_checked;

        public String getId() {
            return id == null ? "" : id;
        }

        public String getGoods_id() {
            return goods_id == null ? "" : goods_id;
        }

        public String getGoods_name() {
            return goods_name == null ? "" : goods_name;
        }

        public String getGoods_price() {
            return goods_price == null ? "" : goods_price;
        }

        public String getGoods_number() {
            return goods_number == null ? "" : goods_number;
        }

        public String getImage() {
            return image == null ? "" : image;
        }

        public String getIs_checked() {
            return is_checked == null ? "" : is_checked;
        }
    }
}
