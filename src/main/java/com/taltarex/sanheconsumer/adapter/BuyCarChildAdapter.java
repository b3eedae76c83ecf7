/*
 * Shows the goods of one cart group, each with a check icon, image, name, price and quantity, and
 * registers five child-click views. Items whose is_gift is not "0" are gifts. For gifts the
 * decrement, increment and delete controls are hidden, and the name gets a red "(赠品)" suffix.
 * Every visibility and text is set in both branches, so a recycled row switching between gift and
 * normal item is fully reset.
 */
package com.taltarex.sanheconsumer.adapter;

import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.bean.BuyCarListBean;
import com.taltarex.sanheconsumer.utils.GlideUtil;

import java.util.List;

public class BuyCarChildAdapter extends BaseQuickAdapter {

    public BuyCarChildAdapter(@Nullable List data) {
        super(R.layout.item_buycar_child, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (BuyCarListBean.ListBean.GoodsListBean) item);
    }

    protected void bindItem(BaseViewHolder helper, BuyCarListBean.ListBean.GoodsListBean item) {
        helper.addOnClickListener(R.id.linear_buyCarChild_parent_item)
                .addOnClickListener(R.id.linear_buyCarChild_click_item)
                .addOnClickListener(R.id.relative_buyCarChild_sub_item)
                .addOnClickListener(R.id.tv_buyCarChild_add_item)
                .addOnClickListener(R.id.iv_buyCarChild_delete_item);


        // Only is_checked "1" shows the selected icon.
        if (item.getIs_checked().equals("1")){

            helper.setImageDrawable(R.id.iv_buyCarChild_select_item
                    ,mContext.getResources().getDrawable(R.drawable.buycar_select_ico));
        }else {
            helper.setImageDrawable(R.id.iv_buyCarChild_select_item
                    ,mContext.getResources().getDrawable(R.drawable.buycar_unselect_ico));
        }

        // Any is_gift value other than exactly "0" is treated as a gift.
        if (!item.getIs_gift().equals("0")){

            // These views still have click listeners, but while hidden they cannot be tapped, so a
            // gift's quantity cannot be changed or deleted from this row.
            helper.getView(R.id.relative_buyCarChild_sub_item).setVisibility(View.GONE);
            helper.getView(R.id.tv_buyCarChild_add_item).setVisibility(View.GONE);
            helper.getView(R.id.iv_buyCarChild_delete_item).setVisibility(View.GONE);

            TextView textView = (TextView) helper.getView(R.id.tv_buyCarChild_name_item);
            textView.setText(item.getGoods_name()+"(赠品)");
            // The suffix "(赠品)" is 4 characters long, so the span runs from length-4 to the end.
            // For example, "Tea(赠品)" has length 7, so the span covers 3 to 7.
            SpannableStringBuilder style = new SpannableStringBuilder(textView.getText().toString());
            // colour the trailing gift marker
            style.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.red_eb5))
                    ,textView.getText().toString().length()-4 , textView.getText().toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(style);

        }else {

            // These views are made visible again because a recycled row may last have shown a
            // gift.
            helper.getView(R.id.relative_buyCarChild_sub_item).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_buyCarChild_add_item).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_buyCarChild_delete_item).setVisibility(View.VISIBLE);
            // Setting plain text replaces any colored span left from a gift item.
            helper.setText(R.id.tv_buyCarChild_name_item,item.getGoods_name());
        }



        GlideUtil.loadNormalImg(mContext,item.getGoods_img()
                ,(ImageView) helper.getView(R.id.iv_buyCarChild_ico_item));

        // The price gets a "￥" prefix, so "12" shows as "￥12".
        helper.setText(R.id.tv_buyCarChild_price_item,"￥"+item.getGoods_price());
        helper.setText(R.id.tv_buyCarChild_num_item,item.getGoods_number());

    }

}
