/*
 * Shows the service entries of a points-shop product in item_shop_details_service, with one icon
 * and one title per entry. convert forwards to showShopServiceItem.
 */
package com.taltarex.sanheconsumer.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.bean.IntegralShopDetailsBean;
import com.taltarex.sanheconsumer.utils.GlideUtil;

import java.util.List;

public class IntegralShopServiceAdapter  extends BaseQuickAdapter<IntegralShopDetailsBean.ServiceBean, BaseViewHolder> {

    public IntegralShopServiceAdapter(@Nullable List<IntegralShopDetailsBean.ServiceBean> data) {
        super(R.layout.item_shop_details_service, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralShopDetailsBean.ServiceBean item) {
        showShopServiceItem(helper, item);
    }

    protected void showShopServiceItem(BaseViewHolder helper, IntegralShopDetailsBean.ServiceBean item){
        ImageView iv_ico = helper.getView(R.id.iv_shopDetailsService_ico_item);
        // This is the only loadNormalImg call in these adapters that uses the three-argument form
        // with no placeholder drawable. The other goods image loads pass shop_placeholder_ico.
        GlideUtil.loadNormalImg(mContext, item.getImg(), iv_ico);
        helper.setText(R.id.tv_shopDetailsService_name_item, item.getTitle());
    }
}
