/*
 * Holds a list of bank card entries. Each entry has bank name, account number and agreement id
 * strings, plus a select flag. Every getter turns a null field into "" or a fresh empty list.
 */
package com.taltarex.sanheconsumer.bean;

import java.util.ArrayList;
import java.util.List;

public class BankCardListBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list == null ? new ArrayList<ListBean>() : list;
    }

    public static class ListBean {

        private String bankname;
        private String acctno;
        private String agreeid;
        /**
         * This is the only field with a setter. It is primitive, so it reads false until setSelect
         * changes it.
         */
        private boolean select;

        public String getBankname() {
            return bankname == null ? "" : bankname;
        }

        public String getAcctno() {
            return acctno == null ? "" : acctno;
        }

        public String getAgreeid() {
            return agreeid == null ? "" : agreeid;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
