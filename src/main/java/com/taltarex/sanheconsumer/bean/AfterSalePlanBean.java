/*
 * Lists the user's after-sale requests. Each entry pairs the request's id, number and apply time
 * with its status texts and the goods' thumbnail, name and returned quantity. Getters never return
 * null. A missing list comes back as a new empty list on each call, so changes made to it are not
 * kept.
 */
package com.taltarex.sanheconsumer.bean;

import java.util.ArrayList;
import java.util.List;

public class AfterSalePlanBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list == null ? new ArrayList<ListBean>() : list;
    }

    public static class ListBean {

        private String ret_id;
        private String return_sn;
        private String apply_time;
        private String agree_apply_text;
        /**
         * The field names follow the JSON keys, spelling included, because the bean is filled by
         * key name.
         */
        private String refound_status_text;
        private String goods_thumb;
        private String goods_name;
        private String return_number;

        public String getRet_id() {
            return ret_id == null ? "" : ret_id;
        }

        public String getReturn_sn() {
            return return_sn == null ? "" : return_sn;
        }

        public String getApply_time() {
            return apply_time == null ? "" : apply_time;
        }

        public String getAgree_apply_text() {
            return agree_apply_text == null ? "" : agree_apply_text;
        }

        public String getRefound_status_text() {
            return refound_status_text == null ? "" : refound_status_text;
        }

        public String getGoods_thumb() {
            return goods_thumb == null ? "" : goods_thumb;
        }

        public String getGoods_name() {
            return goods_name == null ? "" : goods_name;
        }

        public String getReturn_number() {
            return return_number == null ? "" : return_number;
        }
    }
}
