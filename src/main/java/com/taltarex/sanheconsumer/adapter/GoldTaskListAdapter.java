/*
 * Lists the goods tied to a gold-coin task in item_gold_task_list rows with an image, name and
 * price. convert delegates to bindTaskGoods.
 */
package com.taltarex.sanheconsumer.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.bean.GoldTaskListBean;
import com.taltarex.sanheconsumer.utils.GlideUtil;

import java.util.List;

public class GoldTaskListAdapter extends BaseQuickAdapter<GoldTaskListBean.InfoBean.GoodsListBean, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, GoldTaskListBean.InfoBean.GoodsListBean item) {
        bindTaskGoods(helper, item);

    }

    public GoldTaskListAdapter(@Nullable List<GoldTaskListBean.InfoBean.GoodsListBean> data) {
        super(R.layout.item_gold_task_list, data);
    }

        protected void bindTaskGoods(final BaseViewHolder holder, GoldTaskListBean.InfoBean.GoodsListBean data) {
            // Registers three child-click targets: the whole row, iv_goldTaskList_call_item and
            // iv_goldTaskList_addBuy_item. The host's listener tells them apart by view id.
            holder.addOnClickListener(R.id.linear_goldTaskList_parent_item)
                    .addOnClickListener(R.id.iv_goldTaskList_call_item)
                    .addOnClickListener(R.id.iv_goldTaskList_addBuy_item);

            GlideUtil.loadNormalImg(mContext, data.getGoods_img(), (ImageView) holder.getView(R.id.iv_goldTaskList_ico_item));

            holder.setText(R.id.tv_goldTaskList_name_item, data.getGoods_name());




            // The price is nested: getPrice returns an object whose own getPrice gives the text
            // shown after ￥, so 9.9 reads ￥9.9. If that object is null, this line throws a
            // NullPointerException.
            holder.setText(R.id.tv_goldTaskList_price_item, "￥" + data.getPrice().getPrice());






        }


}
