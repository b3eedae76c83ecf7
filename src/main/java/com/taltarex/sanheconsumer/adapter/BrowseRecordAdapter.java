/*
 * Shows browsing-history goods with image, price and name. Taps on the row image, the add-to-cart
 * icon and the delete icon reach the adapter's child-click listener.
 */
package com.taltarex.sanheconsumer.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.bean.BrowseRecordBean;
import com.taltarex.sanheconsumer.utils.GlideUtil;

import java.util.List;

public class BrowseRecordAdapter extends BaseQuickAdapter {

    public BrowseRecordAdapter(@Nullable List data) {
        super(R.layout.item_browse_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (BrowseRecordBean.ListBean) item);
    }

    protected void bindItem(BaseViewHolder helper, BrowseRecordBean.ListBean item) {
        helper.addOnClickListener(R.id.iv_browseRecord_parent_item)
                .addOnClickListener(R.id.iv_browseRecord_addBuy_item)
                .addOnClickListener(R.id.iv_browseRecord_delete_item);

        GlideUtil.loadNormalImg(mContext,item.getGoods_img()
                ,(ImageView) helper.getView(R.id.iv_browseRecord_ico_item),R.drawable.shop_placeholder_ico);

        // The price text is set as returned, with no "￥" prefix added, and a null price object
        // would throw here.
        helper.setText(R.id.tv_browseRecord_price_item,item.getPrice().getPrice());
        helper.setText(R.id.tv_browseRecord_name_item,item.getGoods_name());
    }
}
