/*
 * Holds a list of comments, each with a nickname, time, rating and text as strings. Getters return
 * "" for null strings, so a missing rating reads as "" rather than a number. A null list becomes a
 * new empty list that is not saved.
 */
package com.taltarex.sanheconsumer.bean;

import java.util.ArrayList;
import java.util.List;

public class ShopCommentBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list == null ? new ArrayList<ListBean>() : list;
    }

    public static class ListBean {

        private String user_nick;
        private String add_time;
        private String rating;
        private String content;

        public String getUser_nick() {
            return user_nick == null ? "" : user_nick;
        }

        public String getAdd_time() {
            return add_time == null ? "" : add_time;
        }

        public String getRating() {
            return rating == null ? "" : rating;
        }

        public String getContent() {
            return content == null ? "" : content;
        }
    }
}
