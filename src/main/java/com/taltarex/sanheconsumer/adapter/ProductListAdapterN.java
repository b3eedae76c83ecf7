/*
 * Adapts a list of plain strings to rows whose layout the caller passes in. convert casts each
 * item to String and forwards it, with its holder, to bindStringItem, the hook for filling the
 * row.
 */
package com.taltarex.sanheconsumer.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ProductListAdapterN extends BaseQuickAdapter {
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        String orderDetails = (String) item;
        bindStringItem(helper, orderDetails);
    }

    public ProductListAdapterN(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    /*绑定数据*/
    protected void bindStringItem(BaseViewHolder baseViewHolder, String listItem) {

    }

}
