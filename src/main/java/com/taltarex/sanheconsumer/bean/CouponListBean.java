/*
 * Holds a count object with not_use, is_use and expired strings, and a list of coupon entries.
 * Each entry has id, money, title, cou_man, shop name text, and start and end times. Null strings
 * read as "", a null count as a new CountBean and a null list as a fresh empty ArrayList; none of
 * these is stored back.
 */
package com.taltarex.sanheconsumer.bean;

import java.util.ArrayList;
import java.util.List;

public class CouponListBean {

    private CountBean count;
    private List<ListBean> list;

    public CountBean getCount() {
        return count == null ? new CountBean() : count;
    }

    public List<ListBean> getList() {
        return list == null ? new ArrayList<ListBean>() : list;
    }

    /**
     * The three counts are independent strings and are not derived from the list.
     */
    public static class CountBean {

        private String not_use;
        private String is_use;
        private String expired;

        public String getNot_use() {
            return not_use == null ? "" : not_use;
        }

        public String getIs_use() {
            return is_use == null ? "" : is_use;
        }

        public String getExpired() {
            return expired == null ? "" : expired;
        }
    }

    public static class ListBean {

        private String cou_id;
        private String cou_money;
        private String cou_title;
        private String cou_man;
        private String shop_name_txt;
        /**
         * Start and end times are plain strings, so any parsing or comparison of them happens
         * outside this class.
         */
        private String cou_start_time;
        private String cou_end_time;

        public String getCou_id() {
            return cou_id == null ? "" : cou_id;
        }

        public String getCou_money() {
            return cou_money == null ? "" : cou_money;
        }

        public String getCou_title() {
            return cou_title == null ? "" : cou_title;
        }

        public String getCou_man() {
            return cou_man == null ? "" : cou_man;
        }

        public String getShop_name_txt() {
            return shop_name_txt == null ? "" : shop_name_txt;
        }

        public String getCou_start_time() {
            return cou_start_time == null ? "" : cou_start_time;
        }

        public String getCou_end_time() {
            return cou_end_time == null ? "" : cou_end_time;
        }
    }
}
