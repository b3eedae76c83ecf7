/*
 * Binds the user's clients into item_my_client: a round avatar via loadRoundnessImg, the nickname,
 * the last order time and the order count. The last two are appended to the fixed labels "下单时间："
 * and "订单数量：" exactly as the bean returns them.
 */
package com.taltarex.sanheconsumer.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.bean.MyClientBean;
import com.taltarex.sanheconsumer.utils.GlideUtil;

import java.util.List;

public class MyClientAdapter extends BaseQuickAdapter<MyClientBean.ListBean, BaseViewHolder> {

    public MyClientAdapter(@Nullable List<MyClientBean.ListBean> data) {
        super(R.layout.item_my_client, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyClientBean.ListBean item) {
        bindMyClientItem(helper, item);
    }

    protected void bindMyClientItem(BaseViewHolder helper, MyClientBean.ListBean item){
        ImageView iv_ico = helper.getView(R.id.iv_myClient_ico_item);
        // No placeholder is passed to the round loader here, unlike the goods images in the other
        // adapters.
        GlideUtil.loadRoundnessImg(mContext, item.getUser_picture(), iv_ico);
        helper.setText(R.id.tv_myClient_name_item, item.getNick_name());
        helper.setText(R.id.tv_myClient_time_item, "下单时间：" + item.getLast_order_time());
        helper.setText(R.id.tv_myClient_count_item, "订单数量：" + item.getOrder_number());
    }
}
