/*
 * Binds wallet history rows into item_wallet_details. Each row shows the change description, the
 * amount and the formatted change time, exactly as the bean supplies them. No formatting or sign
 * handling is done here.
 */
package com.taltarex.sanheconsumer.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.bean.WalletDetailsBean;

import java.util.List;

/**
 * 钱包明细列表适配器
 */
public class WalletDetailsAdapter extends BaseQuickAdapter<WalletDetailsBean.ListBean,BaseViewHolder> {
    public WalletDetailsAdapter(@Nullable List<WalletDetailsBean.ListBean> data) {
        super(R.layout.item_wallet_details,data);
    }
    @Override
    protected void convert(BaseViewHolder helper, WalletDetailsBean.ListBean item) {
        bindDetailsItem(helper, item);
    }
    /**
     * 绑定钱包明细列表项控件
     *
     */
    protected void bindDetailsItem(BaseViewHolder holder, WalletDetailsBean.ListBean bean) {
        // Each bean value goes into its own TextView of the row.
        holder.setText(R.id.tv_walletDetails_title_item, bean.getChange_desc());
        // The amount text is shown unchanged.
        holder.setText(R.id.tv_walletDetails_price_item, bean.getUser_money());
        holder.setText(R.id.tv_walletDetails_time_item, bean.getFormat_change_time());
    }
}
