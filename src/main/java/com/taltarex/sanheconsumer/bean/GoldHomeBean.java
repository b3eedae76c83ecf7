/*
 * Groups three parts of one response: a pair of gold totals, a list of tasks and a list of goods.
 * Each getter replaces a null field with an empty object, list or string, so a caller can chain
 * calls such as getData1().getGoldtoday() without null checks. A nested object made this way is
 * new on each call and is not stored.
 */
package com.taltarex.sanheconsumer.bean;

import java.util.ArrayList;
import java.util.List;

public class GoldHomeBean {

    private Data1Bean data1;
    private List<GoldtaskBean> goldtask;
    private List<GoodsBean> goods;

    /**
     * With data1 null, both totals of the returned Data1Bean read as "".
     */
    public Data1Bean getData1() {
        return data1 == null ? new Data1Bean() : data1;
    }

    public List<GoldtaskBean> getGoldtask() {
        return goldtask == null ? new ArrayList<GoldtaskBean>() : goldtask;
    }

    public List<GoodsBean> getGoods() {
        return goods == null ? new ArrayList<GoodsBean>() : goods;
    }

    public static class Data1Bean {

        private String goldtoday;
        private String goldtotal;

        public String getGoldtoday() {
            return goldtoday == null ? "" : goldtoday;
        }

        public String getGoldtotal() {
            return goldtotal == null ? "" : goldtotal;
        }
    }

    public static class GoldtaskBean {

        private String act_id;
        private String act_name;
        private String gold_num;
        /**
         * is_done is kept as a string like every other field here, so an empty value means the key
         * was missing, not that the task is unfinished.
         */
        private String is_done;

        public String getAct_id() {
            return act_id == null ? "" : act_id;
        }

        public String getAct_name() {
            return act_name == null ? "" : act_name;
        }

        public String getGold_num() {
            return gold_num == null ? "" : gold_num;
        }

        public String getIs_done() {
            return is_done == null ? "" : is_done;
        }
    }

    /**
     * Has the same fields as GoldShopBean.ListBean but is a separate type, so neither can stand in
     * for the other.
     */
    public static class GoodsBean {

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
