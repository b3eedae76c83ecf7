/*
 * Holds a list of orders, each with an order number, an add time and a list of goods lines.
 * Getters return "" or a new empty list for null, so nested loops over getList() and
 * getOrder_goods() simply do not run on missing data.
 */
package com.taltarex.sanheconsumer.bean;

import java.util.ArrayList;
import java.util.List;

public class MyOrderBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list == null ? new ArrayList<ListBean>() : list;
    }

    public static class ListBean {

        private String order_sn;
        private String add_time;
        private List<OrderGoodsBean> order_goods;

        public String getOrder_sn() {
            return order_sn == null ? "" : order_sn;
        }

        public String getAdd_time() {
            return add_time == null ? "" : add_time;
        }

        public List<OrderGoodsBean> getOrder_goods() {
            return order_goods == null ? new ArrayList<OrderGoodsBean>() : order_goods;
        }

        public static class OrderGoodsBean {

            /**
             * rec_id and ret_id are separate string ids on each goods line. A missing id reads as
             * "", so a caller cannot tell a missing id from an empty one.
             */
            private String rec_id;
            private String ret_id;
            private String goods_img;
            private String goods_name;
            private String goods_number;

            public String getRec_id() {
                return rec_id == null ? "" : rec_id;
            }

            public String getRet_id() {
                return ret_id == null ? "" : ret_id;
            }

            public String getGoods_img() {
                return goods_img == null ? "" : goods_img;
            }

            public String getGoods_name() {
                return goods_name == null ? "" : goods_name;
            }

            public String getGoods_number() {
                return goods_number == null ? "" : goods_number;
            }
        }
    }
}
