/*
 * Shows cart items with a check icon, image, name, price and quantity. Five views are registered
 * as child clicks: the row, the check area, decrement, increment and delete. The check state comes
 * only from the item's is_checked value.
 */
package com.taltarex.sanheconsumer.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.bean.BuyCarBean;
import com.taltarex.sanheconsumer.utils.GlideUtil;

import java.util.List;

public class BuyCarAdapter extends BaseQuickAdapter {

    public BuyCarAdapter(@Nullable List data) {
        super(R.layout.item_buycar, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (BuyCarBean.ListBean) item);
    }

    protected void bindItem(BaseViewHolder helper, BuyCarBean.ListBean item) {
        helper.addOnClickListener(R.id.linear_buyCar_parent_item)
                .addOnClickListener(R.id.linear_buyCar_click_item)
                .addOnClickListener(R.id.relative_buyCar_sub_item)
                .addOnClickListener(R.id.tv_buyCar_add_item)
                .addOnClickListener(R.id.iv_buyCar_delete_item);

        // Only "1" counts as checked. Both branches set the icon so recycled rows show the right
        // state.
        if (item.getIs_checked().equals("1")){
            helper.setImageDrawable(R.id.iv_buyCar_select_item
                    ,mContext.getResources().getDrawable(R.drawable.buycar_select_ico));
        }else {
            helper.setImageDrawable(R.id.iv_buyCar_select_item
                    ,mContext.getResources().getDrawable(R.drawable.buycar_unselect_ico));
        }
        // This load passes no placeholder drawable.
        GlideUtil.loadNormalImg(mContext,item.getImage()
                ,(ImageView) helper.getView(R.id.iv_buyCar_ico_item));

        helper.setText(R.id.tv_buyCar_name_item,item.getGoods_name());
        helper.setText(R.id.tv_buyCar_price_item,"￥"+item.getGoods_price());
        // goods_number is set as text as it is, with no prefix.
        helper.setText(R.id.tv_buyCar_num_item,item.getGoods_number());

    }
}
