/*
 * Lists red packets for selection. Each String item inflates item_select_redbag, and binding only
 * registers the select button so that taps reach the host's child-click listener.
 */
package com.taltarex.sanheconsumer.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltarex.sanheconsumer.R;

import java.util.List;

/**
 * Description：选择红包
 */
public class SelectRedBagAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SelectRedBagAdapter(@Nullable List<String> data) {
        super(R.layout.item_select_redbag, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        bindRedBag(helper,item);
    }

    /**
     * 绑定数据
     */
    protected void bindRedBag(BaseViewHolder helper, String input){
        // Registering on every bind is how BaseQuickAdapter routes this button's tap to
        // OnItemChildClickListener with the row position.
        helper.addOnClickListener(R.id.tv_selectRedBag_select_item);
    }
}
