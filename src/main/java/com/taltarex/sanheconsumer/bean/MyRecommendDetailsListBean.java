/*
 * Holds a count and a price total, plus a list of orders with a nickname, a money breakdown and a
 * list of goods names and numbers. Every value is a string, and every getter maps null to an empty
 * string or to a new empty list. total and sumPrice are read as given and are not summed from the
 * list here.
 */
package com.taltarex.sanheconsumer.bean;

import java.util.ArrayList;
import java.util.List;

public class MyRecommendDetailsListBean {

    private String total;
    private String sumPrice;
    private List<ListBean> list;

    public String getTotal() {
        return total == null ? "" : total;
    }

    public String getSumPrice() {
        return sumPrice == null ? "" : sumPrice;
    }

    /**
     * A null list yields a new empty list on each call that is never kept, so adding to it changes
     * nothing.
     */
    public List<ListBean> getList() {
        return list == null ? new ArrayList<ListBean>() : list;
    }

    public static class ListBean {

        private String order_sn;
        private String nick_name;
        private String goods_amount;
        private String integral_money;
        private String coupons;
        private String discount;
        private String order_pay_amount;
        /**
         * Read through getGoods_list(), which also returns a new, unsaved empty list when this
         * field is null.
         */
        private List<GoodsListBean> goods_list;

        public String getOrder_sn() {
            return order_sn == null ? "" : order_sn;
        }

        public String getNick_name() {
            return nick_name == null ? "" : nick_name;
        }

        public String getGoods_amount() {
            return goods_amount == null ? "" : goods_amount;
        }

        public String getIntegral_money() {
            return integral_money == null ? "" : integral_money;
        }

        public String getCoupons() {
            return coupons == null ? "" : coupons;
        }

        public String getDiscount() {
            return discount == null ? "" : discount;
        }

        public String getOrder_pay_amount() {
            return order_pay_amount == null ? "" : order_pay_amount;
        }

        public List<GoodsListBean> getGoods_list() {
            return goods_list == null ? new ArrayList<GoodsListBean>() : goods_list;
        }

        public static class GoodsListBean {

            private String goods_name;
            private String goods_number;

            public String getGoods_name() {
                return goods_name == null ? "" : goods_name;
            }

            public String getGoods_number() {
                return goods_number == null ? "" : goods_number;
            }
        }
    }
}
