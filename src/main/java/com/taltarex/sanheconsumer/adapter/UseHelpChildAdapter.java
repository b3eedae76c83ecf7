/*
 * Renders one help entry per row by putting its title into item_use_help_child. It is created and
 * attached by UseHelpAdapter for each category, and clicks on its rows are handled there.
 */
package com.taltarex.sanheconsumer.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.bean.UseHelpBean;

import java.util.List;

/**
 * 使用帮助子列表适配器
 */
public class UseHelpChildAdapter extends BaseQuickAdapter<UseHelpBean.ListBean.ListBeanChild,BaseViewHolder> {
    public UseHelpChildAdapter(@Nullable List<UseHelpBean.ListBean.ListBeanChild> data) {
        super(R.layout.item_use_help_child,data);
    }
    @Override
    protected void convert(BaseViewHolder helper, UseHelpBean.ListBean.ListBeanChild item) {
        bindChildItem(helper, item);
    }
    /**
     * 绑定使用帮助子列表控件
     */
    protected void bindChildItem(BaseViewHolder holder, UseHelpBean.ListBean.ListBeanChild child) {
        // Only the title is shown; the video flag and URLs are read by UseHelpAdapter when a row
        // is tapped.
        holder.setText(R.id.tv_useHelpChild_title_item, child.getTitle());
    }
}
