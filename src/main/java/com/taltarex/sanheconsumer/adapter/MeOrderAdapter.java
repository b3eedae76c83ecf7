/*
 * Draws the order-status shortcuts on the "me" page. Each list element is the count for one
 * status, but the label and icon are chosen by the element's position, not its value.
 * bindMeOrderItem picks the text and drawable for positions 0 to 3, then sizes and fills a count
 * badge, or hides the badge when the count is zero or less.
 */
package com.taltarex.sanheconsumer.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.utils.DpUtil;

import java.util.List;

public class MeOrderAdapter  extends BaseQuickAdapter<Integer, BaseViewHolder> {

    public MeOrderAdapter(@Nullable List<Integer> data) {
        super(R.layout.item_me_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        bindMeOrderItem(helper, item);
    }

    protected void bindMeOrderItem(BaseViewHolder helper, Integer item){
        int position = helper.getAdapterPosition();
        TextView tv_orderCount = helper.getView(R.id.tv_meOrder_count_item);
        // Only positions 0 through 3 are mapped, so an element at position 4 or beyond keeps
        // whatever label and icon the layout or a reused holder already has.
        if(position == 0){
            helper.setText(R.id.tv_meOrder_name_item, "待付款");
            ((ImageView)helper.getView(R.id.iv_meOrder_ico_item)).setImageDrawable(mContext.getResources().getDrawable(R.drawable.daifukuan_ico));
        }else if(position == 1){
            helper.setText(R.id.tv_meOrder_name_item, "待确认");
            ((ImageView)helper.getView(R.id.iv_meOrder_ico_item)).setImageDrawable(mContext.getResources().getDrawable(R.drawable.daiqueren_ico));
        }else if(position == 2){
            helper.setText(R.id.tv_meOrder_name_item, "待服务");
            ((ImageView)helper.getView(R.id.iv_meOrder_ico_item)).setImageDrawable(mContext.getResources().getDrawable(R.drawable.daifuwu_ico));
        }else if(position == 3){
            helper.setText(R.id.tv_meOrder_name_item, "待评价");
            ((ImageView)helper.getView(R.id.iv_meOrder_ico_item)).setImageDrawable(mContext.getResources().getDrawable(R.drawable.daipingjia_ico));
        }

        // The badge grows with the digit count: 1 to 9 gives a 17dp square showing the number, 10
        // to 99 gives 21dp, and 100 or more gives 24dp with the text capped at "99+". For example,
        // 7 shows "7" at 17dp and 150 shows "99+" at 24dp.
        if(item > 0){
            ViewGroup.LayoutParams layoutParams = tv_orderCount.getLayoutParams();
            String orderTxt;
            if(item > 0 && item < 10){
                layoutParams.width = DpUtil.dp2px(17);
                layoutParams.height = DpUtil.dp2px(17);
                orderTxt = item + "";
            }else if(item >= 10 && item < 100){
                layoutParams.width = DpUtil.dp2px(21);
                layoutParams.height = DpUtil.dp2px(21);
                orderTxt = item + "";
            }else{
                layoutParams.width = DpUtil.dp2px(24);
                layoutParams.height = DpUtil.dp2px(24);
                orderTxt = "99+";
            }
            // The edited params are set back on the view so the new size takes effect.
            tv_orderCount.setLayoutParams(layoutParams);
            tv_orderCount.setVisibility(View.VISIBLE);
            tv_orderCount.setText(orderTxt);
        }else{
            tv_orderCount.setVisibility(View.GONE);
        }
    }
}
