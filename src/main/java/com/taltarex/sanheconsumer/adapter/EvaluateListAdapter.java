/*
 * Binds comment-list goods into item_evaluate_list rows, each with a thumbnail and a name. convert
 * delegates to bindEvaluateItem.
 */
package com.taltarex.sanheconsumer.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.bean.CommentListBean;
import com.taltarex.sanheconsumer.utils.GlideUtil;

import java.util.List;

public class EvaluateListAdapter extends BaseQuickAdapter<CommentListBean.ListBean, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, CommentListBean.ListBean item) {
        bindEvaluateItem(helper, item);

    }

    public EvaluateListAdapter(@Nullable List<CommentListBean.ListBean> data) {
        super(R.layout.item_evaluate_list, data);
    }

    protected void bindEvaluateItem(BaseViewHolder holder, CommentListBean.ListBean data) {
        // Registers the evaluate text view so that taps reach the child-click listener set by the
        // hosting screen, which finds the row by its position.
        holder.addOnClickListener(R.id.tv_evaluateList_evaluate_item);

        // Unlike the plain loadNormalImg call in other adapters, this call also passes GlideUtil
        // the shop_placeholder_ico drawable.
        GlideUtil.loadNormalImg(mContext, data.getGoods_thumb(), (ImageView) holder.getView(R.id.iv_evaluateList_ico_item), R.drawable.shop_placeholder_ico);

        holder.setText(R.id.tv_evaluateList_name_item, data.getGoods_name());
    }
}
