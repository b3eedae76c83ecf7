/*
 * Renders each entry of a recommendation-details list as one card. convert casts the raw adapter
 * item to MyRecommendDetailsListBean.ListBean, then bindRecommendDetails fills the order number,
 * nick name, a multi-line goods summary and four labelled money lines. The list given to the
 * constructor must hold only that bean type, or the cast in convert throws ClassCastException.
 */
package com.taltarex.sanheconsumer.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.bean.MyRecommendDetailsListBean;

import java.util.List;

public class MyRecommendDetailsAdapter extends BaseQuickAdapter {
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        MyRecommendDetailsListBean.ListBean orderDetails = (MyRecommendDetailsListBean.ListBean) item;
        bindRecommendDetails(helper, orderDetails);
    }

    public MyRecommendDetailsAdapter(@Nullable List data) {
        super(R.layout.item_myrecommend_details, data);
    }

    /*绑定我的推荐明细列表*/
    protected void bindRecommendDetails(BaseViewHolder baseViewHolder, MyRecommendDetailsListBean.ListBean listItem) {
        baseViewHolder.setText(R.id.tv_myRecommendDetails_orderNum_item, listItem.getOrder_sn());
        baseViewHolder.setText(R.id.tv_myRecommendDetails_firmName_item, listItem.getNick_name());
        // Builds one line per good: goods A with 2 and B with 1 give "A x2\nB x1\n", and substring
        // drops the trailing newline to leave "A x2\nB x1". The size check keeps substring off an
        // empty string, where length()-1 would be -1 and throw. The else branch clears text a
        // reused row may still show.
        if(listItem.getGoods_list().size()>0){   //赋值商品列表，每个商品一行
            String goodsName = "";
            for(MyRecommendDetailsListBean.ListBean.GoodsListBean shopItem:listItem.getGoods_list()){
                goodsName += shopItem.getGoods_name() + " x" + shopItem.getGoods_number() + "\n";
            }
            baseViewHolder.setText(R.id.tv_myRecommendDetails_shopName_item,goodsName.substring(0,goodsName.length()-1));
        }else{
            baseViewHolder.setText(R.id.tv_myRecommendDetails_shopName_item,"");
        }
        baseViewHolder.setText(R.id.tv_myRecommendDetails_allPrice_item,"总金额：" + listItem.getGoods_amount());
        baseViewHolder.setText(R.id.tv_myRecommendDetails_sale_item,"使用积分："+listItem.getIntegral_money() +"  使用优惠券："+listItem.getCoupons());
        baseViewHolder.setText(R.id.tv_myRecommendDetails_sale2_item,"折扣/满减：" + listItem.getDiscount());
        baseViewHolder.setText(R.id.tv_myRecommendDetails_truePrice_item,"应付金额：" + listItem.getOrder_pay_amount());
    }

}
