/*
 * Shows one review photo per cell: each URL string is loaded into the row's ImageView through
 * GlideUtil. ShopDetailsEvaluateAdapter creates one of these per review on a three-column grid.
 */
package com.taltarex.sanheconsumer.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.utils.GlideUtil;

import java.util.List;

/**
 * Description：商品详情评价图片
 */
public class ShopEvaluateImgAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    public ShopEvaluateImgAdapter(@Nullable List<String> data) {
        super(R.layout.item_shop_evaluate_img, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        bindImage(helper,item);
    }

    /**
     * 绑定图片
     */
    protected void bindImage(BaseViewHolder helper, String image){
        // No placeholder drawable is passed here.
        GlideUtil.loadNormalImg(mContext,image,(ImageView) helper.getView(R.id.iv_shopEvaluateImg_item));
    }
}
