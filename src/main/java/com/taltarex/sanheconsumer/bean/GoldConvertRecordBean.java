/*
 * Holds a list of records, each with a goods name, an order number, an add time and two status
 * strings. Every getter turns a null field into an empty string or an empty list, so callers need
 * no null checks.
 */
package com.taltarex.sanheconsumer.bean;

import java.util.ArrayList;
import java.util.List;

public class GoldConvertRecordBean {

    private List<ListBean> list;

    /**
     * When list is null, each call returns a new empty list that is not stored, so items added to
     * it are lost.
     */
    public List<ListBean> getList() {
        return list == null ? new ArrayList<ListBean>() : list;
    }

    public static class ListBean {

        private String goods_name;
        private String order_sn;
        private String add_time;
        private String status;
        private String statusTxt;

        public String getGoods_name() {
            return goods_name == null ? "" : goods_name;
        }

        public String getOrder_sn() {
            return order_sn == null ? "" : order_sn;
        }

        public String getAdd_time() {
            return add_time == null ? "" : add_time;
        }

        public String getStatus() {
            return status == null ? "" : status;
        }

        public String getStatusTxt() {
            return statusTxt == null ? "" : statusTxt;
        }
    }
}
