/*
 * Binds product cards for the item_home layout. convert casts each item to ProductBean.ListBean,
 * and bindProduct registers two clickable children, hands the image to GlideUtil, and sets the
 * title and a price prefixed with the yuan sign.
 */
package com.taltarex.sanheconsumer.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.bean.ProductBean;
import com.taltarex.sanheconsumer.utils.GlideUtil;

import java.util.List;

public class ProductAdapter extends BaseQuickAdapter {
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        ProductBean.ListBean listBean = (ProductBean.ListBean) item;
        bindProduct(helper, listBean);
    }

    public ProductAdapter(@Nullable List data) {
        super(R.layout.item_home, data);
    }

    /*绑定产品item*/
    protected void bindProduct(BaseViewHolder baseViewHolder, ProductBean.ListBean listItem) {
        // The cart area and the whole card are registered as separate child views, so the
        // item-child click listener can tell the two taps apart by view id.
        baseViewHolder.addOnClickListener(R.id.relative_home_buyCar_item)   //添加点击事件
        .addOnClickListener(R.id.linear_home_parent_item);
        GlideUtil.loadNormalImg(mContext, listItem.getImage(), (ImageView) baseViewHolder.getView(R.id.iv_home_ico_item)); //赋值图片
        baseViewHolder.setText(R.id.tv_home_name_item,listItem.getTitle());
        baseViewHolder.setText(R.id.tv_home_price_item,"￥"+listItem.getPrice());
    }

}
