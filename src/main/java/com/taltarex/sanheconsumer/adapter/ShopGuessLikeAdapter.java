/*
 * Fills the "guess you like" goods list. Each GuessLikeBean fills an item_shop_guess_like row with
 * image, name and price. Two tap targets are registered, the whole row and the add-to-cart icon,
 * and the host's child-click listener tells them apart by view id.
 */
package com.taltarex.sanheconsumer.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.bean.GuessLikeBean;
import com.taltarex.sanheconsumer.utils.GlideUtil;

import java.util.List;

/**
 * Description：猜你喜欢适配器
 */
public class ShopGuessLikeAdapter extends BaseQuickAdapter<GuessLikeBean.ListBean, BaseViewHolder> {

    public ShopGuessLikeAdapter(@Nullable List<GuessLikeBean.ListBean> data) {
        super(R.layout.item_shop_guess_like, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GuessLikeBean.ListBean item) {
        bindGuessLike(helper,item);
    }

    /**
     * 绑定商品信息
     */
    protected void bindGuessLike(BaseViewHolder helper, GuessLikeBean.ListBean guessLikeBean){
        // Both ids are registered on every bind; a tap on the icon is reported with the icon's id,
        // not the parent row's id.
        helper.addOnClickListener(R.id.linear_shopGuessList_parent_item).addOnClickListener(R.id.iv_shopGuessList_addBuyCar_item);
        GlideUtil.loadNormalImg(mContext,guessLikeBean.getGoods_img(), (ImageView) helper.getView(R.id.iv_shopGuessList_ico_item),R.drawable.shop_placeholder_ico);
        helper.setText(R.id.tv_shopGuessList_name_item,guessLikeBean.getGoods_name());
        // Price is shown as received with a "￥" prefix, so "29.90" becomes "￥29.90".
        helper.setText(R.id.tv_shopGuessList_price_item, "￥"+guessLikeBean.getPrice());
    }
}
