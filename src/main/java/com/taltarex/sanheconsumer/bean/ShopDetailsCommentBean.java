/*
 * Holds a list of comments, each with a user picture, name, time, rank, content and a list of
 * image strings. Getters turn null strings into "" and null lists into new empty lists, none of
 * them saved back.
 */
package com.taltarex.sanheconsumer.bean;

import java.util.ArrayList;
import java.util.List;

public class ShopDetailsCommentBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list == null ? new ArrayList<ListBean>() : list;
    }

    public static class ListBean {

        private String user_picture;
        private String username;
        private String add_time;
        private String rank;
        private String content;
        private List<String> comment_img;

        public String getUser_picture() {
            return user_picture == null ? "" : user_picture;
        }

        public String getUsername() {
            return username == null ? "" : username;
        }

        public String getAdd_time() {
            return add_time == null ? "" : add_time;
        }

        public String getRank() {
            return rank == null ? "" : rank;
        }

        public String getContent() {
            return content == null ? "" : content;
        }

        public List<String> getComment_img() {
            // A comment with no images yields an empty list here, so a loop over it runs zero
            // times. The list is new on each call while the field is null.
            return comment_img == null ? new ArrayList<String>() : comment_img;
        }
    }
}
