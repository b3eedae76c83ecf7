/*
 * Draws one image cell of the first list in home section mode two, shown by HomeAdapter in a
 * three-column grid. Taps on these cells are handled by HomeAdapter, so this class only binds the
 * image.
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
 * 模块二子项一
 */
public class HomeMode2Child1Adapter extends BaseQuickAdapter<HomePageBean.SectionBean.List21Bean, BaseViewHolder> {
    public HomeMode2Child1Adapter(@Nullable List<HomePageBean.SectionBean.List21Bean> data) {
        super(R.layout.item_home_mode2_child1, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomePageBean.SectionBean.List21Bean bean) {
        bindMode2Child1(holder, bean);
    }

    /**
     * 添加数据
     */
    protected void bindMode2Child1(BaseViewHolder holder, HomePageBean.SectionBean.List21Bean data) {
        // The image is loaded with a placeholder drawable that shows until it loads.
        GlideUtil.loadNormalImg(mContext, data.getPic(), (ImageView) holder.getView(R.id.iv_home_mode2Child1_item), R.drawable.shop_placeholder_ico);
    }


}
