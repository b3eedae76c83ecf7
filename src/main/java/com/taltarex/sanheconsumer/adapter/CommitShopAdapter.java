/*
 * Binds each CommitShopBean.ListBean row of a RecyclerView list into the item_commit_shop layout.
 * BaseQuickAdapter calls convert for every row it shows, and convert hands the work to
 * bindCommitShop.
 */
package com.taltarex.sanheconsumer.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.bean.CommitShopBean;
import com.taltarex.sanheconsumer.utils.GlideUtil;

import java.util.List;

public class CommitShopAdapter extends BaseQuickAdapter<CommitShopBean.ListBean, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, CommitShopBean.ListBean item) {
        bindCommitShop(helper, item);

    }

    public CommitShopAdapter(@Nullable List<CommitShopBean.ListBean> data) {
        super(R.layout.item_commit_shop, data);
    }

    /**
     * Loads the goods image through GlideUtil, then sets the name, the price after a ￥ sign and
     * the quantity after a × sign. For example, a price of 12.5 and a number of 3 show as ￥12.5
     * and ×3.
     */
    protected void bindCommitShop(BaseViewHolder holder, CommitShopBean.ListBean data) {
        GlideUtil.loadNormalImg(mContext, data.getImage(), (ImageView) holder.getView(R.id.iv_commitShop_ico_item));
                holder.setText(R.id.tv_commitShop_name_item, data.getGoods_name());
                    holder.setText(R.id.tv_commitShop_price_item, "￥" + data.getGoods_price());
                    holder.setText(R.id.tv_commitShop_num_item, "×" + data.getGoods_number());
    }
}
