/*
 * Holds a list of referred users, each with an id, picture, nickname, child count, registration
 * time and child amount, all as strings. Getters replace null with an empty string. A null list is
 * replaced with a new empty list that is not stored, so changes to it are not kept.
 */
package com.taltarex.sanheconsumer.bean;

import java.util.ArrayList;
import java.util.List;

public class MyRecommendBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list == null ? new ArrayList<ListBean>() : list;
    }

    public static class ListBean {

        private String user_id;
        private String user_picture;
        private String nick_name;
        /**
         * child_count and child_amount stay as text, so a missing count reads as "" rather than
         * "0".
         */
        private String child_count;
        private String reg_time;
        private String child_amount;

        public String getUser_id() {
            return user_id == null ? "" : user_id;
        }

        public String getUser_picture() {
            return user_picture == null ? "" : user_picture;
        }

        public String getNick_name() {
            return nick_name == null ? "" : nick_name;
        }

        public String getChild_count() {
            return child_count == null ? "" : child_count;
        }

        public String getReg_time() {
            return reg_time == null ? "" : reg_time;
        }

        public String getChild_amount() {
            return child_amount == null ? "" : child_amount;
        }
    }
}
