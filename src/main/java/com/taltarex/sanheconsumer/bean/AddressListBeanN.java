/*
 * Holds a list of shipping addresses, each with consignee, phone, region fields and their names,
 * street address and default flag. Every getter replaces a missing field with an empty string, or
 * a missing list with a new empty list, so callers never see null. A list created this way is not
 * stored, so items added to it are lost.
 */
package com.taltarex.sanheconsumer.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AddressListBeanN {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list == null ? new ArrayList<ListBean>() : list;
    }

    /**
     * Implements Serializable, so a whole entry can travel in an Intent extra or a Bundle.
     */
    public static class ListBean implements Serializable {

        private String id;
        private String consignee;
        private String phone;
        private String province;
        private String city;
        private String area;
        private String province_name;
        private String city_name;
        private String area_name;
        private String address;
        private String is_default;

        public String getId() {
            return id == null ? "" : id;
        }

        public String getConsignee() {
            return consignee == null ? "" : consignee;
        }

        public String getPhone() {
            return phone == null ? "" : phone;
        }

        public String getProvince() {
            return province == null ? "" : province;
        }

        public String getCity() {
            return city == null ? "" : city;
        }

        public String getArea() {
            return area == null ? "" : area;
        }

        public String getProvince_name() {
            return province_name == null ? "" : province_name;
        }

        public String getCity_name() {
            return city_name == null ? "" : city_name;
        }

        public String getArea_name() {
            return area_name == null ? "" : area_name;
        }

        public String getAddress() {
            return address == null ? "" : address;
        }

        /**
         * is_default stays a string, so a missing flag reads as "" rather than false.
         */
        public String getIs_default() {
            return is_default == null ? "" : is_default;
        }
    }
}
