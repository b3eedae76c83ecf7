/*
 * Draws one cell of the three-column grid in home section mode one: an image with a placeholder,
 * plus a divider line that is hidden at the end of each row. HomeAdapter creates this adapter for
 * each bind and handles the taps.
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
 * 模块一子项
 */
public class HomeMode1ChildAdapter extends BaseQuickAdapter<HomePageBean.SectionBean.List1Bean, BaseViewHolder> {
    public HomeMode1ChildAdapter(@Nullable List<HomePageBean.SectionBean.List1Bean> data) {
        super(R.layout.item_home_mode1_child, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomePageBean.SectionBean.List1Bean bean) {
        bindMode1Child(holder, bean);
    }

    /**
     * 添加数据
     */
    protected void bindMode1Child(BaseViewHolder holder, HomePageBean.SectionBean.List1Bean data) {
        // The placeholder drawable shows until the image loads or if it cannot load.
        GlideUtil.loadNormalImg(mContext, data.getPic(), (ImageView) holder.getView(R.id.iv_home_mode1Child_ico_item), R.drawable.shop_placeholder_ico);
        // With three columns, positions 2, 5, 8 and so on give (position+1)%3 == 0, so the last
        // cell in each row has no divider; the other cells set it visible again because holders
        // are recycled.
        if((holder.getAdapterPosition()+1)%3 == 0) {
            //每行第三个隐藏
            holder.getView(R.id.line_home_mode1Child_item).setVisibility(View.GONE);
        } else {
            //显示
            holder.getView(R.id.line_home_mode1Child_item).setVisibility(View.VISIBLE);
        }
    }

}
