/*
 * Holds coupons under two levels: the top field is a ListBean object whose own list holds the
 * coupon entries, reached through getList().getList(). Each coupon carries an id, amounts, a
 * title, shop text, start and end times, and the two flags is_select and is_checked. Only
 * is_checked can be changed.
 */
package com.taltarex.sanheconsumer.bean;

import java.util.ArrayList;
import java.util.List;

public class SelectCouponBean {

    private ListBean list;

    public ListBean getList() {
        // While the field is null, a new empty ListBean is returned, so getList().getList() yields
        // an empty list rather than failing.
        return list == null ? new ListBean() : list;
    }

    public static class ListBean {

        private List<ListBeanChild> list;

        public List<ListBeanChild> getList() {
            return list == null ? new ArrayList<ListBeanChild>() : list;
        }

        public static class ListBeanChild {

            private String uc_id;
            private String cou_money;
            private String cou_title;
            private String cou_man;
            private String shop_name_txt;
            private String cou_start_time;
            private String cou_end_time;
            private String is_select;
            private String is_checked;

            public String getUc_id() {
                return uc_id == null ? "" : uc_id;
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

            public String getIs_select() {
                return is_select == null ? "" : is_select;
            }

            public String getIs_checked() {
                return is_checked == null ? "" : is_checked;
            }

            /**
             * The flag is a string and is stored as passed; a null reads back as "" through
             * getIs_checked().
             */
            public void setIs_checked(String is_checked) {
                this.is_checked = is_checked;
            }
        }
    }
}
