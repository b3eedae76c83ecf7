/*
 * Holds info with a task time and a list of goods, and each goods item nests its price one level
 * down in PriceBean. Every getter swaps null for an empty string, list or bean. A path like
 * getInfo().getGoodsList().get(0).getPrice().getPrice() can therefore fail only on the index,
 * never on null.
 */
package com.taltarex.sanheconsumer.bean;

import java.util.ArrayList;
import java.util.List;

public class GoldTaskListBean {

    private InfoBean info;

    public InfoBean getInfo() {
        return info == null ? new InfoBean() : info;
    }

    public static class InfoBean {

        private String task_time;
        private List<GoodsListBean> goodsList;

        public String getTask_time() {
            return task_time == null ? "" : task_time;
        }

        public List<GoodsListBean> getGoodsList() {
            return goodsList == null ? new ArrayList<GoodsListBean>() : goodsList;
        }

        public static class GoodsListBean {

            private String goods_id;
            private String goods_img;
            private String goods_name;
            private PriceBean price;

            public String getGoods_id() {
                return goods_id == null ? "" : goods_id;
            }

            public String getGoods_img() {
                return goods_img == null ? "" : goods_img;
            }

            public String getGoods_name() {
                return goods_name == null ? "" : goods_name;
            }

            /**
             * The price string lives inside a nested object, so reading it takes two getPrice()
             * calls.
             */
            public PriceBean getPrice() {
                return price == null ? new PriceBean() : price;
            }

            public static class PriceBean {

                private String price;

                public String getPrice() {
                    return price == null ? "" : price;
                }
            }
        }
    }
}
