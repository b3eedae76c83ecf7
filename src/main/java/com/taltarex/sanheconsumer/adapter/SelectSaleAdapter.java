/*
 * Renders the coupons that can be chosen for an order. Each ListBeanChild fills an
 * item_select_sale row with face value, title, spending threshold, shop name and validity range.
 * Two flags drive the row state: is_checked picks the selected or unselected icon, and when a
 * coupon is unchecked, is_select decides whether the unavailable overlay covers the row. Taps on
 * the row and on the overlay both go to the host's child-click listener, which tells them apart by
 * view id.
 */
package com.taltarex.sanheconsumer.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.bean.SelectCouponBean;
import com.taltarex.sanheconsumer.utils.Calculate;
import com.taltarex.sanheconsumer.utils.DateUtils;

import java.util.List;

/**
 * Description：选择优惠券
 */
public class SelectSaleAdapter extends BaseQuickAdapter<SelectCouponBean.ListBean.ListBeanChild, BaseViewHolder> {

    public SelectSaleAdapter(@Nullable List<SelectCouponBean.ListBean.ListBeanChild> data) {
        super(R.layout.item_select_sale, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectCouponBean.ListBean.ListBeanChild item) {
        bindSale(helper,item);
    }

    /**
     * 绑定优惠券信息
     */
    protected void bindSale(BaseViewHolder helper, SelectCouponBean.ListBean.ListBeanChild listBeanChild){
        helper.addOnClickListener(R.id.relative_selectSale_click_item).addOnClickListener(R.id.linear_selectSale_noClick_item);
        // The branches give three cases. If is_checked is "1", the selected icon shows and the
        // overlay is hidden. Otherwise, if is_select is "1", the unselected icon shows and the
        // overlay is hidden. Otherwise the unselected icon shows and the overlay is shown.
        if (listBeanChild.getIs_checked().equals("1")){
            helper.setImageDrawable(R.id.iv_selectSale_status_item,mContext.getResources().getDrawable(R.drawable.buycar_select_ico));
            helper.getView(R.id.linear_selectSale_noClick_item).setVisibility(View.GONE);
        }else {
            helper.setImageDrawable(R.id.iv_selectSale_status_item,mContext.getResources().getDrawable(R.drawable.buycar_unselect_ico));
            if (listBeanChild.getIs_select().equals("1")){
                helper.getView(R.id.linear_selectSale_noClick_item).setVisibility(View.GONE);
            }else {
                helper.getView(R.id.linear_selectSale_noClick_item).setVisibility(View.VISIBLE);
            }
        }
        helper.setText(R.id.tv_selectSale_faceValue_item,listBeanChild.getCou_money());
        helper.setText(R.id.tv_selectSale_brand_item,listBeanChild.getCou_title());
        // For example, cou_man "100" gives "满100元可使用".
        helper.setText(R.id.tv_selectSale_limit_item, "满"+listBeanChild.getCou_man()+"元可使用");
        helper.setText(R.id.tv_selectSale_firm_item,listBeanChild.getShop_name_txt());
        // Start and end times each go through Calculate.mul with "1000" and 0, then Long.valueOf,
        // then DateUtils.timetodateLine. The two dates are joined by "至".
        try {
            helper.setText(R.id.tv_selectSale_time_item, DateUtils.timetodateLine(Long.valueOf(Calculate.mul(listBeanChild.getCou_start_time(),"1000",0)))+"至"+DateUtils.timetodateLine(Long.valueOf(Calculate.mul(listBeanChild.getCou_end_time(),"1000",0))));
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
