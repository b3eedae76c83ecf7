/*
 * Shows a horizontal strip of order product images. Each element is an image URL string, as built
 * by MyOrderAdapter for orders with more than one product. convert forwards each URL to
 * bindMoreShopImage, which loads it with the shop placeholder.
 */
package com.taltarex.sanheconsumer.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.utils.GlideUtil;

import java.util.List;

public class MyOrderMoreShopAdapter  extends BaseQuickAdapter<String, BaseViewHolder> {

    public MyOrderMoreShopAdapter(@Nullable List<String> data) {
        super(R.layout.item_myorder_moreshop, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        bindMoreShopImage(helper, item);
    }

    protected void bindMoreShopImage(BaseViewHolder helper, String item){
        ImageView iv_ico = helper.getView(R.id.iv_myOrderMoreShop_item);
        GlideUtil.loadNormalImg(mContext, item, iv_ico, R.drawable.shop_placeholder_ico);
    }
}
