/*
 * Holds a list of entries, each with a message, a type, an amount and a balance, all kept as
 * strings. Each getter returns an empty string or an empty list in place of null.
 */
package com.taltarex.sanheconsumer.bean;

import java.util.ArrayList;
import java.util.List;

public class GoldDetailsBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list == null ? new ArrayList<ListBean>() : list;
    }

    public static class ListBean {

        private String msg;
        private String type;
        private String amount;
        /**
         * Amount and balance stay strings, so any sum needs parsing first.
         */
        private String balance;

        public String getMsg() {
            return msg == null ? "" : msg;
        }

        public String getType() {
            return type == null ? "" : type;
        }

        public String getAmount() {
            return amount == null ? "" : amount;
        }

        public String getBalance() {
            return balance == null ? "" : balance;
        }
    }
}
