/*
 * Groups brand info, three count strings and a category list. When the info or total field is
 * null, its getter returns a new empty instance that is not stored. So each call yields a fresh
 * object whose own getters give "".
 */
package com.taltarex.sanheconsumer.bean;

import java.util.ArrayList;
import java.util.List;

public class BrandDetailsBean {

    private InfoBean info;
    private TotalBean total;
    private List<CatsBean> cats;

    public InfoBean getInfo() {
        return info == null ? new InfoBean() : info;
    }

    /**
     * The counts arrive as strings, and a missing count reads as "". Integer.parseInt("") throws
     * NumberFormatException, so check before parsing.
     */
    public TotalBean getTotal() {
        return total == null ? new TotalBean() : total;
    }

    /**
     * A null category list yields a new empty ArrayList that is not kept, so items added to it are
     * lost.
     */
    public List<CatsBean> getCats() {
        return cats == null ? new ArrayList<CatsBean>() : cats;
    }

    public static class InfoBean {

        private String brand_logo;
        private String brand_name;

        public String getBrand_logo() {
            return brand_logo == null ? "" : brand_logo;
        }

        public String getBrand_name() {
            return brand_name == null ? "" : brand_name;
        }
    }

    public static class TotalBean {

        private String count_all;
        private String count_new;
        private String count_hot;

        public String getCount_all() {
            return count_all == null ? "" : count_all;
        }

        public String getCount_new() {
            return count_new == null ? "" : count_new;
        }

        public String getCount_hot() {
            return count_hot == null ? "" : count_hot;
        }
    }

    public static class CatsBean {

        private String cat_id;
        private String cat_name;

        public String getCat_id() {
            return cat_id == null ? "" : cat_id;
        }

        public String getCat_name() {
            return cat_name == null ? "" : cat_name;
        }
    }
}
