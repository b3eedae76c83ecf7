/*
 * Shows return causes as rows with a name and a selected or unselected icon, chosen by the item's
 * isSelect flag. The adapter keeps no selection of its own, so the caller changes the flags and
 * then refreshes the list.
 */
package com.taltarex.sanheconsumer.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.bean.AfterSaleStartPageBean;

import java.util.List;

public class AfterSaleStartCauseAdapter extends BaseQuickAdapter {

    public AfterSaleStartCauseAdapter(@Nullable List data) {
        super(R.layout.item_aftersale_start_cause, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (AfterSaleStartPageBean.CauselistBean) item);
    }

    protected void bindItem(BaseViewHolder helper, AfterSaleStartPageBean.CauselistBean item) {
        helper.setText(R.id.tv_afterSaleStartCause_name_item,item.getCause_name());
        // Both branches set the icon so a recycled row never keeps the previous item's state.
        if (item.isSelect()){
            helper.setImageDrawable(R.id.iv_afterSaleStartCause_status_item
                    ,mContext.getResources().getDrawable(R.drawable.buycar_select_ico));
        }else {
            helper.setImageDrawable(R.id.iv_afterSaleStartCause_status_item
                    ,mContext.getResources().getDrawable(R.drawable.buycar_unselect_ico));
        }
    }
}
