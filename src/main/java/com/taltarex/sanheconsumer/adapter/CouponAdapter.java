/*
 * Renders coupon rows into item_coupon and styles every row the same way from one status code
 * given at construction. BaseQuickAdapter calls convert for each row, which delegates to
 * bindCoupon. Taps on the row's click area reach the hosting screen's child-click listener.
 */
package com.taltarex.sanheconsumer.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.bean.CouponListBean;
import com.taltarex.sanheconsumer.utils.Calculate;
import com.taltarex.sanheconsumer.utils.DateUtils;

import java.util.List;

public class CouponAdapter extends BaseQuickAdapter<CouponListBean.ListBean, BaseViewHolder> {

    /**
     * Status applied to every row. It must be non-null because bindCoupon calls equals on it. "1",
     * "2" and "3" each pick a style, and any other value leaves the status views as the layout or
     * a recycled row left them.
     */
    private String status;


    @Override
    protected void convert(BaseViewHolder helper, CouponListBean.ListBean item) {
        bindCoupon(helper,item);

    }



    public CouponAdapter(@Nullable List<CouponListBean.ListBean> data,String status) {
        super(R.layout.item_coupon, data);
        this.status=status;
    }

    protected void bindCoupon(BaseViewHolder holder, CouponListBean.ListBean data) {
        holder.addOnClickListener(R.id.relative_coupon_click_item);

        // Status "1" hides the badge and shows the green 立 即 使 用 button. "2" and "3" show the used
        // or expired badge on a grey background.
        if(status.equals("1")){
            holder.getView(R.id.iv_coupon_status_item).setVisibility(View.INVISIBLE);
            holder.getView(R.id.relative_coupon_click_item).setBackgroundColor(mContext.getResources().getColor(R.color.green_22b));
            holder.setText(R.id.tv_coupon_status_item, "立 即 使 用");
        }else if(status.equals("2")){
            holder.getView(R.id.iv_coupon_status_item).setVisibility(View.VISIBLE);
            holder.setImageDrawable(R.id.iv_coupon_status_item, mContext.getResources().getDrawable(R.drawable.coupon_use_ico));
            holder.getView(R.id.relative_coupon_click_item).setBackgroundColor(mContext.getResources().getColor(R.color.gray_c2c));
            holder.setText(R.id.tv_coupon_status_item, "已 使 用");
        }else if(status.equals("3")){
            holder.getView(R.id.iv_coupon_status_item).setVisibility(View.VISIBLE);
            holder.setImageDrawable(R.id.iv_coupon_status_item, mContext.getResources().getDrawable(R.drawable.coupon_time_ico));
            holder.getView(R.id.relative_coupon_click_item).setBackgroundColor(mContext.getResources().getColor(R.color.gray_c2c));
            holder.setText(R.id.tv_coupon_status_item, "已 过 期");
        }

        holder.setText(R.id.tv_coupon_faceValue_item, data.getCou_money());

        holder.setText(R.id.tv_coupon_brand_item, data.getCou_title());

        holder.setText(R.id.tv_coupon_limit_item, "满"+data.getCou_man()+"元可使用");

        holder.setText(R.id.tv_coupon_firm_item, data.getShop_name_txt());

        // Start and end times are multiplied by "1000" through Calculate.mul, turning seconds into
        // milliseconds before formatting; 1500000000 becomes 1500000000000. The two dates are
        // joined with 至. If IllegalAccessException is thrown, only the stack is printed and the
        // time text keeps its previous value.
        try {
            holder.setText(R.id.tv_coupon_time_item, DateUtils.timetodateLine(Long.valueOf(Calculate.mul(data.getCou_start_time(),"1000" , 0)))+"至"+
                    DateUtils.timetodateLine(Long.valueOf(Calculate.mul(data.getCou_end_time(),"1000" , 0))));
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }


    }
}
