/*
 * Lists payment methods, each row showing an icon, a name and a selected or unselected mark taken
 * from the bean's isSelect flag. The adapter never changes that flag. Changing the mark therefore
 * needs the bean's flag updated and the row bound again.
 */
package com.taltarex.sanheconsumer.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.bean.PayTypeListBean;
import com.taltarex.sanheconsumer.utils.GlideUtil;

import java.util.List;

public class PayListAdapter extends BaseQuickAdapter {
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        PayTypeListBean.ListBean listBean = (PayTypeListBean.ListBean) item;
        bindPayType(helper, listBean);
    }

    public PayListAdapter(@Nullable List data) {
        super(R.layout.item_pay_list, data);
    }

    /*绑定类型*/
    protected void bindPayType(BaseViewHolder baseViewHolder, PayTypeListBean.ListBean listItem) {
        // Registers the view so taps on it are reported through the adapter's item-child click
        // listener.
        baseViewHolder.addOnClickListener(R.id.linear_payList_click); //添加点击事件
        GlideUtil.loadNormalImg(mContext, listItem.getPay_icon(), (ImageView) baseViewHolder.getView(R.id.iv_payList_ico_item));
        baseViewHolder.setText(R.id.tv_payList_name_item,listItem.getPay_name());   //赋值名称
        // Both branches set a drawable because row views are reused. Without the else, a recycled
        // row would keep the previous item's selected mark.
        if(listItem.isSelect()){  //赋值是否选中
            baseViewHolder.setImageDrawable(R.id.iv_payList_select_item,mContext.getResources().getDrawable(R.drawable.buycar_select_ico));
        }else {
            baseViewHolder.setImageDrawable(R.id.iv_payList_select_item,mContext.getResources().getDrawable(R.drawable.buycar_unselect_ico));
        }
    }
}
