/*
 * Renders recommended orders as rows showing the order number, nick name, a goods summary and then
 * the totals. convert casts each item to RecommendOrderBean.ListBean before binding, so the list
 * must hold only that type.
 */
package com.taltarex.sanheconsumer.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.bean.RecommendOrderBean;

import java.util.List;

/**
 * 推荐订单列表
 */
public class RecommendOrderAdapter extends BaseQuickAdapter {
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        RecommendOrderBean.ListBean listBean = (RecommendOrderBean.ListBean) item;
        bindRecommendOrder(helper, listBean);
    }

    public RecommendOrderAdapter(@Nullable List data) {
        super(R.layout.item_recommend_order, data);
    }

    /*绑定我的推荐列表*/
    protected void bindRecommendOrder(BaseViewHolder baseViewHolder, RecommendOrderBean.ListBean listItem) {
        baseViewHolder.setText(R.id.tv_recommendOrder_orderNum_item, listItem.getOrder_sn());
        baseViewHolder.setText(R.id.tv_recommendOrder_firmName_item, listItem.getNick_name());
        // Goods are joined as "name X count" lines, for example "Tea X 3\nCup X 1\n", and the last
        // newline is then cut off. The empty-list branch avoids substring(0, -1) and clears text
        // left by a reused row. getGoods() must not return null.
        if (listItem.getGoods().size() > 0) {
            String goodsName = "";
            for (RecommendOrderBean.ListBean.GoodsBean shopItem : listItem.getGoods()) {    //赋值商品列表字符串，合并成一个
                goodsName += shopItem.getGoods_name() + " X " + shopItem.getGoods_number() + "\n";
            }
            baseViewHolder.setText(R.id.tv_recommendOrder_shopName_item, goodsName.substring(0, goodsName.length() - 1));
        }else {
            baseViewHolder.setText(R.id.tv_recommendOrder_shopName_item, "");
        }
        baseViewHolder.setText(R.id.tv_recommendOrder_allPrice_item,"总金额：" + listItem.getGoods_amount());
        baseViewHolder.setText(R.id.tv_recommendOrder_sale_item,"使用积分：："+listItem.getIntegral_money() +"  使用优惠券："+listItem.getCoupons());
        baseViewHolder.setText(R.id.tv_recommendOrder_sale2_item,"折扣/满减：" + listItem.getDiscount());
        // The payable line reads order_amount, while the total line above reads goods_amount.
        baseViewHolder.setText(R.id.tv_recommendOrder_truePrice_item,"应付金额：" + listItem.getOrder_amount());

    }

}
