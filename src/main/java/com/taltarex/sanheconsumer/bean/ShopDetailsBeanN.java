/*
 * Holds one item's details under an info object: image, title, price, number, sold count and
 * content text. Getters return "" for null strings. getInfo() returns a new InfoBean when info is
 * null, so every field then reads as "".
 */
package com.taltarex.sanheconsumer.bean;

public class ShopDetailsBeanN {

    private InfoBean info;

    public InfoBean getInfo() {
        return info == null ? new InfoBean() : info;
    }

    public static class InfoBean {

        private String image;
        private String title;
        private String price;
        /**
         * number and sold_number are separate strings, and nothing here relates one to the other.
         */
        private String number;
        private String sold_number;
        private String content;

        public String getImage() {
            return image == null ? "" : image;
        }

        public String getTitle() {
            return title == null ? "" : title;
        }

        public String getPrice() {
            return price == null ? "" : price;
        }

        public String getNumber() {
            return number == null ? "" : number;
        }

        public String getSold_number() {
            return sold_number == null ? "" : sold_number;
        }

        public String getContent() {
            return content == null ? "" : content;
        }
    }
}
