/*
 * Binds reviews from ShopCommentBean into item_details_evaluate rows with nickname, time, star
 * rating and text. Unlike ShopDetailsEvaluateAdapter, which reads a different bean, it has no
 * avatar and no photo grid.
 */
package com.taltarex.sanheconsumer.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.bean.ShopCommentBean;

import java.util.List;

/**
 * Description：商品详情评价适配器
 */
public class ShopEvaluateAdapter extends BaseQuickAdapter<ShopCommentBean.ListBean, BaseViewHolder> {

    public ShopEvaluateAdapter(@Nullable List<ShopCommentBean.ListBean> data) {
        super(R.layout.item_details_evaluate, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopCommentBean.ListBean item) {
        bindEvaluate(helper,item);
    }

    /**
     * 绑定评价内容
     */
    protected void bindEvaluate(BaseViewHolder helper, ShopCommentBean.ListBean shopCommentBean){
        helper.setText(R.id.tv_shopEvaluate_evaluateName_item, shopCommentBean.getUser_nick());
        // The next line parses rating with Integer.valueOf, so "5" works, while "4.5" or an empty
        // string throws NumberFormatException.
        helper.setText(R.id.tv_shopEvaluate_evaluateTime_item, shopCommentBean.getAdd_time());
        ((SimpleRatingBar) helper.getView(R.id.mb_shopEvaluate_item)).setRating(Integer.valueOf(shopCommentBean.getRating()));
        helper.setText(R.id.tv_shopEvaluate_content_item,shopCommentBean.getContent());
    }
}
