/*
 * Carries the goods reviews and service reviews of one order to the server. The nested beans are
 * built with their constructors and passed to the outer constructor. Nothing in these classes
 * reads the values back, since none of them has a getter.
 */
package com.taltarex.sanheconsumer.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The reviews of one order, sent as JSON in the form field "comment" of set_order_comment:
 * {"goods":[{"goods_id","rating","content"}],"service":[{"fws_id","rating","content"}]}.
 */
public class EvaluateShopUploadBean {

    /**
     * The field names must match the JSON keys listed above, so renaming a field changes the
     * payload that is sent.
     */
    private List<GoodsBean> goods;
    private List<ServiceBean> service;

    public EvaluateShopUploadBean(List<GoodsBean> goods, List<ServiceBean> service) {
        this.goods = goods;
        this.service = service;
    }

    public static class GoodsBean {

        private String goods_id;
        private String rating;
        private String content;

        public GoodsBean(String goods_id, String rating, String content) {
            this.goods_id = goods_id;
            this.rating = rating;
            this.content = content;
        }
    }

    public static class ServiceBean {

        private String fws_id;
        private String rating;
        private String content;

        public ServiceBean(String fws_id, String rating, String content) {
            this.fws_id = fws_id;
            this.rating = rating;
            this.content = content;
        }
    }
}
