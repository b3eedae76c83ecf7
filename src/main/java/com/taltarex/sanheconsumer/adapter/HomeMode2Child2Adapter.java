/*
 * Draws one cell of the five-column grid in home section mode two: an image with a placeholder and
 * a divider line hidden at the end of each row. HomeAdapter builds it on every bind and routes its
 * taps through openTarget.
 */
package com.taltarex.sanheconsumer.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.bean.HomePageBean;
import com.taltarex.sanheconsumer.utils.GlideUtil;

import java.util.List;

/**
 * 模块二子项二
 */
public class HomeMode2Child2Adapter extends BaseQuickAdapter<HomePageBean.SectionBean.List22Bean, BaseViewHolder> {
    public HomeMode2Child2Adapter(@Nullable List<HomePageBean.SectionBean.List22Bean> data) {
        super(R.layout.item_home_mode2_child2, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomePageBean.SectionBean.List22Bean bean) {
        bindMode2Child2(holder, bean);
    }

    /**
     * 添加数据
     */
    protected void bindMode2Child2(BaseViewHolder holder, HomePageBean.SectionBean.List22Bean data) {
        // The placeholder drawable stays in place until the image loads or if it fails to load.
        GlideUtil.loadNormalImg(mContext, data.getPic(), (ImageView) holder.getView(R.id.iv_home_mode2Child2_item), R.drawable.shop_placeholder_ico);
        // Positions 4, 9, 14 and so on give (position+1)%5 == 0, matching the five columns set in
        // HomeAdapter; any other position turns the divider back on for recycled holders.
        if((holder.getAdapterPosition()+1)%5 == 0) {
            //每行第五个隐藏
            holder.getView(R.id.line_home_mode2Child2_item).setVisibility(View.GONE);
        } else {
            //显示
            holder.getView(R.id.line_home_mode2Child2_item).setVisibility(View.VISIBLE);
        }
    }

}
