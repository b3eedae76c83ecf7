/*
 * Draws red-packet rows whose whole model is a status string. "1" gives the red face and a use-now
 * button, while "2" and "3" give the grey face with the button labelled used or expired. The
 * button tv_redBag_goUse_item is registered for child clicks whatever the status.
 */
package com.taltarex.sanheconsumer.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltarex.sanheconsumer.R;

import java.util.List;

public class RedBagAdapter extends BaseQuickAdapter {
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        String listBean = (String) item;
        bindRedBag(helper, listBean);
    }

    public RedBagAdapter(@Nullable List data) {
        super(R.layout.item_redbag, data);
    }

    /*绑定红包item*/
    protected void bindRedBag(BaseViewHolder baseViewHolder, String listItem) {
        baseViewHolder.addOnClickListener(R.id.tv_redBag_goUse_item);
        // Each branch sets the face colour, button background, text colour and text together, so a
        // recycled row fully changes look. A value other than these three matches no branch and
        // leaves the row as it was last drawn. A null item throws on equals.
        if(listItem.equals("1")){
            baseViewHolder.getView(R.id.relative_redBag_faceValue_item).setBackgroundColor(mContext.getResources().getColor(R.color.red_e10));
            baseViewHolder.setBackgroundRes(R.id.tv_redBag_goUse_item,R.drawable.bg_rede10_line_circle_6);
            baseViewHolder.setTextColor(R.id.tv_redBag_goUse_item,mContext.getResources().getColor(R.color.red_e10));
            baseViewHolder.setText(R.id.tv_redBag_goUse_item,"去使用");

        }else if(listItem.equals("2")){
            baseViewHolder.getView(R.id.relative_redBag_faceValue_item).setBackgroundColor(mContext.getResources().getColor(R.color.gray_dad));
            baseViewHolder.setBackgroundRes(R.id.tv_redBag_goUse_item,R.drawable.bg_gray999_line_circle_6);
            baseViewHolder.setTextColor(R.id.tv_redBag_goUse_item,mContext.getResources().getColor(R.color.gray9));
            baseViewHolder.setText(R.id.tv_redBag_goUse_item,"已使用");
        }else if(listItem.equals("3")){
            baseViewHolder.getView(R.id.relative_redBag_faceValue_item).setBackgroundColor(mContext.getResources().getColor(R.color.gray_dad));
            baseViewHolder.setBackgroundRes(R.id.tv_redBag_goUse_item,R.drawable.bg_gray999_line_circle_6);
            baseViewHolder.setTextColor(R.id.tv_redBag_goUse_item,mContext.getResources().getColor(R.color.gray9));
            baseViewHolder.setText(R.id.tv_redBag_goUse_item,"已过期");

        }
    }

}
