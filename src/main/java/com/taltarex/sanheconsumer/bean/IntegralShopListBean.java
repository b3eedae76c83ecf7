/*
 * Holds a list of goods with an id, a thumbnail, a name and exchange_integral, all as strings.
 * Null values come back as "", and a null list comes back as a new empty list that the bean does
 * not keep.
 */
package com.taltarex.sanheconsumer.bean;

import java.util.ArrayList;
import java.util.List;

public class IntegralShopListBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list == null ? new ArrayList<ListBean>() : list;
    }

    public static class ListBean {

        private String goods_id;
        private String goods_thumb;
        private String goods_name;
        /**
         * exchange_integral stays text, so it must be parsed before any arithmetic, and the "" a
         * missing value becomes does not parse.
         */
        private String exchange_integral;

        public String getGoods_id() {
            return goods_id == null ? "" : goods_id;
        }

        public String getGoods_thumb() {
            return goods_thumb == null ? "" : goods_thumb;
        }

        public String getGoods_name() {
            return goods_name == null ? "" : goods_name;
        }

        public String getExchange_integral() {
            return exchange_integral == null ? "" : exchange_integral;
        }
    }
}
