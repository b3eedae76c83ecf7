/*
 * Lists bank cards in item_datace_bankcard rows, each showing the bank name in 【】 brackets, then
 * the account number and a selection icon. convert delegates each row to bindBankCard.
 */
package com.taltarex.sanheconsumer.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.bean.BankCardListBean;

import java.util.List;

public class DataceBankCardAdapter extends BaseQuickAdapter<BankCardListBean.ListBean, BaseViewHolder> {


    @Override
    protected void convert(BaseViewHolder helper, BankCardListBean.ListBean item) {
        bindBankCard(helper,item);
    }

    public DataceBankCardAdapter(@Nullable List<BankCardListBean.ListBean> data) {
        super(R.layout.item_datace_bankcard, data);
    }

    protected void bindBankCard(BaseViewHolder holder, BankCardListBean.ListBean data) {
        holder.setText(R.id.tv_dataceBankCard_name_item, "【" +data.getBankname()+"】"+ data.getAcctno());

                // The icon follows the bean's isSelect flag on every bind, so a recycled row never
                // keeps another card's state. A change in selection appears only after the data is
                // updated and the adapter is notified.
                if(data.isSelect()){
                    holder.setImageDrawable(R.id.iv_dataceBankCard_select_item, mContext.getResources().getDrawable(R.drawable.buycar_select_ico));
                } else {
                    holder.setImageDrawable(R.id.iv_dataceBankCard_select_item, mContext.getResources().getDrawable(R.drawable.buycar_unselect_ico));
                }



    }
}
