/*
 * Flat result with order id, order number, amount and is_balance_pay strings, each getter
 * returning "" when its field is null. is_balance_pay is text, so callers compare strings.
 */
package com.taltarex.sanheconsumer.bean;

public class CreateOrderBean {

    private String order_id;
    private String order_sn;
    private String order_amount;
    private String is_balance_pay;

    public String getOrder_id() {
        return order_id == null ? "" : order_id;
    }

    public String getOrder_sn() {
        return order_sn == null ? "" : order_sn;
    }

    public String getOrder_amount() {
        return order_amount == null ? "" : order_amount;
    }

    public String getIs_balance_pay() {
        return is_balance_pay == null ? "" : is_balance_pay;
    }
}
