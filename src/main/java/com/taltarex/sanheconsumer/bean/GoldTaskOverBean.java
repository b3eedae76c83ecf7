/*
 * Holds a list of entries that carry only an act_id. A null list or id reads as an empty list or
 * "".
 */
package com.taltarex.sanheconsumer.bean;

import java.util.ArrayList;
import java.util.List;

public class GoldTaskOverBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list == null ? new ArrayList<ListBean>() : list;
    }

    public static class ListBean {

        private String act_id;

        public String getAct_id() {
            return act_id == null ? "" : act_id;
        }
    }
}
