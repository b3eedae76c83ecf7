/*
 * Lists after-sale requests. Each row shows the return number, the apply time, a combined status,
 * and the goods image, name and return quantity. Only the look-details view is registered for
 * child clicks.
 */
package com.taltarex.sanheconsumer.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.bean.AfterSalePlanBean;
import com.taltarex.sanheconsumer.utils.DateUtils;
import com.taltarex.sanheconsumer.utils.GlideUtil;

import java.util.List;

public class AfterSalePlanAdapter extends BaseQuickAdapter {

    public AfterSalePlanAdapter(@Nullable List data) {
        super(R.layout.item_aftersale_plan, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (AfterSalePlanBean.ListBean) item);
    }

    protected void bindItem(BaseViewHolder helper, AfterSalePlanBean.ListBean item) {
        helper.addOnClickListener(R.id.tv_afterSalePlan_lookDetails_item);

        helper.setText(R.id.tv_afterSalePlan_orderNum_item,item.getReturn_sn());
        helper.setText(R.id.tv_afterSalePlan_time_item
                ,DateUtils.getDateToString(Long.valueOf(item.getApply_time())*1000));
        helper.setText(R.id.tv_afterSalePlan_status_item
                ,item.getAgree_apply_text()+" "+item.getRefound_status_text());

        GlideUtil.loadNormalImg(mContext, item.getGoods_thumb()
                ,(ImageView) helper.getView(R.id.iv_afterSalePlan_ico_item),R.drawable.shop_placeholder_ico);

        helper.setText(R.id.tv_afterSalePlan_name_item, item.getGoods_name());
        helper.setText(R.id.tv_afterSalePlan_count_item,"数量："+item.getReturn_number());
    }
}
