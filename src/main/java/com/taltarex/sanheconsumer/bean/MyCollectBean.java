/*
 * Holds a list of entries, each a goods id with its details nested in goodsinfo and its price
 * nested one level further in PriceBean. Every getter returns a new empty bean, list or "" in
 * place of null, so getGoodsinfo().getPrice().getPrice() always yields a string.
 */
package com.taltarex.sanheconsumer.bean;

import java.util.ArrayList;
import java.util.List;

public class MyCollectBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list == null ? new ArrayList<ListBean>() : list;
    }

    public static class ListBean {

        /**
         * goods_id sits on the entry rather than inside goodsinfo, so the id is still there when
         * goodsinfo is missing.
         */
        private String goods_id;
        private GoodsinfoBean goodsinfo;

        public String getGoods_id() {
            return goods_id == null ? "" : goods_id;
        }

        public GoodsinfoBean getGoodsinfo() {
            return goodsinfo == null ? new GoodsinfoBean() : goodsinfo;
        }

        public static class GoodsinfoBean {

            private String goods_img;
            private String goods_name;
            private PriceBean price;

            public String getGoods_img() {
                return goods_img == null ? "" : goods_img;
            }

            public String getGoods_name() {
                return goods_name == null ? "" : goods_name;
            }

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
