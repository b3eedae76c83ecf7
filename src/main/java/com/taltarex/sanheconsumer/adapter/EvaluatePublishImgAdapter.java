/*
 * Shows rows of review images. A bean whose type is "add" stands for the add-image tile, and any
 * other bean shows the image at its path. convert delegates each row to bindPublishImg. Taps on
 * the add tile and on the delete icon reach the hosting screen through child-click callbacks.
 */
package com.taltarex.sanheconsumer.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.bean.EvaluatePublishImgBean;
import com.taltarex.sanheconsumer.utils.GlideUtil;

import java.util.List;

public class EvaluatePublishImgAdapter extends BaseQuickAdapter<EvaluatePublishImgBean, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, EvaluatePublishImgBean item) {
        bindPublishImg(helper, item);
    }

    public EvaluatePublishImgAdapter(@Nullable List<EvaluatePublishImgBean> data) {
        super(R.layout.item_evaluate_publish_img, data);
    }

    protected void bindPublishImg(BaseViewHolder holder, EvaluatePublishImgBean data) {
        holder.addOnClickListener(R.id.relative_evaluatePublishImg_add_item)
                .addOnClickListener(R.id.iv_evaluatePublishImg_delete_item);

                // Both containers are set on every bind because views are recycled, so a tile that
                // once showed an image can be reused for the add slot. getType must be non-null
                // because equals is called on it. For example, type "add" hides the image
                // container and shows the add container.
                if(data.getType().equals("add")){
                        holder.getView(R.id.relative_evaluatePublishImg_show_item).setVisibility(View.GONE);
                        holder.getView(R.id.relative_evaluatePublishImg_add_item).setVisibility(View.VISIBLE);
                    }else{
                        holder.getView(R.id.relative_evaluatePublishImg_show_item).setVisibility(View.VISIBLE);
                        holder.getView(R.id.relative_evaluatePublishImg_add_item).setVisibility(View.GONE);
                        GlideUtil.loadNormalImg(mContext, data.getImgPath(), (ImageView) holder.getView(R.id.iv_evaluatePublishImg_show_item));
                    }
    }
}
