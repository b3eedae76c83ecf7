/*
 * Shows one home navigation entry as an icon loaded from its pic and a label taken from its name.
 * The list calls convert for each entry, which passes it to bindClassify.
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
 * 首页导航
 */
public class HomeClassifyAdapter extends BaseQuickAdapter<HomePageBean.NavlistBean, BaseViewHolder> {
    public HomeClassifyAdapter(@Nullable List<HomePageBean.NavlistBean> data) {
        super(R.layout.item_home_classify, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomePageBean.NavlistBean bean) {
        bindClassify(holder, bean);
    }

    /**
     * 添加数据
     */
    protected void bindClassify(BaseViewHolder holder, HomePageBean.NavlistBean data) {
        //分类图标
        GlideUtil.loadNormalImg(mContext, data.getPic(), (ImageView) holder.getView(R.id.iv_home_classify_item));
        // The label comes from the entry's name and is reset on every bind, so recycled cells
        // never keep an old label.
        holder.setText(R.id.tv_home_classify_item, data.getName());
    }
}
