/*
 * Shows the goods of one order as rows. convert casts each item to
 * OrderDetailsBeanN.InfoBean.GoodsBean, and bindOrderGoods sets the picture, name, unit price and
 * quantity. An item of any other type makes the cast throw.
 */
package com.taltarex.sanheconsumer.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.bean.OrderDetailsBeanN;
import com.taltarex.sanheconsumer.utils.GlideUtil;

import java.util.List;

public class OrderDetailsAdapter extends BaseQuickAdapter {
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        OrderDetailsBeanN.InfoBean.GoodsBean orderDetails = (OrderDetailsBeanN.InfoBean.GoodsBean) item;
        bindOrderGoods(helper, orderDetails);
    }

    public OrderDetailsAdapter(@Nullable List data) {
        super(R.layout.item_order_details, data);
    }

    /*绑定订单详情商品*/
    protected void bindOrderGoods(BaseViewHolder baseViewHolder, OrderDetailsBeanN.InfoBean.GoodsBean listItem) {
        // Hands the image URL, the row's icon view and the shop_placeholder_ico drawable to
        // GlideUtil.loadNormalImg. mContext is the Context held by BaseQuickAdapter.
        GlideUtil.loadNormalImg(mContext,listItem.getImage(),(ImageView)baseViewHolder.getView(R.id.iv_orderDetails_ico_item),R.drawable.shop_placeholder_ico);
        baseViewHolder.setText(R.id.tv_orderDetails_shopName_item, listItem.getGoods_name());
        baseViewHolder.setText(R.id.tv_orderDetails_goodsPrice_item,"￥" + listItem.getGoods_price());
        baseViewHolder.setText(R.id.tv_orderDetails_shopNum_item,"×"+listItem.getGoods_number());
    }

}
