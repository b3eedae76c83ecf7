/*
 * Binds one order-confirmation block per shop group: the shop name, a nested list of its goods
 * built by CommitOrderShopAdapter, and a footer with the item count and total. The count and total
 * come as given on the bean and are only formatted here.
 */
package com.taltarex.sanheconsumer.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.bean.CommitOrderBean;

import java.util.List;

public class CommitOrderFirmAdapter extends BaseQuickAdapter {

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Each data element must be a CommitOrderBean.GoodsBean, or this cast throws.
        bindFirm(helper, (CommitOrderBean.GoodsBean) item);
    }

    public CommitOrderFirmAdapter(@Nullable List data) {
        super(R.layout.item_commit_order_firm, data);
    }

    protected void bindFirm(BaseViewHolder helper, CommitOrderBean.GoodsBean item) {
        helper.setText(R.id.tv_commitOrder_firm_item, item.getShopNmae());
        //加载内部商品
        RecyclerView recycler_commitOrder_shop_item = helper.getView(R.id.recycler_commitOrder_shop_item);
        // With nested scrolling and focus off, the inner goods list moves with the page and does
        // not take focus.
        recycler_commitOrder_shop_item.setNestedScrollingEnabled(false);
        recycler_commitOrder_shop_item.setFocusable(false);
        recycler_commitOrder_shop_item.setFocusableInTouchMode(false);
        recycler_commitOrder_shop_item.setLayoutManager(new LinearLayoutManager(mContext));
        // A new goods adapter is made on each bind, so the nested list always shows this group's
        // shopGoods.
        recycler_commitOrder_shop_item.setAdapter(new CommitOrderShopAdapter(item.getShopGoods()));
        //底部金额详细
        helper.setText(R.id.tv_commitOrder_shopCount_item,
                "共 " + item.getNumber() + " 件商品，合计：");
        // The total is shown after a "￥" prefix, so a total of "12.50" shows as "￥12.50".
        helper.setText(R.id.tv_commitOrder_shopPrice_item, "￥" + item.getTotal());
    }


}
