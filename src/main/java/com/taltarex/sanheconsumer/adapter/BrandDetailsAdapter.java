/*
 * Lists goods from a brand's shop with image, name, price and suggested retail price. The whole
 * row, the call icon and the cart icon are registered so the hosting screen can tell them apart in
 * its child-click listener.
 */
package com.taltarex.sanheconsumer.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.bean.BrandShopBean;
import com.taltarex.sanheconsumer.utils.GlideUtil;

import java.util.List;

public class BrandDetailsAdapter extends BaseQuickAdapter {

    public BrandDetailsAdapter(@Nullable List data) {
        super(R.layout.item_brand_details, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (BrandShopBean.ListBean) item);
    }

    protected void bindItem(BaseViewHolder helper, BrandShopBean.ListBean item) {
        helper.addOnClickListener(R.id.linear_brandDetails_parent_item)
                .addOnClickListener(R.id.iv_brandDetails_call_item)
                .addOnClickListener(R.id.iv_brandDetails_buyCar_item);

        GlideUtil.loadNormalImg(mContext,item.getGoods_img()
                ,(ImageView) helper.getView(R.id.iv_brandDetails_ico_item),R.drawable.shop_placeholder_ico);

        helper.setText(R.id.tv_brandDetails_name_item,item.getGoods_name());
        // Both prices come from the shop_price object, so a null shop_price would throw here. A
        // price of "9.9" shows as "￥9.9".
        helper.setText(R.id.tv_brandDetails_price_item,"￥"+item.getShop_price().getPrice());
        helper.setText(R.id.tv_brandDetails_guidePrice_item,"建议零售价:￥"+item.getShop_price().getMarket_price());
    }
}
