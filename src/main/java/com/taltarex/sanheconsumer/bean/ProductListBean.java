/*
 * Holds a list of goods, each with an id, thumbnail, name, given points, cart count and a nested
 * pair of current and market price. Getters never return null: strings fall back to "", price to a
 * new PriceBean and the list to a new empty list, none of them stored.
 */
package com.taltarex.sanheconsumer.bean;

import java.util.ArrayList;
import java.util.List;

public class ProductListBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list == null ? new ArrayList<ListBean>() : list;
    }

    public static class ListBean {

        private String goods_id;
        private String goods_thumb;
        private String goods_name;
        private String give_integral;
        private String cart_number;
        private PriceBean price;

        public String getGoods_id() {
            return goods_id == null ? "" : goods_id;
        }

        public String getGoods_thumb() {
            return goods_thumb == null ? "" : goods_thumb;
        }

        public String getGoods_name() {
            return goods_name == null ? "" : goods_name;
        }

        public String getGive_integral() {
            return give_integral == null ? "" : give_integral;
        }

        public String getCart_number() {
            return cart_number == null ? "" : cart_number;
        }

        /**
         * cart_number is the only field with a setter, so the cart count can be changed in place
         * on an item from a stored list. A null set here reads back as "".
         */
        public void setCart_number(String cart_number) {
            this.cart_number = cart_number;
        }

        public PriceBean getPrice() {
            return price == null ? new PriceBean() : price;
        }

        public static class PriceBean {

            private String price;
            private String market_price;

            public String getPrice() {
                return price == null ? "" : price;
            }

            public String getMarket_price() {
                return market_price == null ? "" : market_price;
            }
        }
    }
}
