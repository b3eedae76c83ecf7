/*
 * Binds the left-hand list of category titles, colouring each one by the isSelect flag on its
 * bean. The adapter holds no selection state of its own, so the caller must change isSelect and
 * refresh the list to move the highlight.
 */
package com.taltarex.sanheconsumer.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.bean.ClassifyBean;

import java.util.List;

public class ClassifyTitleAdapter extends BaseQuickAdapter {

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Each data element must be a ClassifyBean.ListBean.ChildlistBean, or this cast throws.
        bindTitle(helper, (ClassifyBean.ListBean.ChildlistBean) item);
    }

    public ClassifyTitleAdapter(@Nullable List data) {
        super(R.layout.item_classify_title,data);
    }

    protected void bindTitle(BaseViewHolder helper, ClassifyBean.ListBean.ChildlistBean item){
        //是否被选择
        TextView tv_classifyTitle_name_item = helper.getView(R.id.tv_classifyTitle_name_item);
        // Every branch sets both the background and the text colour, so a recycled view never
        // keeps the colours of the row it showed before.
        if (item.isSelect()){//选择项 特殊处理
            tv_classifyTitle_name_item.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            tv_classifyTitle_name_item.setTextColor(mContext.getResources().getColor(R.color.red_d90));
        }else{//其他项目
            tv_classifyTitle_name_item.setBackgroundColor(mContext.getResources().getColor(R.color.gray_f2f));
            tv_classifyTitle_name_item.setTextColor(mContext.getResources().getColor(R.color.gray_7a7));
        }
        //设置名称；
        tv_classifyTitle_name_item.setText(item.getName());
    }


}
