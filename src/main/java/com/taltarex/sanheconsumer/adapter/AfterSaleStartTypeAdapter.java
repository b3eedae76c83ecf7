/*
 * Shows service types as labeled chips. Selected chips get a red outline and red text; unselected
 * chips get gray. No views are registered for child clicks, and selection comes only from each
 * item's isSelect flag.
 */
package com.taltarex.sanheconsumer.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.bean.AfterSaleStartPageBean;

import java.util.List;

public class AfterSaleStartTypeAdapter extends BaseQuickAdapter {

    public AfterSaleStartTypeAdapter(@Nullable List data) {
        super(R.layout.item_aftersale_start_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (AfterSaleStartPageBean.ServicelistBean) item);
    }

    protected void bindItem(BaseViewHolder helper, AfterSaleStartPageBean.ServicelistBean item) {
        // Background and text color are both set in each branch so recycled chips are fully reset.
        if (item.isSelect()){
            helper.getView(R.id.tv_afterSaleStartType_name_item)
                    .setBackground(mContext.getResources().getDrawable(R.drawable.bg_red_line_circle_6));
            helper.setTextColor(R.id.tv_afterSaleStartType_name_item
                    ,mContext.getResources().getColor(R.color.red_eb5));
        }else {
            helper.getView(R.id.tv_afterSaleStartType_name_item)
                    .setBackground(mContext.getResources().getDrawable(R.drawable.bg_gray_line_circle_6));
            helper.setTextColor(R.id.tv_afterSaleStartType_name_item
                    ,mContext.getResources().getColor(R.color.gray_c2c));
        }
        // The label is read through getCause_name, even though the item is a ServicelistBean.
        helper.setText(R.id.tv_afterSaleStartType_name_item,item.getCause_name());
    }
}
