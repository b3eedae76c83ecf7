/*
 * Fills item_home_mode4_child rows from a home-section goods list with an image (shop placeholder
 * passed), the name, a stock count and the price. convert, called by BaseQuickAdapter for each
 * shown row, just hands the holder and item to bindMode4ChildGoods.
 */
package com.taltarex.sanheconsumer.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.bean.HomePageBean;
import com.taltarex.sanheconsumer.utils.GlideUtil;

import java.util.List;

public class HomeMode4ChildAdapter extends BaseQuickAdapter<HomePageBean.SectionBean.List4Bean, BaseViewHolder> {

    public HomeMode4ChildAdapter(@Nullable List<HomePageBean.SectionBean.List4Bean> data) {
        super(R.layout.item_home_mode4_child, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomePageBean.SectionBean.List4Bean item) {
        bindMode4ChildGoods(helper,item);
    }

    protected void bindMode4ChildGoods(BaseViewHolder helper, HomePageBean.SectionBean.List4Bean item){
        ImageView iv_ico = helper.getView(R.id.iv_homeMode4Child_ico_item);
        GlideUtil.loadNormalImg(mContext, item.getGoods_img(),iv_ico, R.drawable.shop_placeholder_ico);

        helper.setText(R.id.tv_homeMode4Child_name_item, item.getGoods_name());
        // The stock label is the fixed prefix "库存" followed by the number as the bean returns it,
        // so 25 becomes "库存25". The price gets a "￥" prefix the same way.
        helper.setText(R.id.tv_homeMode4Child_stock_item, "库存" + item.getNumber());
        helper.setText(R.id.tv_homeMode4Child_price_item, "￥" + item.getPrice().getPrice());
    }
}
