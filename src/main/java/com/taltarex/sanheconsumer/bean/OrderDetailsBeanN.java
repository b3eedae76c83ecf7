/*
 * Holds the full detail of one order under an info object: ids, order number, times, consignee,
 * address parts, status fields, amount, service provider fields and the list of goods. Getters
 * never return null: strings fall back to "", info to a new InfoBean and goods to a new empty
 * list, and none of these fallbacks is saved back. Each goods entry also carries a rating and an
 * evaluation message. Unlike the other fields, these two can be set, so a stored goods list can
 * collect per-item ratings.
 */
package com.taltarex.sanheconsumer.bean;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailsBeanN {

    private InfoBean info;

    public InfoBean getInfo() {
        // While the field is null, every call makes a new, empty InfoBean, so all values read from
        // it are "" and nothing added to its goods list is kept.
        return info == null ? new InfoBean() : info;
    }

    public static class InfoBean {

        private String id;
        private String order_sn;
        private String add_time;
        private String consignee;
        private String phone;
        /**
         * The address is stored as separate province, city, area and street parts, and nothing
         * here joins them into one line.
         */
        private String province_name;
        private String city_name;
        private String area_name;
        private String address;
        /**
         * status, pay_status and statusTxt are independent strings, and nothing here keeps the
         * text in step with the codes.
         */
        private String status;
        private String pay_status;
        private String statusTxt;
        private String msg;
        private String amount;
        private String service_time;
        private String refuse_reason;
        private String done_time;
        private String pay_time;
        private String fws_id;
        private String fws_name;
        private List<GoodsBean> goods;

        public String getId() {
            return id == null ? "" : id;
        }

        public String getOrder_sn() {
            return order_sn == null ? "" : order_sn;
        }

        public String getAdd_time() {
            return add_time == null ? "" : add_time;
        }

        public String getConsignee() {
            return consignee == null ? "" : consignee;
        }

        public String getPhone() {
            return phone == null ? "" : phone;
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

        public String getStatus() {
            return status == null ? "" : status;
        }

        public String getPay_status() {
            return pay_status == null ? "" : pay_status;
        }

        public String getStatusTxt() {
            return statusTxt == null ? "" : statusTxt;
        }

        public String getMsg() {
            return msg == null ? "" : msg;
        }

        public String getAmount() {
            return amount == null ? "" : amount;
        }

        public String getService_time() {
            return service_time == null ? "" : service_time;
        }

        public String getRefuse_reason() {
            return refuse_reason == null ? "" : refuse_reason;
        }

        public String getDone_time() {
            return done_time == null ? "" : done_time;
        }

        public String getPay_time() {
            return pay_time == null ? "" : pay_time;
        }

        public String getFws_id() {
            return fws_id == null ? "" : fws_id;
        }

        public String getFws_name() {
            return fws_name == null ? "" : fws_name;
        }

        public List<GoodsBean> getGoods() {
            // Only a non-null goods list is shared between calls, so ratings set on its items
            // persist. While the field is null, the returned list is new each time and its edits
            // are lost.
            return goods == null ? new ArrayList<GoodsBean>() : goods;
        }

        public static class GoodsBean {

            private String goods_id;
            private String image;
            private String goods_name;
            private String goods_price;
            private String goods_number;
            /**
             * rating and evaluateMsg have setters, so these two can change after the object is
             * filled, while the rest keep the values they were given.
             */
            private String rating;
            private String evaluateMsg;

            public String getGoods_id() {
                return goods_id == null ? "" : goods_id;
            }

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

            public String getRating() {
                return rating == null ? "" : rating;
            }

            /**
             * Stores the value as given, null included, and getRating() turns a null back into "".
             * For example, setRating(null) followed by getRating() returns "".
             */
            public void setRating(String rating) {
                this.rating = rating;
            }

            public String getEvaluateMsg() {
                return evaluateMsg == null ? "" : evaluateMsg;
            }

            /**
             * As with setRating, a null is stored unchanged and read back as "".
             */
            public void setEvaluateMsg(String evaluateMsg) {
                this.evaluateMsg = evaluateMsg;
            }
        }
    }
}
