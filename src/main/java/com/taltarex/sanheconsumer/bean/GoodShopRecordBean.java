/*
 * Holds a list of records, each a date, a number and a money amount as strings. Null fields come
 * back as "", and a null list comes back as a new empty list.
 */
package com.taltarex.sanheconsumer.bean;

import java.util.ArrayList;
import java.util.List;

public class GoodShopRecordBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list == null ? new ArrayList<ListBean>() : list;
    }

    public static class ListBean {

        private String date;
        private String number;
        private String money;

        public String getDate() {
            return date == null ? "" : date;
        }

        public String getNumber() {
            return number == null ? "" : number;
        }

        public String getMoney() {
            return money == null ? "" : money;
        }
    }
}
