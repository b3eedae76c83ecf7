/*
 * Two-level brand list: each entry pairs a letter with its brands, and every brand carries id,
 * name and logo strings. Null strings read as "", and null lists read as a fresh empty ArrayList
 * that is not stored back.
 */
package com.taltarex.sanheconsumer.bean;

import java.util.ArrayList;
import java.util.List;

public class BrandListDataBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list == null ? new ArrayList<ListBean>() : list;
    }

    public static class ListBean {

        private String letter;
        private List<ListsBean> lists;

        public String getLetter() {
            return letter == null ? "" : letter;
        }

        /**
         * A letter with no lists still yields an empty list, so a loop over it runs zero times
         * instead of throwing NullPointerException.
         */
        public List<ListsBean> getLists() {
            return lists == null ? new ArrayList<ListsBean>() : lists;
        }

        public static class ListsBean {

            private String brand_id;
            private String brand_name;
            private String brand_logo;

            public String getBrand_id() {
                return brand_id == null ? "" : brand_id;
            }

            public String getBrand_name() {
                return brand_name == null ? "" : brand_name;
            }

            public String getBrand_logo() {
                return brand_logo == null ? "" : brand_logo;
            }
        }
    }
}
