/*
 * Renders the gold-coin task list in item_gold_home rows. Each row has a task name, a reward and
 * an action button whose text and style depend on whether the task is done. convert delegates to
 * bindGoldTask.
 */
package com.taltarex.sanheconsumer.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.bean.GoldHomeBean;

import java.util.List;

public class GoldHomeAdapter extends BaseQuickAdapter<GoldHomeBean.GoldtaskBean, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, GoldHomeBean.GoldtaskBean item) {
        bindGoldTask(helper, item);

    }

    public GoldHomeAdapter(@Nullable List<GoldHomeBean.GoldtaskBean> data) {
        super(R.layout.item_gold_home, data);
    }

    protected void bindGoldTask(final BaseViewHolder holder, GoldHomeBean.GoldtaskBean data) {
        // The action button is registered for child clicks on every row, finished tasks included,
        // so the host's handler has to check the item's state itself.
        holder.addOnClickListener(R.id.tv_goldHome_taskDo_item);

        // is_done "0" shows 赚金币 with a red outline, and any other value shows 已完成 in grey. Text,
        // background and colour are all reset on each bind so that recycled rows carry nothing
        // over.
        if (data.getIs_done().equals("0")) {
            ((TextView) holder.getView(R.id.tv_goldHome_taskDo_item)).setText("赚金币");
            ((TextView) holder.getView(R.id.tv_goldHome_taskDo_item)).setBackground(mContext.getResources().getDrawable(R.drawable.bg_redfe4_line_circle_20));
            ((TextView) holder.getView(R.id.tv_goldHome_taskDo_item)).setTextColor(mContext.getResources().getColor(R.color.red_fe4));
        } else {
            ((TextView) holder.getView(R.id.tv_goldHome_taskDo_item)).setText("已完成");
            ((TextView) holder.getView(R.id.tv_goldHome_taskDo_item)).setBackground(mContext.getResources().getDrawable(R.drawable.bg_gray_line_circle_20));
            ((TextView) holder.getView(R.id.tv_goldHome_taskDo_item)).setTextColor(mContext.getResources().getColor(R.color.gray_9c9));
        }
        holder.setText(R.id.tv_goldHome_taskName_item, data.getAct_name());
        holder.setText(R.id.tv_goldHome_taskAward_item, "+" + data.getGold_num());

        holder.getView(R.id.tv_goldHome_taskName_item).setSelected(true);
    }


}
