/*
 * Binds flash-sale goods rows from SecKillTimeBean.ListBean.GoodsListBean. Image, name, limit
 * count, sale price and struck-through original price are set first, then the status error code
 * picks the look of the status label and progress block. Codes 0 and 6 also show the sold count
 * and a percentage of sold over the limit. Every branch sets the visibility of both the progress
 * block and the status label, because row views are recycled.
 */
package com.taltarex.sanheconsumer.adapter;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.bean.SecKillTimeBean;
import com.taltarex.sanheconsumer.utils.Calculate;
import com.taltarex.sanheconsumer.utils.GlideUtil;

import java.util.List;

public class SecKillAdapter extends BaseQuickAdapter {
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        SecKillTimeBean.ListBean.GoodsListBean listBean = (SecKillTimeBean.ListBean.GoodsListBean) item;
        bindSecKillGoods(helper, listBean);
    }

    public SecKillAdapter(@Nullable List data) {
        super(R.layout.item_seckill, data);
    }

    /*绑定抢购商品数据*/
    protected void bindSecKillGoods(BaseViewHolder baseViewHolder, SecKillTimeBean.ListBean.GoodsListBean listItem) {
        TextView discount = baseViewHolder.getView(R.id.tv_secKill_oldPrice_item);  //给原价设置中划线
        // setFlags overwrites all the paint's flags with strike-through plus anti-aliasing.
        // Repeating it on each bind gives the same result.
        discount.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG| Paint.ANTI_ALIAS_FLAG);

        // Prices are read through getGoods_info().getPrice(), so both nested objects must be
        // present for every row.
        GlideUtil.loadNormalImg(mContext, listItem.getGoods_info().getGoods_img(), (ImageView) baseViewHolder.getView(R.id.iv_secKill_ico_item), R.drawable.shop_placeholder_ico); //赋值数据
        baseViewHolder.setText(R.id.iv_secKill_name_item, listItem.getGoods_info().getGoods_name());
        baseViewHolder.setText(R.id.iv_secKill_count_item, "限量" + listItem.getSec_num() + "件");
        baseViewHolder.setText(R.id.tv_secKill_truePrice_item, "￥" + listItem.getGoods_info().getPrice().getPrice());
        baseViewHolder.setText(R.id.tv_secKill_oldPrice_item, "￥" + listItem.getGoods_info().getPrice().getWarehouse_price());
        // The status code is compared as text. A null status or error value throws
        // NullPointerException before any branch runs.
        if (listItem.getStatus().getError().equals("1") || listItem.getStatus().getError().equals("2")) { //即将开始
            // INVISIBLE keeps the block's space in the layout, unlike GONE.
            baseViewHolder.getView(R.id.linear_secKill_progress_item).setVisibility(View.INVISIBLE);  //进度条和抢购库存
            baseViewHolder.getView(R.id.tv_secKill_status_item).setVisibility(View.VISIBLE);
            baseViewHolder.setText(R.id.tv_secKill_status_item, "即将开始");
            baseViewHolder.getView(R.id.tv_secKill_status_item).setBackground(mContext.getResources().getDrawable(R.drawable.bg_green_circle_6));
        } else if (listItem.getStatus().getError().equals("0")) { //抢购中
            baseViewHolder.getView(R.id.linear_secKill_progress_item).setVisibility(View.VISIBLE);  //进度条和抢购库存
            baseViewHolder.getView(R.id.tv_secKill_status_item).setVisibility(View.VISIBLE);
            baseViewHolder.setText(R.id.tv_secKill_status_item, "去抢购");
            baseViewHolder.getView(R.id.tv_secKill_status_item).setBackground(mContext.getResources().getDrawable(R.drawable.bg_red_circle_6));
            baseViewHolder.setText(R.id.iv_secKill_grab_item,  "已抢" + listItem.getSold_goods_number() + "件");
            // The quotient of sold over limit is multiplied by 100 and truncated by the int cast.
            // With 25 sold out of 100, the quotient 0.25 gives 25, which is shown as "25%" and set
            // as the bar's progress.
            try {   //进度条与百分比文字刷新
                int percent = (int)(Calculate.divide(listItem.getSold_goods_number(),listItem.getSec_num(),2) * 100.0F);    //保留两位小数百分比计算
                baseViewHolder.setText(R.id.tv_secKill_progress_item, percent + "%");
                ((ProgressBar)baseViewHolder.getView(R.id.pb_secKill_item)).setProgress(percent);
            } catch (IllegalAccessException e) {
                // divide declares the checked IllegalAccessException. When it is thrown, only the
                // stack trace is printed, and the label and bar keep the values from the row's
                // earlier bind.
                e.printStackTrace();
            }
        } else if (listItem.getStatus().getError().equals("4") || listItem.getStatus().getError().equals("5")) { //已结束
            baseViewHolder.getView(R.id.linear_secKill_progress_item).setVisibility(View.INVISIBLE);  //进度条和抢购库存
            baseViewHolder.getView(R.id.tv_secKill_status_item).setVisibility(View.VISIBLE);
            baseViewHolder.setText(R.id.tv_secKill_status_item, "已结束");
            baseViewHolder.getView(R.id.tv_secKill_status_item).setBackground(mContext.getResources().getDrawable(R.drawable.bg_gray_circle_6));

        } else if (listItem.getStatus().getError().equals("6")) {    //已抢光
            baseViewHolder.getView(R.id.linear_secKill_progress_item).setVisibility(View.VISIBLE);  //进度条和抢购库存
            baseViewHolder.getView(R.id.tv_secKill_status_item).setVisibility(View.VISIBLE);
            baseViewHolder.setText(R.id.tv_secKill_status_item, "已抢光");
            baseViewHolder.getView(R.id.tv_secKill_status_item).setBackground(mContext.getResources().getDrawable(R.drawable.bg_gray_circle_6));
            baseViewHolder.setText(R.id.iv_secKill_grab_item,  "已抢" + listItem.getSold_goods_number() + "件");
            try {   //进度条与百分比文字刷新
                int percent = (int)(Calculate.divide(listItem.getSold_goods_number(),listItem.getSec_num(),2) * 100.0F);    //保留两位小数百分比计算
                baseViewHolder.setText(R.id.tv_secKill_progress_item, percent + "%");
                ((ProgressBar)baseViewHolder.getView(R.id.pb_secKill_item)).setProgress(percent);

            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        } else {
            // Any other code, 3 included, hides the progress block and sets the status label to
            // GONE. The text and background set after that are not seen while it stays gone.
            baseViewHolder.getView(R.id.linear_secKill_progress_item).setVisibility(View.INVISIBLE);  //进度条和抢购库存
            baseViewHolder.getView(R.id.tv_secKill_status_item).setVisibility(View.GONE);
            baseViewHolder.setText(R.id.tv_secKill_status_item, "未知状态");
            baseViewHolder.getView(R.id.tv_secKill_status_item).setBackground(mContext.getResources().getDrawable(R.drawable.bg_gray_circle_6));

        }


    }

}
