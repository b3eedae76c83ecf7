/*
 * Holds one shop's name, phone, address, registration time and image as strings. Each getter
 * returns an empty string in place of null, so a missing field shows as blank text.
 */
package com.taltarex.sanheconsumer.bean;

public class MyRecommendDetailsBean {

    private String shop_name;
    private String shop_phone;
    private String address;
    private String reg_time;
    private String mentou_img;

    public String getShop_name() {
        return shop_name == null ? "" : shop_name;
    }

    public String getShop_phone() {
        return shop_phone == null ? "" : shop_phone;
    }

    public String getAddress() {
        return address == null ? "" : address;
    }

    public String getReg_time() {
        return reg_time == null ? "" : reg_time;
    }

    public String getMentou_img() {
        return mentou_img == null ? "" : mentou_img;
    }
}
