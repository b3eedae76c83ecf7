/*
 * Holds, as one response, an address, goods grouped per shop, an invoice flag and a total. Getters
 * return a new empty bean, list or string in place of null, so a caller can read
 * getTotal().getOrder_amount() or getAddress().getId() without null checks. An empty id then means
 * that the address object or its id was missing.
 */
package com.taltarex.sanheconsumer.bean;

import java.util.ArrayList;
import java.util.List;

public class IntegralShopConvertBean {

    private AddressBean address;
    private List<GoodsBean> goods;
    private InvoiceBean invoice;
    private TotalBean total;

    public AddressBean getAddress() {
        return address == null ? new AddressBean() : address;
    }

    /**
     * The outer list has one entry per shop, and the shopGoods of each entry holds the goods lines
     * of that shop.
     */
    public List<GoodsBean> getGoods() {
        return goods == null ? new ArrayList<GoodsBean>() : goods;
    }

    public InvoiceBean getInvoice() {
        return invoice == null ? new InvoiceBean() : invoice;
    }

    public TotalBean getTotal() {
        return total == null ? new TotalBean() : total;
    }

    public static class AddressBean {

        private String id;
        private String consignee;
        private String mobile;
        private String desc;

        public String getId() {
            return id == null ? "" : id;
        }

        public String getConsignee() {
            return consignee == null ? "" : consignee;
        }

        public String getMobile() {
            return mobile == null ? "" : mobile;
        }

        public String getDesc() {
            return desc == null ? "" : desc;
        }
    }

    public static class GoodsBean {

        private String shopNmae;
        /**
         * The number and total of a shop group are given by the response, and nothing here sums
         * them from shopGoods.
         */
        private String number;
        private String total;
        private List<ShopGoodsBean> shopGoods;

        public String getShopNmae() {
            return shopNmae == null ? "" : shopNmae;
        }

        public String getNumber() {
            return number == null ? "" : number;
        }

        public String getTotal() {
            return total == null ? "" : total;
        }

        public List<ShopGoodsBean> getShopGoods() {
            return shopGoods == null ? new ArrayList<ShopGoodsBean>() : shopGoods;
        }

        /**
         * One goods line inside a shop group, with an image, a name, a price and a count, all as
         * strings.
         */
        public static class ShopGoodsBean {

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

    public static class InvoiceBean {

        /**
         * is_invoice is a string, not a boolean, and reads as "" when missing.
         */
        private String is_invoice;

        public String getIs_invoice() {
            return is_invoice == null ? "" : is_invoice;
        }
    }

    public static class TotalBean {

        /**
         * order_amount is the only field of the total and is kept as a string.
         */
        private String order_amount;

        public String getOrder_amount() {
            return order_amount == null ? "" : order_amount;
        }
    }
}
