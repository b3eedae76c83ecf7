/*
 * Binds the flash-sale time slot tabs: each ListBean becomes an item_seckill_title row showing its
 * title and status message. The text is red when the bean's select flag is set and black
 * otherwise. Which slot is selected lives in the beans, so the host must update the flags and
 * refresh the list to move the highlight.
 */
package com.taltarex.sanheconsumer.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.bean.SecKillTimeBean;

import java.util.List;

/**
 * Description：秒杀时间适配器
 */
public class SecKillTitleAdapter extends BaseQuickAdapter<SecKillTimeBean.ListBean, BaseViewHolder> {

    public SecKillTitleAdapter(@Nullable List<SecKillTimeBean.ListBean> data) {
        super(R.layout.item_seckill_title, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SecKillTimeBean.ListBean item) {
        bindTitle(helper,item);
    }

    /**
     * 绑定标题
     */
    protected void bindTitle(BaseViewHolder helper, SecKillTimeBean.ListBean miaoShaTime){
        TextView nameText=(TextView) helper.getView(R.id.tv_secKillTitle_name_item);
        TextView statusText=(TextView) helper.getView(R.id.tv_secKillTitle_status_item);
        // Both TextViews are put into the selected state on every bind, whatever isSelect returns;
        // the selected look comes only from the text colors below.
        nameText.setSelected(true);
        statusText.setSelected(true);
        // Both branches set the colors so a recycled row never keeps the previous slot's
        // highlight.
        if (miaoShaTime.isSelect()){
            nameText.setTextColor(mContext.getResources().getColor(R.color.red_eb5));
            statusText.setTextColor(mContext.getResources().getColor(R.color.red_eb5));
        }else {
            nameText.setTextColor(mContext.getResources().getColor(R.color.black_313));
            statusText.setTextColor(mContext.getResources().getColor(R.color.black_313));
        }
        nameText.setText(miaoShaTime.getTitle());
        statusText.setText(miaoShaTime.getStatus().getMsg());
    }
}
