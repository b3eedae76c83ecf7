/*
 * Details of one after-sale request: the goods of the order line, the request number and time, the
 * return type, refund and reason texts, the brief, the actual refund, the review status text, and
 * the return consignee, phone and address. Amounts and counts stay strings, as received. Getters
 * never return null.
 */
package com.taltarex.sanheconsumer.bean;

public class AfterSaleResultBean {

    private OrderGoodsBean order_goods;
    private String return_sn;
    private String apply_time;
    private String return_type_text;
    private String return_found_text;
    private String return_brief;
    private String cause_id_text;
    private String actual_return;
    private String agree_apply_text;
    private String consignee;
    private String phone;
    private String address;

    public OrderGoodsBean getOrder_goods() {
        // A missing order_goods yields a new empty OrderGoodsBean on each call, whose getters all
        // give empty strings. That object is not stored, so anything set on it cannot be read
        // back.
        return order_goods == null ? new OrderGoodsBean() : order_goods;
    }

    public String getReturn_sn() {
        return return_sn == null ? "" : return_sn;
    }

    public String getApply_time() {
        return apply_time == null ? "" : apply_time;
    }

    public String getReturn_type_text() {
        return return_type_text == null ? "" : return_type_text;
    }

    public String getReturn_found_text() {
        return return_found_text == null ? "" : return_found_text;
    }

    public String getReturn_brief() {
        return return_brief == null ? "" : return_brief;
    }

    public String getCause_id_text() {
        return cause_id_text == null ? "" : cause_id_text;
    }

    public String getActual_return() {
        return actual_return == null ? "" : actual_return;
    }

    public String getAgree_apply_text() {
        return agree_apply_text == null ? "" : agree_apply_text;
    }

    public String getConsignee() {
        return consignee == null ? "" : consignee;
    }

    public String getPhone() {
        return phone == null ? "" : phone;
    }

    public String getAddress() {
        return address == null ? "" : address;
    }

    /**
     * Goods of the order line in this request. This is a separate type from
     * AfterSaleStartPageBean's OrderGoodsBean and has no shop_name.
     */
    public static class OrderGoodsBean {

        private String goods_img;
        private String goods_name;
        private String goods_price;
        private String goods_number;

        public String getGoods_img() {
            return goods_img == null ? "" : goods_img;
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
    }
}
