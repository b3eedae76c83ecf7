package com.taltarex.sanheconsumer.bean;

import java.io.Serializable;

public class AddressListBean {

    public static class ListBean implements Serializable {

        private String address_id;
        private String consignee;
        private String mobile;
        private String province;
        private String city;
        private String district;
        private String address;

        public String getAddress_id() {
            return address_id == null ? "" : address_id;
        }

        public String getConsignee() {
            return consignee == null ? "" : consignee;
        }

        public String getMobile() {
            return mobile == null ? "" : mobile;
        }

        public String getProvince() {
            return province == null ? "" : province;
        }

        public String getCity() {
            return city == null ? "" : city;
        }

        public String getDistrict() {
            return district == null ? "" : district;
        }

        public String getAddress() {
            return address == null ? "" : address;
        }
    }
}
