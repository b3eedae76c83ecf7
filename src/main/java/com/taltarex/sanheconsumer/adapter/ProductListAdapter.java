/*
 * Fills product-list rows from ProductListBean.ListBean. Three clickable areas are registered, the
 * thumbnail goes to GlideUtil, and the name, price, suggested retail price and points reward come
 * from the bean and its nested price object. A cart-count badge is shown only when the cart_number
 * string is not "0".
 */
package com.taltarex.sanheconsumer.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.bean.ProductListBean;
import com.taltarex.sanheconsumer.utils.GlideUtil;

import java.util.List;

public class ProductListAdapter extends BaseQuickAdapter {
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        ProductListBean.ListBean listBean = (ProductListBean.ListBean) item;
        bindProductListItem(helper, listBean);
    }

    public ProductListAdapter(@Nullable List data) {
        super(R.layout.item_product_list, data);
    }

    /*绑定产品列表item*/
    protected void bindProductListItem(BaseViewHolder baseViewHolder, ProductListBean.ListBean listItem) {
        baseViewHolder.addOnClickListener(R.id.linear_productList_parent_item)  //添加点击事件
                .addOnClickListener(R.id.relative_productList_buyCar_item)
                .addOnClickListener(R.id.linear_productList_call_item);
        GlideUtil.loadNormalImg(mContext, listItem.getGoods_thumb(),(ImageView)baseViewHolder.getView(R.id.iv_productList_ico_item),R.drawable.shop_placeholder_ico); //赋值数据
        baseViewHolder.setText(R.id.tv_productList_name_item,listItem.getGoods_name());
        // getPrice() must not be null, because this line and the next both read through it.
        baseViewHolder.setText(R.id.tv_productList_price_item,"￥"+listItem.getPrice().getPrice());
        baseViewHolder.setText(R.id.tv_productList_guidePrice_item,"建议零售价:￥" + listItem.getPrice().getMarket_price());
        baseViewHolder.setText(R.id.tv_productList_integral_item,"可返"+listItem.getGive_integral()+"积分");
        // The count is compared as text, so only exactly "0" hides the badge; "00" or an empty
        // string would still show it. Visibility is set in both branches because recycled rows
        // otherwise keep the previous item's state. A null cart_number throws here.
        if(listItem.getCart_number().equals("0")){  //购物车数量处理
            baseViewHolder.getView(R.id.tv_productList_buyCarCount_item).setVisibility(View.GONE);
        }else {
            baseViewHolder.setText(R.id.tv_productList_buyCarCount_item,listItem.getCart_number());
            baseViewHolder.getView(R.id.tv_productList_buyCarCount_item).setVisibility(View.VISIBLE);
        }
    }

}
