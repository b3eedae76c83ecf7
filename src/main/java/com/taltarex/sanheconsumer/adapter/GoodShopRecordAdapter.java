/*
 * Shows one row per consumption record with its date, the number of orders followed by "单", and
 * the amount followed by "元". The list calls convert for each row, and convert passes the work to
 * bindRecord.
 */
package com.taltarex.sanheconsumer.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.bean.GoodShopRecordBean;

import java.util.List;

/**
 * 消耗记录
 */
public class GoodShopRecordAdapter extends BaseQuickAdapter<GoodShopRecordBean.ListBean, BaseViewHolder> {
    public GoodShopRecordAdapter(@Nullable List<GoodShopRecordBean.ListBean> data) {
        super(R.layout.item_goodshop_record, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodShopRecordBean.ListBean bean) {
        // Every field is set on every bind, so a recycled row always shows only the current
        // record.
        bindRecord(holder, bean);
    }

    /**
     * 添加数据
     */
    protected void bindRecord(BaseViewHolder holder, GoodShopRecordBean.ListBean data) {
        //消耗时间
        holder.setText(R.id.tv_goodShopRecord_time_item, data.getDate());
        //消耗量
        holder.setText(R.id.tv_goodShopRecord_count_item, data.getNumber()+"单");
        //金额
        holder.setText(R.id.tv_goodShopRecord_money_item, data.getMoney()+"元");
    }

}
