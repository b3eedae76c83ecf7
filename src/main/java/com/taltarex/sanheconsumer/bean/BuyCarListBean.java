/*
 * Two-level structure: a list of shops, each with name, checked count and checked subtotal
 * strings, a goods list and a select flag. Each goods entry carries cart id, goods id, name,
 * image, price and number, plus is_checked and is_gift strings. All getters map null to "" or to a
 * fresh empty ArrayList. select is the only field with a setter.
 */
package com.taltarex.sanheconsumer.bean;

import java.util.ArrayList;
import java.util.List;

public class BuyCarListBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list == null ? new ArrayList<ListBean>() : list;
    }

    public static class ListBean {

        private String shop_name;
        private String checked_count;
        private String checked_sub_total;
        private List<GoodsListBean> goods_list;
        /**
         * This primitive boolean starts false and changes only through setSelect. Nothing in this
         * class keeps it in step with the goods' is_checked strings.
         */
        private boolean select;

        public String getShop_name() {
            return shop_name == null ? "" : shop_name;
        }

        public String getChecked_count() {
            return checked_count == null ? "" : checked_count;
        }

        public String getChecked_sub_total() {
            return checked_sub_total == null ? "" : checked_sub_total;
        }

        /**
         * A null goods list returns a new ArrayList on every call that is never stored, so changes
         * made through it do not persist.
         */
        public List<GoodsListBean> getGoods_list() {
            return goods_list == null ? new ArrayList<GoodsListBean>() : goods_list;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public static class GoodsListBean {

            private String cart_id;
            private String goods_id;
            private String goods_name;
            private String goods_img;
            private String goods_price;
            private String goods_number;
            private String is_checked;
            private String is_gift;

            public String getCart_id() {
                return cart_id == null ? "" : cart_id;
            }

            public String getGoods_id() {
                return goods_id == null ? "" : goods_id;
            }

            public String getGoods_name() {
                return goods_name == null ? "" : goods_name;
            }

            public String getGoods_img() {
                return goods_img == null ? "" : goods_img;
            }

            public String getGoods_price() {
                return goods_price == null ? "" : goods_price;
            }

            public String getGoods_number() {
                return goods_number == null ? "" : goods_number;
            }

            public String getIs_checked() {
                return is_checked == null ? "" : is_checked;
            }

            /**
             * Like is_checked, this is a string flag, and an absent value reads as "".
             */
            public String getIs_gift() {
                return is_gift == null ? "" : is_gift;
            }
        }
    }
}
