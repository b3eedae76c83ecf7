/*
 * Gathers the types of a home page response as nested static classes, and the outer class has no
 * fields of its own. SectionBean is one module, and through the MultiItemEntity interface of the
 * com.chad adapter library its int type chooses the layout it is shown with. NavlistBean and
 * SeckillBean sit beside it, and SeckillBean and its InfoBean hold only the nested GoodsBean type.
 * Every getter replaces null with "", a new empty list or a new bean.
 */
package com.taltarex.sanheconsumer.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class HomePageBean {

    public static class SectionBean implements MultiItemEntity {

        /**
         * type is a primitive int, so a section with no type reads as 0, which falls outside
         * layouts 1 to 4.
         */
        private int type;
        private String pic;
        /**
         * list1, list2_1, list2_2 and list3_1 all hold entries with the keys of List1Bean, while
         * list3_2 and list4 hold goods with a nested price.
         */
        private List<List1Bean> list1;
        private List<List21Bean> list2_1;
        private List<List22Bean> list2_2;
        private List<List31Bean> list3_1;
        private List<List32Bean> list3_2;
        private List<List4Bean> list4;

        public String getPic() {
            return pic == null ? "" : pic;
        }

        /**
         * A null list comes back as a new empty list on each call, so code that adds to the result
         * does not change the section.
         */
        public List<List1Bean> getList1() {
            return list1 == null ? new ArrayList<List1Bean>() : list1;
        }

        public List<List21Bean> getList2_1() {
            return list2_1 == null ? new ArrayList<List21Bean>() : list2_1;
        }

        public List<List22Bean> getList2_2() {
            return list2_2 == null ? new ArrayList<List22Bean>() : list2_2;
        }

        public List<List31Bean> getList3_1() {
            return list3_1 == null ? new ArrayList<List31Bean>() : list3_1;
        }

        public List<List32Bean> getList3_2() {
            return list3_2 == null ? new ArrayList<List32Bean>() : list3_2;
        }

        public List<List4Bean> getList4() {
            return list4 == null ? new ArrayList<List4Bean>() : list4;
        }

        /**
         * Module layout 1 to 4, from the section's "type".
         */
        @Override
        public int getItemType() {
            return type;
        }

        /**
         * An entry with a picture, a type, a name, a value and keywords. Its type is a string,
         * unlike the int type of the section.
         */
        public static class List1Bean {

            private String pic;
            private String type;
            private String name;
            private String value;
            private String keywords;

            public String getPic() {
                return pic == null ? "" : pic;
            }

            public String getType() {
                return type == null ? "" : type;
            }

            public String getName() {
                return name == null ? "" : name;
            }

            public String getValue() {
                return value == null ? "" : value;
            }

            public String getKeywords() {
                return keywords == null ? "" : keywords;
            }
        }

        /** Same keys as List1Bean. */
        public static class List21Bean extends List1Bean {
        }

        /** Same keys as List1Bean. */
        public static class List22Bean extends List1Bean {
        }

        /** Same keys as List1Bean. */
        public static class List31Bean extends List1Bean {
        }

        /**
         * A goods entry for list3_2. Its price and market price sit in a nested PriceBean, unlike
         * List4Bean, whose PriceBean has only a price.
         */
        public static class List32Bean {

            private String goods_id;
            private String goods_img;
            private PriceBean price;

            public String getGoods_id() {
                return goods_id == null ? "" : goods_id;
            }

            public String getGoods_img() {
                return goods_img == null ? "" : goods_img;
            }

            /**
             * A missing price gives a new PriceBean whose two getters return "", so
             * getPrice().getPrice() is never null.
             */
            public PriceBean getPrice() {
                return price == null ? new PriceBean() : price;
            }

            public static class PriceBean {

                private String price;
                private String market_price;

                public String getPrice() {
                    return price == null ? "" : price;
                }

                public String getMarket_price() {
                    return market_price == null ? "" : market_price;
                }
            }
        }

        /**
         * A goods entry for list4 that has a name and a number besides its id, image and price.
         */
        public static class List4Bean {

            private String goods_id;
            private String goods_img;
            private String goods_name;
            private String number;
            private PriceBean price;

            public String getGoods_id() {
                return goods_id == null ? "" : goods_id;
            }

            public String getGoods_img() {
                return goods_img == null ? "" : goods_img;
            }

            public String getGoods_name() {
                return goods_name == null ? "" : goods_name;
            }

            public String getNumber() {
                return number == null ? "" : number;
            }

            public PriceBean getPrice() {
                return price == null ? new PriceBean() : price;
            }

            public static class PriceBean {

                private String price;

                public String getPrice() {
                    return price == null ? "" : price;
                }
            }
        }
    }

    /**
     * A pair of a picture and a name, the same shape as MeCentreBean.MenuBean but a separate type.
     */
    public static class NavlistBean {

        private String pic;
        private String name;

        public String getPic() {
            return pic == null ? "" : pic;
        }

        public String getName() {
            return name == null ? "" : name;
        }
    }

    /**
     * SeckillBean and InfoBean carry no fields and serve only to hold the GoodsBean type.
     */
    public static class SeckillBean {

        public static class InfoBean {

            public static class GoodsBean {

                private String img;
                private PriceBean price;

                public String getImg() {
                    return img == null ? "" : img;
                }

                public PriceBean getPrice() {
                    return price == null ? new PriceBean() : price;
                }

                /**
                 * warehouse_price sits beside price, and both are strings that read as "" when
                 * absent.
                 */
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
