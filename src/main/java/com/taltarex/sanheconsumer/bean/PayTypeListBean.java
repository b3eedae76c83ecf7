/*
 * Holds a list of payment methods, each with an icon and a name as strings and a select flag. The
 * flag defaults to false and changes only through setSelect.
 */
package com.taltarex.sanheconsumer.bean;

import java.util.ArrayList;
import java.util.List;

public class PayTypeListBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        // A null list returns a new list on each call, so select flags set on its items are lost.
        return list == null ? new ArrayList<ListBean>() : list;
    }

    public static class ListBean {

        private String pay_icon;
        private String pay_name;
        private boolean select;

        public String getPay_icon() {
            return pay_icon == null ? "" : pay_icon;
        }

        public String getPay_name() {
            return pay_name == null ? "" : pay_name;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
