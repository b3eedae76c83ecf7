/*
 * Holds one order's number and money fields as strings, plus a nested lottery entry with a flag, a
 * title and a url. Null strings come back as empty strings, and a missing lottery comes back as a
 * new LotteryBean. A chained read such as getLottery().getUrl() therefore gives "" instead of
 * failing.
 */
package com.taltarex.sanheconsumer.bean;

public class OrderDetailsBean {

    private String order_sn;
    private String goods_amount;
    private String surplus;
    private String integral_money;
    private String coupons;
    private String discount;
    private String order_amount;
    private LotteryBean lottery;

    public String getOrder_sn() {
        return order_sn == null ? "" : order_sn;
    }

    public String getGoods_amount() {
        return goods_amount == null ? "" : goods_amount;
    }

    public String getSurplus() {
        return surplus == null ? "" : surplus;
    }

    public String getIntegral_money() {
        return integral_money == null ? "" : integral_money;
    }

    public String getCoupons() {
        return coupons == null ? "" : coupons;
    }

    public String getDiscount() {
        return discount == null ? "" : discount;
    }

    public String getOrder_amount() {
        return order_amount == null ? "" : order_amount;
    }

    public LotteryBean getLottery() {
        // The substitute LotteryBean is built on each call and not stored, so two calls return
        // different objects while the field is null.
        return lottery == null ? new LotteryBean() : lottery;
    }

    public static class LotteryBean {

        private String is_choujiang;
        private String title;
        private String url;

        public String getIs_choujiang() {
            return is_choujiang == null ? "" : is_choujiang;
        }

        public String getTitle() {
            return title == null ? "" : title;
        }

        public String getUrl() {
            return url == null ? "" : url;
        }
    }
}
