/*
 * Shows a mixed list of brand title rows and brand logo rows. BaseMultiItemQuickAdapter inflates
 * the layout registered for each item's type, and bindItem fills in the views that layout has.
 */
package com.taltarex.sanheconsumer.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.bean.BrandListBean;
import com.taltarex.sanheconsumer.utils.GlideUtil;

import java.util.List;

public class BrandListAdapter extends BaseMultiItemQuickAdapter {

    public BrandListAdapter(@Nullable List data) {
        super(data);
        // 1: brand content row, 2: title row
        addItemType(1, R.layout.item_brand_list_content);
        addItemType(2, R.layout.item_brand_list_title);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (BrandListBean) item);
    }

    protected void bindItem(BaseViewHolder helper, BrandListBean mItem) {

        // The view type is the one the library took from the item when creating the row. A type
        // other than 1 or 2 gets no layout registered here and binds nothing.
        switch (helper.getItemViewType()) {
            case 1:

                helper.setText(R.id.tv_brandListContent_name_item,mItem.getName());
                GlideUtil.loadNormalImg(mContext,mItem.getImgPath()
                        ,(ImageView) helper.getView(R.id.iv_brandListContent_logo_item)
                        ,R.drawable.shop_placeholder_ico);
                break;

            case 2:
                helper.setText(R.id.tv_brandListTitle_name_item,mItem.getName())
                ;
                break;
        }

    }
}
