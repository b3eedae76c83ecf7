/*
 * Backs recruitment rows with the item_recruit layout and a list of strings. convert casts each
 * item to String and passes it, with its holder, to bindRecruitItem, where a row gets its content.
 */
package com.taltarex.sanheconsumer.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltarex.sanheconsumer.R;

import java.util.List;

public class RecruitAdapter extends BaseQuickAdapter {
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        String listBean = (String) item;
        bindRecruitItem(helper, listBean);
    }

    public RecruitAdapter(@Nullable List data) {
        super(R.layout.item_recruit, data);
    }

    /*绑定招募item*/
    protected void bindRecruitItem(BaseViewHolder baseViewHolder, String listItem) {

    }

}
