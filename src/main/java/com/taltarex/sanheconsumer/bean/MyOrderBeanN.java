/*
 * Holds a list of orders, each with an id, order number, time, amount, status fields and its
 * goods, all kept as strings. Each getter turns a null field into an empty string or a new empty
 * list. Callers can therefore chain reads such as getList().get(0).getGoods() without null checks,
 * though get(0) still fails on an empty list. None of these classes has a setter.
 */
package com.taltarex.sanheconsumer.bean;

import java.util.ArrayList;
import java.util.List;

public class MyOrderBeanN {

    private List<ListBean> list;

    public List<ListBean> getList() {
        // When the field is null, a new empty list is built on every call and never stored, so
        // items added to it are lost. Only a non-null field hands back the same list each time.
        return list == null ? new ArrayList<ListBean>() : list;
    }

    public static class ListBean {

        private String id;
        private String order_sn;
        private String add_time;
        /**
         * The amount stays as text and is never parsed here, so a missing value reads as "" rather
         * than zero.
         */
        private String amount;
        private String status;
        private String pay_status;
        private String statusTxt;
        /**
         * A null here makes getGoods() return a new, unsaved empty list on each call, just as the
         * outer list does.
         */
        private List<GoodsBean> goods;

        public String getId() {
            return id == null ? "" : id;
        }

        public String getOrder_sn() {
            return order_sn == null ? "" : order_sn;
        }

        public String getAdd_time() {
            return add_time == null ? "" : add_time;
        }

        public String getAmount() {
            return amount == null ? "" : amount;
        }

        public String getStatus() {
            return status == null ? "" : status;
        }

        public String getPay_status() {
            return pay_status == null ? "" : pay_status;
        }

        public String getStatusTxt() {
            return statusTxt == null ? "" : statusTxt;
        }

        public List<GoodsBean> getGoods() {
            return goods == null ? new ArrayList<GoodsBean>() : goods;
        }

        public static class GoodsBean {

            private String image;
            private String goods_name;
            private String goods_price;
            private String goods_number;

            public String getImage() {
                return image == null ? "" : image;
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
        }
    }
}
