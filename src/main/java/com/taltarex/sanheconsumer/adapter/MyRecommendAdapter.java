/*
 * Lists recommended users in item_my_recommend with a round avatar, the nickname plus a referral
 * count, the registration time and a sales amount. convert forwards each row to
 * bindMyRecommendItem.
 */
package com.taltarex.sanheconsumer.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.bean.MyRecommendBean;
import com.taltarex.sanheconsumer.utils.GlideUtil;

import java.util.List;

public class MyRecommendAdapter extends BaseQuickAdapter<MyRecommendBean.ListBean, BaseViewHolder> {

    public MyRecommendAdapter(@Nullable List<MyRecommendBean.ListBean> data) {
        super(R.layout.item_my_recommend, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyRecommendBean.ListBean item) {
        bindMyRecommendItem(helper, item);
    }

    protected void bindMyRecommendItem(BaseViewHolder helper, MyRecommendBean.ListBean item){
        ImageView iv_ico = helper.getView(R.id.iv_myRecommend_ico_item);
        GlideUtil.loadRoundnessImg(mContext, item.getUser_picture(), iv_ico);
        // Name and count are joined into one label, so nickname "abc" with a child count of 3
        // reads "abc (推荐3人)".
        helper.setText(R.id.tv_myRecommend_name_item, item.getNick_name() + " (推荐" + item.getChild_count() + "人)");
        helper.setText(R.id.tv_myRecommend_time_item, item.getReg_time());
        // The amount is wrapped in fixed text, so 120 shows as "客户销量: 120元".
        helper.setText(R.id.tv_myRecommend_price_item, "客户销量: " +  item.getChild_amount() +"元");
    }
}
