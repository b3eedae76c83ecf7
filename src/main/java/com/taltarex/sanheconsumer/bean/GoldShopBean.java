/*
 * Wraps a list of goods, each with an id, a name, a thumbnail, a number and a price, all as
 * strings. Getters return "" or an empty list when a value is null.
 */
package com.taltarex.sanheconsumer.bean;

import java.util.ArrayList;
import java.util.List;

public class GoldShopBean {

    private List<ListBean> list;

    /**
     * The empty list is new on every call and is not kept, so adding to it changes nothing in this
     * bean.
     */
    public List<ListBean> getList() {
        return list == null ? new ArrayList<ListBean>() : list;
    }

    public static class ListBean {

        private String goods_id;
        private String goods_name;
        private String activity_thumb;
        private String number;
        private String price;

        public String getGoods_id() {
            return goods_id == null ? "" : goods_id;
        }

        public String getGoods_name() {
            return goods_name == null ? "" : goods_name;
        }

        public String getActivity_thumb() {
            return activity_thumb == null ? "" : activity_thumb;
        }

        public String getNumber() {
            return number == null ? "" : number;
        }

        public String getPrice() {
            return price == null ? "" : price;
        }
    }
}
