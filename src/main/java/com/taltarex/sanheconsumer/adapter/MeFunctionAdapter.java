/*
 * Binds "me" centre menu entries into item_me_function cells, each with an icon, a name and a
 * right divider line. convert forwards to bindMeFunctionItem, which also decides per position
 * whether the divider shows.
 */
package com.taltarex.sanheconsumer.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.bean.MeCentreBean;
import com.taltarex.sanheconsumer.utils.GlideUtil;

import java.util.List;

public class MeFunctionAdapter  extends BaseQuickAdapter<MeCentreBean.MenuBean, BaseViewHolder> {

    public MeFunctionAdapter(@Nullable List<MeCentreBean.MenuBean> data) {
        super(R.layout.item_me_function, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MeCentreBean.MenuBean item) {
        bindMeFunctionItem(helper, item);
    }

    /**
     * Positions count from zero, so (position + 1) % 4 is zero at positions 3, 7, 11 and so on,
     * and the fourth cell of each group hides its divider. For example, position 3 gives 4 % 4 = 0
     * and the line is hidden, while position 4 gives 5 % 4 = 1 and the line shows.
     */
    protected void bindMeFunctionItem(BaseViewHolder helper, MeCentreBean.MenuBean item){
        //每行第四个显示，隐藏右侧分割线
        if((helper.getAdapterPosition() + 1) % 4 == 0){
            helper.getView(R.id.line_meFunction_item).setVisibility(View.GONE);
        }else{
            // The explicit VISIBLE branch matters because a reused holder that was hidden at a
            // fourth position would otherwise stay hidden.
            helper.getView(R.id.line_meFunction_item).setVisibility(View.VISIBLE);
        }
        ImageView ivIco = helper.getView(R.id.iv_meFunction_item);
        GlideUtil.loadNormalImg(mContext, item.getPic(), ivIco, R.drawable.shop_placeholder_ico);
        helper.setText(R.id.tv_meFunction_item, item.getName());
    }
}
