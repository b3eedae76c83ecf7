/*
 * Lists wallet change records in item_integral_details with three text fields: the change
 * description, the points value and the change time, already formatted by the bean. The strings
 * are shown exactly as the bean returns them, with nothing formatted or prefixed here, and convert
 * only forwards to bindIntegralDetail.
 */
package com.taltarex.sanheconsumer.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.bean.WalletDetailsBean;

import java.util.List;

public class IntegralDetailsAdapter extends BaseQuickAdapter<WalletDetailsBean.ListBean, BaseViewHolder> {

    public IntegralDetailsAdapter(@Nullable List<WalletDetailsBean.ListBean> data) {
        super(R.layout.item_integral_details, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WalletDetailsBean.ListBean item) {
        bindIntegralDetail(helper, item);
    }

    protected void bindIntegralDetail(BaseViewHolder helper, WalletDetailsBean.ListBean item){
        helper.setText(R.id.tv_integralDetails_title_item, item.getChange_desc());
        helper.setText(R.id.tv_integralDetails_price_item, item.getPay_points());
        helper.setText(R.id.tv_integralDetails_time_item, item.getFormat_change_time());
    }
}
