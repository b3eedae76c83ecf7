/*
 * Binds one home-section goods entry into item_home_mode3_child2: a product image, the current
 * price, and a struck-through market price, both prices prefixed with a yuan sign. convert is the
 * BaseQuickAdapter hook called for each row being shown, and it only forwards to
 * bindMode3Child2Goods, which a subclass can override.
 */
package com.taltarex.sanheconsumer.adapter;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.bean.HomePageBean;
import com.taltarex.sanheconsumer.utils.GlideUtil;

import java.util.List;

public class HomeMode3Child2Adapter extends BaseQuickAdapter<HomePageBean.SectionBean.List32Bean, BaseViewHolder> {

    public HomeMode3Child2Adapter(@Nullable List<HomePageBean.SectionBean.List32Bean> data) {
        super(R.layout.item_home_mode3_child2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomePageBean.SectionBean.List32Bean item) {
        bindMode3Child2Goods(helper,item);
    }

    protected void bindMode3Child2Goods(BaseViewHolder helper, HomePageBean.SectionBean.List32Bean item){
        TextView tv_marketPrice = helper.getView(R.id.tv_homeMode3Child2_oldPrice_item);
        // setFlags replaces the whole paint flag set, so only strike-through and anti-aliasing
        // remain. It runs on every bind, so each reused row gets the strike-through again.
        tv_marketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);

        ImageView iv_ico = helper.getView(R.id.iv_homeMode3Child2_ico_item);
        GlideUtil.loadNormalImg(mContext, item.getGoods_img(),iv_ico, R.drawable.shop_placeholder_ico);

        helper.setText(R.id.tv_homeMode3Child2_truePrice_item, "￥" + item.getPrice().getPrice());
        // Both prices are the raw bean value after a "￥" prefix, so a market price of "12.50"
        // reads "￥12.50".
        helper.setText(R.id.tv_homeMode3Child2_oldPrice_item, "￥" + item.getPrice().getMarket_price());
    }
}
