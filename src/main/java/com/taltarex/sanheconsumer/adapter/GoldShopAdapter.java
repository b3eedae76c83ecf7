/*
 * Binds gold-coin goods rows into item_gold_shop, with the same fields and click targets as
 * GoldHomeHeadShopAdapter but its own layout. convert delegates to bindGoldShop.
 */
package com.taltarex.sanheconsumer.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.bean.GoldShopBean;
import com.taltarex.sanheconsumer.utils.GlideUtil;

import java.util.List;

public class GoldShopAdapter extends BaseQuickAdapter<GoldShopBean.ListBean, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, GoldShopBean.ListBean item) {
        bindGoldShop(helper, item);

    }

    public GoldShopAdapter(@Nullable List<GoldShopBean.ListBean> data) {
        super(R.layout.item_gold_shop, data);
    }

    protected void bindGoldShop(BaseViewHolder holder, GoldShopBean.ListBean data) {
        // Both the exchange button and the whole row are click targets, and the host's child-click
        // listener tells them apart by view id.
        holder.addOnClickListener(R.id.tv_goldShop_convert_item)
                .addOnClickListener(R.id.linear_goldShop_parent_item);
        holder.setText(R.id.tv_goldShop_name_item, data.getGoods_name());
        holder.getView(R.id.tv_goldShop_name_item).setSelected(true);
        GlideUtil.loadNormalImg(mContext, data.getActivity_thumb(), (ImageView) holder.getView(R.id.iv_goldShop_ico_item));
        holder.setText(R.id.tv_goldShop_stock_item, "库存:" + data.getNumber());
        // For example, a number of 5 and a price of 300 show as 库存:5 and 300金币.
        holder.setText(R.id.tv_goldShop_money_item, data.getPrice() + "金币");
    }

}
