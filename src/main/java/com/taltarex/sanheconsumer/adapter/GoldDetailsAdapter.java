/*
 * Shows gold-coin balance changes in item_gold_details rows: the entry's message, a signed and
 * coloured amount, and the balance after the change. convert delegates to bindGoldDetails.
 */
package com.taltarex.sanheconsumer.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.bean.GoldDetailsBean;

import java.util.List;

public class GoldDetailsAdapter extends BaseQuickAdapter<GoldDetailsBean.ListBean, BaseViewHolder> {


    @Override
    protected void convert(BaseViewHolder helper, GoldDetailsBean.ListBean item) {
        bindGoldDetails(helper, item);

    }

    public GoldDetailsAdapter(@Nullable List<GoldDetailsBean.ListBean> data) {
        super(R.layout.item_gold_details, data);
    }

    protected void bindGoldDetails(final BaseViewHolder holder, GoldDetailsBean.ListBean data) {
        // Setting the view as selected lets the task name scroll as a marquee if its layout turns
        // that on.
        holder.getView(R.id.tv_goldDetails_taskName_item).setSelected(true);
        holder.setText(R.id.tv_goldDetails_taskName_item, data.getMsg());
        // Type "1" shows as income in red with a plus sign, and any other type shows as spending
        // in green with a minus sign. For example, an amount of 20 reads "+20金币" or "-20金币". The
        // sign comes only from the type, not from the amount's text.
        if(data.getType().equals("1")){
            ((TextView)holder.getView(R.id.tv_goldDetails_changePrice_item)).setTextColor(mContext.getResources().getColor(R.color.red_eb5));
            holder.setText(R.id.tv_goldDetails_changePrice_item, "+" + data.getAmount() + "金币");
        }else{
            ((TextView)holder.getView(R.id.tv_goldDetails_changePrice_item)).setTextColor(mContext.getResources().getColor(R.color.green_25c));
            holder.setText(R.id.tv_goldDetails_changePrice_item, "-" + data.getAmount() + "金币");
        }
        holder.setText(R.id.tv_goldDetails_afterPrice_item, data.getBalance());
    }

}
