/*
 * Lists gold-coin exchange records in item_gold_convert_record rows showing the goods name, order
 * number, time and status. convert delegates to bindConvertRecord.
 */
package com.taltarex.sanheconsumer.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.bean.GoldConvertRecordBean;

import java.util.List;

public class GoldConvertRecordAdapter extends BaseQuickAdapter<GoldConvertRecordBean.ListBean, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, GoldConvertRecordBean.ListBean item) {
        bindConvertRecord(helper, item);

    }

    public GoldConvertRecordAdapter(@Nullable List<GoldConvertRecordBean.ListBean> data) {
        super(R.layout.item_gold_convert_record, data);
    }

        protected void bindConvertRecord(final BaseViewHolder holder, GoldConvertRecordBean.ListBean data) {
            holder.setText(R.id.tv_goldConvertRecord_name_item, data.getGoods_name());
            // Marks the name view as selected, which a TextView needs in order to scroll as a
            // marquee when its layout turns that on.
            holder.getView(R.id.tv_goldConvertRecord_name_item).setSelected(true);
            holder.setText(R.id.tv_goldConvertRecord_num_item, "兑换成功：" + data.getOrder_sn());
            holder.setText(R.id.tv_goldConvertRecord_time_item, data.getAdd_time());
            // Status "0" colours the status text green and any other value colours it red. The
            // colour is set on every bind so that recycled rows do not keep an old colour. The
            // label text itself comes from getStatusTxt.
            if(data.getStatus().equals("0")){
                ((TextView)holder.getView(R.id.tv_goldConvertRecord_status_item)).setTextColor(mContext.getResources().getColor(R.color.green_25c));
            }else{
                ((TextView)holder.getView(R.id.tv_goldConvertRecord_status_item)).setTextColor(mContext.getResources().getColor(R.color.red_eb5));
            }
            holder.setText(R.id.tv_goldConvertRecord_status_item, data.getStatusTxt());

        }



}
