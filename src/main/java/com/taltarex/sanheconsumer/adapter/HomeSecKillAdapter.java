/*
 * Shows seckill goods rows in item_home_seckill with an image, the current price and a
 * struck-through original price. Unlike the mode-3 adapter, the crossed-out figure comes from the
 * warehouse price rather than the market price, and the image comes from getImg. convert forwards
 * each row to bindSecKillGoods.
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

public class HomeSecKillAdapter extends BaseQuickAdapter<HomePageBean.SeckillBean.InfoBean.GoodsBean, BaseViewHolder> {

    public HomeSecKillAdapter(@Nullable List<HomePageBean.SeckillBean.InfoBean.GoodsBean> data) {
        super(R.layout.item_home_seckill, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomePageBean.SeckillBean.InfoBean.GoodsBean item) {
        bindSecKillGoods(helper,item);
    }

    protected void bindSecKillGoods(BaseViewHolder helper, HomePageBean.SeckillBean.InfoBean.GoodsBean item){
        TextView tv_originalPrice = helper.getView(R.id.tv_home_secKill_originalPrice_item);
        // The flags are set on each bind, so every reused row keeps the strike-through. setFlags
        // also drops any paint flags other than these two.
        tv_originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);

        ImageView iv_ico = helper.getView(R.id.iv_home_secKill_ico_item);
        GlideUtil.loadNormalImg(mContext, item.getImg(),iv_ico, R.drawable.shop_placeholder_ico);

        helper.setText(R.id.tv_home_secKill_truePrice_item, "￥" + item.getPrice().getPrice());
        helper.setText(R.id.tv_home_secKill_originalPrice_item, "￥" + item.getPrice().getWarehouse_price());
    }
}
