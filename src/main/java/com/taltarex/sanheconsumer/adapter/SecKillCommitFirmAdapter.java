/*
 * Builds a flash-sale order confirmation list grouped by seller. Each row shows the seller name, a
 * nested RecyclerView of that seller's goods driven by SecKillCommitShopAdapter, and the item
 * count and total.
 */
package com.taltarex.sanheconsumer.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.bean.SecKillShopCommitBean;

import java.util.List;

public class SecKillCommitFirmAdapter extends BaseQuickAdapter {
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        SecKillShopCommitBean.GoodsBean listBean = (SecKillShopCommitBean.GoodsBean) item;
        bindCommitFirm(helper, listBean);
    }

    public SecKillCommitFirmAdapter(@Nullable List data) {
        super(R.layout.item_seckill_commit_firm, data);
    }

    /*绑定抢购商品提交页面的厂家商品列表*/
    protected void bindCommitFirm(BaseViewHolder baseViewHolder, SecKillShopCommitBean.GoodsBean listItem) {
        baseViewHolder.setText(R.id.tv_secKillCommit_firm_item,listItem.getShopNmae());
        RecyclerView recyclerViewShop = baseViewHolder.getView(R.id.recycler_secKillCommit_shop_item);  //加载选中商品列表
        // Nested scrolling and focus are turned off on the inner list, so the outer list scrolls
        // as one and the inner list does not take focus when bound. A new LinearLayoutManager and
        // adapter are created on every bind, replacing those a recycled row held.
        recyclerViewShop.setNestedScrollingEnabled(false);
        recyclerViewShop.setFocusable(false);
        recyclerViewShop.setFocusableInTouchMode(false);
        recyclerViewShop.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerViewShop.setAdapter(new SecKillCommitShopAdapter(listItem.getShopGoods()));
        baseViewHolder.setText(R.id.tv_secKillCommit_shopCount_item, "共 " + listItem.getNumber() + " 件商品，合计：");
        baseViewHolder.setText(R.id.tv_secKillCommit_shopPrice_item, "￥" + listItem.getTotal());  //总价


    }

}
