/*
 * Holds a list of users, each with a user id, a picture, a nick name, a last order time and an
 * order count, all as strings. Each getter turns null into "" or into a new empty list.
 */
package com.taltarex.sanheconsumer.bean;

import java.util.ArrayList;
import java.util.List;

public class MyClientBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list == null ? new ArrayList<ListBean>() : list;
    }

    public static class ListBean {

        private String user_id;
        private String user_picture;
        private String nick_name;
        /**
         * last_order_time and order_number are kept as the text given, and nothing here parses or
         * formats them.
         */
        private String last_order_time;
        private String order_number;

        public String getUser_id() {
            return user_id == null ? "" : user_id;
        }

        public String getUser_picture() {
            return user_picture == null ? "" : user_picture;
        }

        public String getNick_name() {
            return nick_name == null ? "" : nick_name;
        }

        public String getLast_order_time() {
            return last_order_time == null ? "" : last_order_time;
        }

        public String getOrder_number() {
            return order_number == null ? "" : order_number;
        }
    }
}
