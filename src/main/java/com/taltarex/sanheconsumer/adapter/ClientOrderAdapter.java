/*
 * Binds one client order per row: order number, name, a multi-line summary of goods and
 * quantities, and labelled amounts. The labels and figures are joined here into display strings;
 * nothing is computed from the amounts.
 */
package com.taltarex.sanheconsumer.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.bean.ClientOrderBean;

import java.util.List;

public class ClientOrderAdapter extends BaseQuickAdapter {

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Each data element must be a ClientOrderBean.ListBean, or this cast throws.
        bindOrder(helper, (ClientOrderBean.ListBean) item);
    }

    public ClientOrderAdapter(@Nullable List data) {
        super(R.layout.item_client_order, data);
    }

    protected void bindOrder(BaseViewHolder helper, ClientOrderBean.ListBean item) {
        helper.setText(R.id.tv_clientOrder_orderNum_item, item.getOrder_sn());
        helper.setText(R.id.tv_clientOrder_firmName_item, item.getNick_name());
        // getGoods must not be null; an empty list shows an empty goods text.
        if (item.getGoods().size() > 0) {
            String goodsStr = "";
            for (ClientOrderBean.ListBean.GoodsBean bean : item.getGoods()) {
                // Each item adds one line ending in a newline; for two goods this gives "A X 2\nB
                // X 1\n".
                goodsStr = goodsStr + bean.getGoods_name() + " X " + bean.getGoods_number() + "\n";
            }
            // This drops the final newline, so the example above shows two lines with no blank
            // line after them; the list is non-empty here, so the string holds at least one
            // character.
            helper.setText(R.id.tv_clientOrder_shopName_item, goodsStr.substring(0, goodsStr.length() - 1));
        } else {
            helper.setText(R.id.tv_clientOrder_shopName_item, "");
        }

        helper.setText(R.id.tv_clientOrder_allPrice_item, "总金额：" + item.getGoods_amount());
        helper.setText(R.id.tv_clientOrder_sale_item,
                "使用积分：：" + item.getIntegral_money() + "  使用优惠券：" + item.getCoupons());
        helper.setText(R.id.tv_clientOrder_sale2_item, "折扣/满减：" + item.getDiscount());
        helper.setText(R.id.tv_clientOrder_truePrice_item, "应付金额：" + item.getOrder_amount());
    }


}
