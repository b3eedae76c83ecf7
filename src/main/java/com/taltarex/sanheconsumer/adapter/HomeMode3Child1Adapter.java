/*
 * Draws one entry of the vertical first list in home section mode three, binding only its image.
 * HomeAdapter creates this adapter and sends taps through openTarget.
 */
package com.taltarex.sanheconsumer.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.bean.HomePageBean;
import com.taltarex.sanheconsumer.utils.GlideUtil;

import java.util.List;

/**
 * 模块三子项一
 */
public class HomeMode3Child1Adapter extends BaseQuickAdapter<HomePageBean.SectionBean.List31Bean, BaseViewHolder> {
    public HomeMode3Child1Adapter(@Nullable List<HomePageBean.SectionBean.List31Bean> data) {
        super(R.layout.item_home_mode3_child1, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomePageBean.SectionBean.List31Bean bean) {
        bindMode3Child1(holder, bean);
    }

    /**
     * 添加数据
     */
    protected void bindMode3Child1(BaseViewHolder holder, HomePageBean.SectionBean.List31Bean data) {
        // Unlike the other child adapters here, this load passes no placeholder drawable.
        GlideUtil.loadNormalImg(mContext, data.getPic(), (ImageView) holder.getView(R.id.iv_homeMode3Child1_item));
    }

}
