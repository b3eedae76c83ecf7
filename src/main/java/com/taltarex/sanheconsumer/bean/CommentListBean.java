/*
 * Holds a list of entries with order id, goods id, rec_id, thumbnail and name strings; each getter
 * returns "" in place of null.
 */
package com.taltarex.sanheconsumer.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CommentListBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list == null ? new ArrayList<ListBean>() : list;
    }

    /**
     * Only this nested class implements Serializable, not the outer holder. So single entries can
     * go through Java serialization, but the whole holder cannot.
     */
    public static class ListBean implements Serializable {

        private String order_id;
        private String goods_id;
        private String rec_id;
        private String goods_thumb;
        private String goods_name;

        public String getOrder_id() {
            return order_id == null ? "" : order_id;
        }

        public String getGoods_id() {
            return goods_id == null ? "" : goods_id;
        }

        public String getRec_id() {
            return rec_id == null ? "" : rec_id;
        }

        public String getGoods_thumb() {
            return goods_thumb == null ? "" : goods_thumb;
        }

        public String getGoods_name() {
            return goods_name == null ? "" : goods_name;
        }
    }
}
