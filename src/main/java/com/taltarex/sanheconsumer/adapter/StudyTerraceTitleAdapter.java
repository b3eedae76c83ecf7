/*
 * Renders the training category tabs: each ListBean becomes a pill with its category name. The
 * pill is orange with white text when the bean's select flag is set, and white outlined with gray
 * text otherwise. Selection lives in the beans, so the host flips the flags and refreshes the list
 * to move the highlight.
 */
package com.taltarex.sanheconsumer.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.bean.StudyTerraceTitleBean;

import java.util.List;

/**
 * Description：学习培训标题适配器
 */
public class StudyTerraceTitleAdapter extends BaseQuickAdapter<StudyTerraceTitleBean.ListBean, BaseViewHolder> {

    public StudyTerraceTitleAdapter(@Nullable List<StudyTerraceTitleBean.ListBean> data) {
        super(R.layout.item_study_terrace_title, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudyTerraceTitleBean.ListBean item) {
        bindTitle(helper,item);
    }

    /**
     * 绑定标题
     */
    protected void bindTitle(BaseViewHolder helper, StudyTerraceTitleBean.ListBean listBean){
        // Background and text color are both set in each branch so a recycled tab never keeps the
        // other state's look.
        if (listBean.isSelect()){
            helper.getView(R.id.tv_studyTerraceTitle_item).setBackgroundResource(R.drawable.bg_orange_circle_30);
            ((TextView)helper.getView(R.id.tv_studyTerraceTitle_item)).setTextColor(mContext.getResources().getColor(R.color.white));
        }else {
            helper.getView(R.id.tv_studyTerraceTitle_item).setBackgroundResource(R.drawable.bg_white_circle_30_line);
            ((TextView)helper.getView(R.id.tv_studyTerraceTitle_item)).setTextColor(mContext.getResources().getColor(R.color.gray6));
        }
        helper.setText(R.id.tv_studyTerraceTitle_item,listBean.getCat_name());
    }
}
