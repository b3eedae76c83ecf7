/*
 * Fills the promotion list on the goods details page. Each PromotionListBean becomes an
 * item_shop_details_promotion row showing its type name as the label and its activity name beside
 * it. No click targets are registered and there is no conditional state, so every row binds the
 * same way.
 */
package com.taltarex.sanheconsumer.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.bean.ShopDetailsBean;

import java.util.List;

/**
 * Description：商品详情促销适配器
 */
public class ShopDetailsPromotionAdapter extends BaseQuickAdapter<ShopDetailsBean.PromotionListBean, BaseViewHolder> {

    public ShopDetailsPromotionAdapter(@Nullable List<ShopDetailsBean.PromotionListBean> data) {
        super(R.layout.item_shop_details_promotion, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopDetailsBean.PromotionListBean item) {
        bindPromotion(helper,item);
    }

    /**
     * 绑定促销信息
     */
    protected void bindPromotion(BaseViewHolder helper, ShopDetailsBean.PromotionListBean promotionListBean){
        helper.setText(R.id.tv_shopDetailsPromotionStatus_item,promotionListBean.getType_name());
        helper.setText(R.id.tv_shopDetailsPromotionName_item,promotionListBean.getAct_name());
    }
}
