/*
 * Holds a list of products, each with an id, image, title and price as strings. Getters map null
 * to an empty string, so a missing price reads as "" rather than zero. A null list becomes a new
 * empty list that is not saved.
 */
package com.taltarex.sanheconsumer.bean;

import java.util.ArrayList;
import java.util.List;

public class ProductBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list == null ? new ArrayList<ListBean>() : list;
    }

    public static class ListBean {

        private String id;
        private String image;
        private String title;
        private String price;

        public String getId() {
            return id == null ? "" : id;
        }

        public String getImage() {
            return image == null ? "" : image;
        }

        public String getTitle() {
            return title == null ? "" : title;
        }

        public String getPrice() {
            return price == null ? "" : price;
        }
    }
}
