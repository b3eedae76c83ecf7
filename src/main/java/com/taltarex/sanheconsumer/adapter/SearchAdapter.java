/*
 * Shows strings in item_search rows: convert casts each list item to String, and bindSearchText
 * writes it unchanged into tv_search_item.
 */
package com.taltarex.sanheconsumer.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltarex.sanheconsumer.R;

import java.util.List;

public class SearchAdapter extends BaseQuickAdapter {
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Every item must be a String; anything else fails this cast.
        String searchBean = (String) item;
        bindSearchText(helper, searchBean);
    }

    public SearchAdapter(@Nullable List data) {
        super(R.layout.item_search, data);
    }

    /*绑定搜索原数据*/
    protected void bindSearchText(BaseViewHolder baseViewHolder, String listItem) {
        baseViewHolder.setText(R.id.tv_search_item,listItem);

    }

}
