/*
 * Defines two nested types and has no fields of its own. BaseBean holds a user's picture, nick
 * name, phone, province and city, and MenuBean holds a picture and a name. Getters return "" for
 * null fields.
 */
package com.taltarex.sanheconsumer.bean;

import java.io.Serializable;

public class MeCentreBean {

    /**
     * Only BaseBean implements Serializable, so it can go through Java serialization while
     * MenuBean cannot.
     */
    public static class BaseBean implements Serializable {

        private String user_picture;
        private String nick_name;
        private String mobile_phone;
        private String province;
        private String city;

        public String getUser_picture() {
            return user_picture == null ? "" : user_picture;
        }

        public String getNick_name() {
            return nick_name == null ? "" : nick_name;
        }

        public String getMobile_phone() {
            return mobile_phone == null ? "" : mobile_phone;
        }

        public String getProvince() {
            return province == null ? "" : province;
        }

        public String getCity() {
            return city == null ? "" : city;
        }
    }

    public static class MenuBean {

        private String pic;
        private String name;

        public String getPic() {
            return pic == null ? "" : pic;
        }

        public String getName() {
            return name == null ? "" : name;
        }
    }
}
