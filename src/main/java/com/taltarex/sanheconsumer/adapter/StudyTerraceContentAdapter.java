/*
 * Lists articles under a training category. Each ListBean fills an item_study_terrace_content row
 * with a cover image, keywords as the tag, title, description and a formatted publish time. Rows
 * register no click targets of their own.
 */
package com.taltarex.sanheconsumer.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.bean.StudyTerraceContentBean;
import com.taltarex.sanheconsumer.utils.Calculate;
import com.taltarex.sanheconsumer.utils.DateUtils;
import com.taltarex.sanheconsumer.utils.GlideUtil;

import java.util.List;

/**
 * Description：学习培训子级文章内容适配器
 */
public class StudyTerraceContentAdapter extends BaseQuickAdapter<StudyTerraceContentBean.ListBean, BaseViewHolder> {

    public StudyTerraceContentAdapter(@Nullable List<StudyTerraceContentBean.ListBean> data) {
        super(R.layout.item_study_terrace_content, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudyTerraceContentBean.ListBean item) {
        bindContent(helper,item);
    }

    /**
     * 绑定文章信息
     */
    protected void bindContent(BaseViewHolder helper, StudyTerraceContentBean.ListBean listBean){
        GlideUtil.loadNormalImg(mContext,listBean.getFile_url(), (ImageView) helper.getView(R.id.iv_studyTerraceContent_ico_item));
        // The keywords string fills the status tag as received, with no splitting.
        helper.setText(R.id.tv_studyTerraceContent_status_item,listBean.getKeywords());
        helper.setText(R.id.tv_studyTerraceContent_title_item,listBean.getTitle());
        helper.setText(R.id.tv_studyTerraceContent_content_item,listBean.getDescription());
        try {
            // add_time goes through Calculate.mul with "1000" and scale 0, then Long.valueOf, then
            // DateUtils.timetodatePoint. The checked IllegalAccessException is caught and printed,
            // and the time text stays unset on that bind.
            helper.setText(R.id.tv_studyTerraceContent_time_item, DateUtils.timetodatePoint(Long.valueOf(Calculate.mul(listBean.getAdd_time(),"1000",0))));
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
