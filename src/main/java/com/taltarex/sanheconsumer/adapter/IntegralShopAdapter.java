/*
 * Binds points-shop goods into item_integral_shop with a thumbnail, the goods name and the
 * exchange points figure. convert forwards each row to bindIntegralShopItem.
 */
package com.taltarex.sanheconsumer.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.bean.IntegralShopListBean;
import com.taltarex.sanheconsumer.utils.GlideUtil;

import java.util.List;

public class IntegralShopAdapter extends BaseQuickAdapter<IntegralShopListBean.ListBean, BaseViewHolder> {

    public IntegralShopAdapter(@Nullable List<IntegralShopListBean.ListBean> data) {
        super(R.layout.item_integral_shop, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralShopListBean.ListBean item) {
        bindIntegralShopItem(helper, item);
    }

    protected void bindIntegralShopItem(BaseViewHolder helper, IntegralShopListBean.ListBean item){
        ImageView iv_ico = helper.getView(R.id.iv_integralShop_ico_item);
        // The image comes from the thumbnail field, and shop_placeholder_ico is passed as the
        // fourth argument to loadNormalImg.
        GlideUtil.loadNormalImg(mContext, item.getGoods_thumb(), iv_ico, R.drawable.shop_placeholder_ico);
        helper.setText(R.id.tv_integralShop_name_item, item.getGoods_name());
        // The exchange figure is set exactly as given, with no unit or prefix added in this
        // method.
        helper.setText(R.id.tv_integralShop_integral_item, item.getExchange_integral());
    }
}
