/*
 * Fills the feature-services strip on the goods details page. Each ServiceBean becomes an
 * item_shop_details_service row with an icon loaded from its image URL and its title. No click
 * targets are registered, so the rows are display-only.
 */
package com.taltarex.sanheconsumer.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.bean.ShopDetailsBean;
import com.taltarex.sanheconsumer.utils.GlideUtil;

import java.util.List;

/**
 * Description：商品详情特色服务适配器
 */
public class ShopDetailsShopServiceAdapter extends BaseQuickAdapter<ShopDetailsBean.ServiceBean, BaseViewHolder> {

    public ShopDetailsShopServiceAdapter(@Nullable List<ShopDetailsBean.ServiceBean> data) {
        super(R.layout.item_shop_details_service, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopDetailsBean.ServiceBean item) {
        bindService(helper,item);
    }

    /**
     * 绑定服务信息
     */
    protected void bindService(BaseViewHolder helper, ShopDetailsBean.ServiceBean serviceBean){
        // Unlike the goods adapters, this call passes no placeholder drawable.
        GlideUtil.loadNormalImg(mContext,serviceBean.getImg(),(ImageView) helper.getView(R.id.iv_shopDetailsService_ico_item));
        helper.setText(R.id.tv_shopDetailsService_name_item,serviceBean.getTitle());
    }
}
