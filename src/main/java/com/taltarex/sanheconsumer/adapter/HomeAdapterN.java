/*
 * Shows one home product card with its image, title and price prefixed by "￥". The list calls
 * convert for each card, and convert hands it to bindHomeItem.
 */
package com.taltarex.sanheconsumer.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.bean.HomeBean;
import com.taltarex.sanheconsumer.utils.GlideUtil;

import java.util.List;

/**
 * 首页商品项
 */
public class HomeAdapterN extends BaseQuickAdapter<HomeBean.ListBean, BaseViewHolder> {
    public HomeAdapterN(@Nullable List<HomeBean.ListBean> data) {
        super(R.layout.item_home, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeBean.ListBean bean) {
        // bindHomeItem registers the cart button and the whole row as child click targets, so taps
        // on them reach the adapter's item-child click listener set by the host, which can tell
        // the two apart by view id.
        bindHomeItem(holder, bean);
    }

    /**
     * 添加数据
     */
    protected void bindHomeItem(BaseViewHolder holder, HomeBean.ListBean data) {
        //购物车
        holder.addOnClickListener(R.id.relative_home_buyCar_item);
        //整项点击
        holder.addOnClickListener(R.id.linear_home_parent_item);
        //商品ico
        GlideUtil.loadNormalImg(mContext, data.getImage(), (ImageView) holder.getView(R.id.iv_home_ico_item));
        //商品标题
        holder.setText(R.id.tv_home_name_item, data.getTitle());
        //商品价格
        holder.setText(R.id.tv_home_price_item, "￥"+data.getPrice());
    }
}
