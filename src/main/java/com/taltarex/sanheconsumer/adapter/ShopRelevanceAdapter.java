/*
 * Fills the linked-goods list on the goods details page from LinkGoodsBean. Each
 * item_shop_relevance row shows a thumbnail with placeholder, a name and a price. Like
 * ShopGuessLikeAdapter, it registers the row and its add-to-cart icon as separate child-click
 * targets.
 */
package com.taltarex.sanheconsumer.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.bean.ShopDetailsBean;
import com.taltarex.sanheconsumer.utils.GlideUtil;

import java.util.List;

/**
 * Description：商品关联商品适配器
 */
public class ShopRelevanceAdapter extends BaseQuickAdapter<ShopDetailsBean.LinkGoodsBean, BaseViewHolder> {

    public ShopRelevanceAdapter(@Nullable List<ShopDetailsBean.LinkGoodsBean> data) {
        super(R.layout.item_shop_relevance, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopDetailsBean.LinkGoodsBean item) {
        bindRelevance(helper,item);
    }

    /**
     * 绑定商品信息
     */
    protected void bindRelevance(BaseViewHolder helper, ShopDetailsBean.LinkGoodsBean linkGoodsBean){
        helper.addOnClickListener(R.id.linear_shopRelevance_parent_item).addOnClickListener(R.id.iv_shopRelevance_addBuyCar_item);
        // The picture comes from goods_thumb, not goods_img.
        GlideUtil.loadNormalImg(mContext,linkGoodsBean.getGoods_thumb(), (ImageView) helper.getView(R.id.iv_shopRelevance_ico_item),R.drawable.shop_placeholder_ico);
        helper.setText(R.id.tv_shopRelevance_name_item,linkGoodsBean.getGoods_name());
        // Price is nested: the bean's price object holds the string shown after "￥".
        helper.setText(R.id.tv_shopRelevance_price_item, "￥"+linkGoodsBean.getPrice().getPrice());
    }
}
