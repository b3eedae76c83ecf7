/*
 * Binds gold-coin goods into item_gold_home_head_shop cards showing an image, name, stock and coin
 * price. convert delegates to bindHeadShop. The exchange button and the whole card report taps
 * through child-click callbacks, and the host tells them apart by view id.
 */
package com.taltarex.sanheconsumer.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.bean.GoldHomeBean;
import com.taltarex.sanheconsumer.utils.GlideUtil;

import java.util.List;

public class GoldHomeHeadShopAdapter extends BaseQuickAdapter<GoldHomeBean.GoodsBean, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, GoldHomeBean.GoodsBean item) {
        bindHeadShop(helper, item);

    }

    public GoldHomeHeadShopAdapter(@Nullable List<GoldHomeBean.GoodsBean> data) {
        super(R.layout.item_gold_home_head_shop, data);
    }

        protected void bindHeadShop(final BaseViewHolder holder, GoldHomeBean.GoodsBean data) {
            holder.addOnClickListener(R.id.tv_goldHomeHeadShop_convert_item)
                    .addOnClickListener(R.id.linear_goldHomeHeadShop_parent_item);

            holder.setText(R.id.tv_goldHomeHeadShop_name_item, data.getGoods_name());
            // Marks the name view as selected so that a long goods name can scroll as a marquee if
            // the layout turns that on.
            holder.getView(R.id.tv_goldHomeHeadShop_name_item).setSelected(true);
            GlideUtil.loadNormalImg(mContext, data.getActivity_thumb(), (ImageView) holder.getView(R.id.iv_goldHomeHeadShop_ico_item));
            holder.setText(R.id.tv_goldHomeHeadShop_stock_item, "库存:" + data.getNumber());

            // Prices are in gold coins, not currency. For example, a price of 300 reads "300金币",
            // and a number of 5 shows as 库存:5.
            holder.setText(R.id.tv_goldHomeHeadShop_money_item, data.getPrice() + "金币");

        }

}
