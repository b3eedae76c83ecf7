/*
 * Lists buyer reviews on the goods details page. Each ListBean fills an item_shop_details_evaluate
 * row with a round avatar, user name, time, star rating and text. Review photos go into a nested
 * RecyclerView, which gets a fresh ShopEvaluateImgAdapter on a three-column grid at every bind.
 * The nested list is hidden when the review has no photos.
 */
package com.taltarex.sanheconsumer.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.bean.ShopDetailsCommentBean;
import com.taltarex.sanheconsumer.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：商品详情评价适配器
 */
public class ShopDetailsEvaluateAdapter extends BaseQuickAdapter<ShopDetailsCommentBean.ListBean, BaseViewHolder> {

    public ShopDetailsEvaluateAdapter(@Nullable List<ShopDetailsCommentBean.ListBean> data) {
        super(R.layout.item_shop_details_evaluate, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopDetailsCommentBean.ListBean item) {
        bindEvaluate(helper,item);
    }

    /**
     * 绑定评价内容
     */
    protected void bindEvaluate(BaseViewHolder helper, ShopDetailsCommentBean.ListBean shopCommentBean){
        GlideUtil.loadRoundnessImg(mContext, shopCommentBean.getUser_picture(), (ImageView) helper.getView(R.id.iv_shopDetailsEvaluate_evaluateIco_item));
        helper.setText(R.id.tv_shopDetailsEvaluate_evaluateName_item, shopCommentBean.getUsername());
        // Add time is shown as received. The next line parses rank with Integer.valueOf, so rank
        // must be a whole-number string such as "4".
        helper.setText(R.id.tv_shopDetailsEvaluate_evaluateTime_item, shopCommentBean.getAdd_time());
        ((SimpleRatingBar) helper.getView(R.id.mb_shopDetailsEvaluate_item)).setRating(Integer.valueOf(shopCommentBean.getRank()));
        helper.setText(R.id.tv_shopDetailsEvaluate_content_item,shopCommentBean.getContent());
        RecyclerView rvImage=(RecyclerView)helper.getView(R.id.recycler_shopDetailsEvaluate_img_item);
        // Both branches set visibility so a recycled row without photos does not show the previous
        // review's grid.
        if (shopCommentBean.getComment_img().size()>0){
            // The URLs are copied into a new list that is handed to the nested adapter.
            List<String> list=new ArrayList<>();
            for (String imgUrl:shopCommentBean.getComment_img()){
                list.add(imgUrl);
            }
            ShopEvaluateImgAdapter shopEvaluateImgAdapter=new ShopEvaluateImgAdapter(list);
            // With three spans per row, 5 photos lay out as a row of 3 and a row of 2.
            rvImage.setLayoutManager(new GridLayoutManager(mContext,3));
            rvImage.setAdapter(shopEvaluateImgAdapter);
            rvImage.setVisibility(View.VISIBLE);
        }else {
            rvImage.setVisibility(View.GONE);
        }
    }
}
