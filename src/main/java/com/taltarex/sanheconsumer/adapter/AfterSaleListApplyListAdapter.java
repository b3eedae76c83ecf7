/*
 * Shows the goods of one order inside an after-sale list row: image, name, quantity, and either an
 * apply button or a finished marker. Only the apply view is registered for child clicks, and the
 * enclosing AfterSaleListAdapter listens for them.
 */
package com.taltarex.sanheconsumer.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.bean.MyOrderBean;
import com.taltarex.sanheconsumer.utils.GlideUtil;

import java.util.List;

public class AfterSaleListApplyListAdapter extends BaseQuickAdapter {

    public AfterSaleListApplyListAdapter(@Nullable List data) {
        super(R.layout.item_aftersale_list_apply_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (MyOrderBean.ListBean.OrderGoodsBean) item);
    }

    protected void bindItem(BaseViewHolder helper, MyOrderBean.ListBean.OrderGoodsBean item) {
        // The outer adapter's OnItemChildClickListener handles this click and turns it into an
        // ApplyListener call.
        helper.addOnClickListener(R.id.tv_afterSaleListApplyList_apply_item);
        GlideUtil.loadNormalImg(mContext,item.getGoods_img()
                ,(ImageView) helper.getView(R.id.iv_afterSaleListApplyList_ico_item)
                ,R.drawable.shop_placeholder_ico);

        helper.setText(R.id.tv_afterSaleListApplyList_name_item,item.getGoods_name());
        // For example, goods_number "2" shows as "数量：×2".
        helper.setText(R.id.tv_afterSaleListApplyList_count_item,"数量：×"+item.getGoods_number());

        // A ret_id of exactly "0" shows the apply button; any other value shows the finished
        // marker instead. Both views are set in each branch so recycled rows are reset.
        if (item.getRet_id().equals("0")){
            helper.getView(R.id.tv_afterSaleListApplyList_over_item).setVisibility(View.GONE);
            helper.getView(R.id.tv_afterSaleListApplyList_apply_item).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.tv_afterSaleListApplyList_over_item).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_afterSaleListApplyList_apply_item).setVisibility(View.GONE);
        }

    }
}
