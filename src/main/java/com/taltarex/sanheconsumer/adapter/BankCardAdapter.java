/*
 * Binds each bank card to a row showing the bank name in 【】 followed by the account number. The
 * unbind view is registered as a child click.
 */
package com.taltarex.sanheconsumer.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.bean.BankCardListBean;

import java.util.List;

public class BankCardAdapter extends BaseQuickAdapter {

    public BankCardAdapter(@Nullable List data) {
        super(R.layout.item_bank_card, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (BankCardListBean.ListBean) item);
    }

    protected void bindItem(BaseViewHolder helper, BankCardListBean.ListBean item) {
        helper.addOnClickListener(R.id.tv_bankCard_unbind_item);

        // For example, bankname "X" and acctno "123" show as "【X】123".
        helper.setText(R.id.tv_bankCard_title_item,"【"+item.getBankname()+"】"+item.getAcctno());
    }
}
