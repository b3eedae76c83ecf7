/*
 * Data for starting an after-sale request: the goods being returned, plus lists of service types
 * and reasons to choose from. Each choice has a writable select flag, false by default, for
 * marking the chosen item on the client.
 */
package com.taltarex.sanheconsumer.bean;

import java.util.ArrayList;
import java.util.List;

public class AfterSaleStartPageBean {

    private OrderGoodsBean order_goods;
    private List<ServicelistBean> servicelist;
    private List<CauselistBean> causelist;

    public OrderGoodsBean getOrder_goods() {
        return order_goods == null ? new OrderGoodsBean() : order_goods;
    }

    public List<ServicelistBean> getServicelist() {
        // A missing list is returned as a new empty list each time, so select flags set on its
        // items are lost. Only a list that came with the data keeps them.
        return servicelist == null ? new ArrayList<ServicelistBean>() : servicelist;
    }

    public List<CauselistBean> getCauselist() {
        return causelist == null ? new ArrayList<CauselistBean>() : causelist;
    }

    public static class OrderGoodsBean {

        private String goods_img;
        private String goods_name;
        private String goods_price;
        private String goods_number;
        private String shop_name;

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

        public String getShop_name() {
            return shop_name == null ? "" : shop_name;
        }
    }

    /**
     * Service types use the same cause_id and cause_name keys as reasons, so both lists are read
     * the same way even though their classes are separate.
     */
    public static class ServicelistBean {

        private String cause_id;
        private String cause_name;
        private boolean select;

        public String getCause_id() {
            return cause_id == null ? "" : cause_id;
        }

        public String getCause_name() {
            return cause_name == null ? "" : cause_name;
        }

        public boolean isSelect() {
            return select;
        }

        /**
         * Nothing here clears the flags on other items, so keeping a single choice per list is up
         * to the caller.
         */
        public void setSelect(boolean select) {
            this.select = select;
        }
    }

    public static class CauselistBean {

        private String cause_id;
        private String cause_name;
        private boolean select;

        public String getCause_id() {
            return cause_id == null ? "" : cause_id;
        }

        public String getCause_name() {
            return cause_name == null ? "" : cause_name;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
