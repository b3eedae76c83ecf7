/*
 * Holds a list of time slots, each with a title, a status with message and countdown fields, a
 * selection flag and a list of goods. Each goods entry has an id, quantities, its own status type
 * with error and day fields, and goods info with an image, a name and a nested price pair. Getters
 * never return null: strings become "", lists become new empty lists and nested objects become new
 * instances, none of them stored back.
 */
package com.taltarex.sanheconsumer.bean;

import java.util.ArrayList;
import java.util.List;

public class SecKillTimeBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list == null ? new ArrayList<ListBean>() : list;
    }

    public static class ListBean {

        private String title;
        private StatusBean status;
        private List<GoodsListBean> goods_list;
        /**
         * select defaults to false and, alone among the slot fields, can be changed, through
         * setSelect.
         */
        private boolean select;

        public String getTitle() {
            return title == null ? "" : title;
        }

        public StatusBean getStatus() {
            return status == null ? new StatusBean() : status;
        }

        public List<GoodsListBean> getGoods_list() {
            return goods_list == null ? new ArrayList<GoodsListBean>() : goods_list;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public static class StatusBean {

            private String msg;
            private String countdown_prefix_msg;
            /**
             * The countdown timestamp stays a string and is never parsed here. A missing value
             * reads as "", so any number conversion has to cope with it.
             */
            private String countdown_timestamp;

            public String getMsg() {
                return msg == null ? "" : msg;
            }

            public String getCountdown_prefix_msg() {
                return countdown_prefix_msg == null ? "" : countdown_prefix_msg;
            }

            public String getCountdown_timestamp() {
                return countdown_timestamp == null ? "" : countdown_timestamp;
            }
        }

        public static class GoodsListBean {

            private String id;
            /**
             * sec_num and sold_goods_number are separate strings, and nothing here compares them
             * or works out what is left.
             */
            private String sec_num;
            private String sold_goods_number;
            private StatusBean status;
            private GoodsInfoBean goods_info;

            public String getId() {
                return id == null ? "" : id;
            }

            public String getSec_num() {
                return sec_num == null ? "" : sec_num;
            }

            public String getSold_goods_number() {
                return sold_goods_number == null ? "" : sold_goods_number;
            }

            /**
             * Returns the StatusBean declared just below, with error and day fields, not the
             * slot-level one with countdown fields. Inside GoodsListBean the inner name hides the
             * outer one.
             */
            public StatusBean getStatus() {
                return status == null ? new StatusBean() : status;
            }

            public GoodsInfoBean getGoods_info() {
                return goods_info == null ? new GoodsInfoBean() : goods_info;
            }

            /**
             * Shares its simple name with ListBean.StatusBean, so code outside has to write
             * GoodsListBean.StatusBean to tell the two apart.
             */
            public static class StatusBean {

                private String error;
                private String day;

                public String getError() {
                    return error == null ? "" : error;
                }

                public String getDay() {
                    return day == null ? "" : day;
                }
            }

            public static class GoodsInfoBean {

                private String goods_img;
                private String goods_name;
                private PriceBean price;

                public String getGoods_img() {
                    return goods_img == null ? "" : goods_img;
                }

                public String getGoods_name() {
                    return goods_name == null ? "" : goods_name;
                }

                public PriceBean getPrice() {
                    // A null price gives a new PriceBean whose price and warehouse_price both read
                    // as "".
                    return price == null ? new PriceBean() : price;
                }

                public static class PriceBean {

                    private String price;
                    private String warehouse_price;

                    public String getPrice() {
                        return price == null ? "" : price;
                    }

                    public String getWarehouse_price() {
                        return warehouse_price == null ? "" : warehouse_price;
                    }
                }
            }
        }
    }
}
