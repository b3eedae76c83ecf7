/*
 * Holds an amount total, one address and a goods list whose entries have image, name, price and
 * number strings. The address carries province, city and area alongside province_name, city_name
 * and area_name, plus an address line. Getters map null strings to "", a null list to a fresh
 * empty ArrayList, and null nested objects to new instances that are not stored.
 */
package com.taltarex.sanheconsumer.bean;

import java.util.ArrayList;
import java.util.List;

public class CommitShopBean {

    private TotalBean total;
    private AddressBean address;
    private List<ListBean> list;

    public TotalBean getTotal() {
        return total == null ? new TotalBean() : total;
    }

    /**
     * If address is null, each call builds a new AddressBean whose getters all return "". So a
     * blank id can also mean there was no address object at all.
     */
    public AddressBean getAddress() {
        return address == null ? new AddressBean() : address;
    }

    public List<ListBean> getList() {
        return list == null ? new ArrayList<ListBean>() : list;
    }

    public static class TotalBean {

        /**
         * The amount is a string and must be parsed before use.
         */
        private String amount;

        public String getAmount() {
            return amount == null ? "" : amount;
        }
    }

    public static class AddressBean {

        private String id;
        private String consignee;
        private String phone;
        /**
         * province, city and area are kept apart from the matching _name fields. Nothing here
         * links a value to its name, so each must be read separately.
         */
        private String province;
        private String city;
        private String area;
        private String province_name;
        private String city_name;
        private String area_name;
        private String address;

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
    }

    public static class ListBean {

        private String image;
        private String goods_name;
        private String goods_price;
        private String goods_number;

        public String getImage() {
            return image == null ? "" : image;
        }

        public String getGoods_name() {
            return goods_name == null ? "" : goods_name;
        }

        public String getGoods_price() {
            return goods_price == null ? "" : goods_price;
        }

        public String getGoods_number() {
            return goods_number == null ? "" : goods_number;
        }
    }
}
