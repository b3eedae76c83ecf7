/*
 * Shows one row per commission order, filling text views with the order number, merchant, goods
 * lines, commission, totals, points, coupon, discount and payable amount. The list framework calls
 * convert for each visible row, and convert hands the holder and order to bindCommission, which
 * does all the text formatting.
 */
package com.taltarex.sanheconsumer.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.bean.GoodShopCommissionBean;

import java.util.List;

/**
 * 商家提成
 */
public class GoodShopCommissionAdapter extends BaseQuickAdapter<GoodShopCommissionBean.ListBean, BaseViewHolder> {
    /**
     * The given list becomes the adapter's data, and each element is drawn with the
     * item_goodshop_commission layout.
     */
    public GoodShopCommissionAdapter(@Nullable List<GoodShopCommissionBean.ListBean> data) {
        super(R.layout.item_goodshop_commission, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodShopCommissionBean.ListBean bean) {
        bindCommission(holder, bean);
    }

    /**
     * 添加数据
     */
    protected void bindCommission(BaseViewHolder holder, GoodShopCommissionBean.ListBean data) {
        //订单编号
        holder.setText(R.id.tv_goodShopCommission_orderNum_item, data.getOrder_sn());
        //订单商家
        holder.setText(R.id.tv_goodShopCommission_firmName_item, data.getNick_name());
        //商品名称(商品数量),每个商品一行,去掉末尾换行
        if(data.getGoods_list().size() > 0) {
            // Each good adds "name xcount" plus a newline, so an order with goods A×2 and B×1
            // builds "A x2\nB x1\n".
            String shopName = "";
            for(GoodShopCommissionBean.ListBean.GoodsListBean goodsBeans : data.getGoods_list()) {
                shopName += (goodsBeans.getGoods_name()+" x"+goodsBeans.getGoods_number()+"\n");
            }
            // The trailing newline is cut off, giving "A x2\nB x1"; the size check above makes
            // sure at least one newline was added, so the string is never empty here.
            holder.setText(R.id.tv_goodShopCommission_shopName_item, shopName.substring(0,shopName.length()-1));
        } else {
            // An order with no goods gets an empty text, so a recycled row does not keep the
            // previous order's goods.
            holder.setText(R.id.tv_goodShopCommission_shopName_item, "");
        }
        //提成
        holder.setText(R.id.tv_goodShopCommission_commission_item, "本单提成: "+data.getTicheng()+"元");
        //总金额
        holder.setText(R.id.tv_goodShopCommission_allPrice_item, "总金额："+data.getGoods_amount());
        //使用积分和优惠券
        holder.setText(R.id.tv_goodShopCommission_sale_item, "使用积分："+data.getIntegral_money()+"  使用优惠券："+data.getCoupons());
        //折扣/满减
        holder.setText(R.id.tv_goodShopCommission_sale2_item, "折扣/满减："+data.getDiscount());
        //应付金额
        holder.setText(R.id.tv_goodShopCommission_truePrice_item, "应付金额："+data.getOrder_pay_amount());
    }
}
