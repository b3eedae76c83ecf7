/*
 * Renders one order card in item_myorder: the status text, order number, time and total, then
 * either a single-product block or a horizontal strip of product images, and a set of action
 * buttons whose visibility follows the status and pay_status codes. Click handling stays outside
 * this class: the action text views are registered as child click targets, so taps reach the
 * adapter's item-child-click listener set by the owning screen. Each bound part is set in every
 * branch, so a reused holder does not show the previous order's state.
 */
package com.taltarex.sanheconsumer.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.bean.MyOrderBeanN;
import com.taltarex.sanheconsumer.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class MyOrderAdapter  extends BaseQuickAdapter<MyOrderBeanN.ListBean, BaseViewHolder> {

    public MyOrderAdapter(@Nullable List<MyOrderBeanN.ListBean> data) {
        super(R.layout.item_myorder, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyOrderBeanN.ListBean item) {
        bindMyOrderItem(helper, item);
    }

    protected void bindMyOrderItem(BaseViewHolder helper, MyOrderBeanN.ListBean item){
        //添加子控件的点击回调方法
        helper.addOnClickListener(R.id.tv_myOrder_pay_item)
                .addOnClickListener(R.id.tv_myOrder_cancel_item)
                .addOnClickListener(R.id.tv_myOrder_lookOrder_item)
                .addOnClickListener(R.id.tv_myOrder_delete_item)
                .addOnClickListener(R.id.tv_myOrder_evaluate_item);

        helper.setText(R.id.tv_myOrder_status_item, item.getStatusTxt());
        helper.setText(R.id.tv_myOrder_orderNum_item, item.getOrder_sn());
        helper.setText(R.id.tv_myOrder_time_item, item.getAdd_time());
        helper.setText(R.id.tv_myOrder_price_item,  "￥" + item.getAmount());

        // With more than one product the card switches to the image strip. A fresh
        // MyOrderMoreShopAdapter and a horizontal LinearLayoutManager are built on every bind from
        // the product image URLs, so three goods give three images side by side.
        if(item.getGoods().size() > 1){
            //一个订单多个商品
            helper.getView(R.id.linear_myOrder_alone_item).setVisibility(View.GONE);
            helper.getView(R.id.recycler_myOrder_moreShop_item).setVisibility(View.VISIBLE);
            RecyclerView recyclerView = helper.getView(R.id.recycler_myOrder_moreShop_item);

            List<String> moreShopImg = new ArrayList<>();
            for (MyOrderBeanN.ListBean.GoodsBean goodsBean : item.getGoods()) {
                moreShopImg.add(goodsBean.getImage());
            }
            MyOrderMoreShopAdapter shopAdapter = new MyOrderMoreShopAdapter(moreShopImg);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(shopAdapter);
        }else{
            //一个订单单个商品
            helper.getView(R.id.linear_myOrder_alone_item).setVisibility(View.VISIBLE);
            helper.getView(R.id.recycler_myOrder_moreShop_item).setVisibility(View.GONE);
            // With exactly one product, its image, name, "￥" price and "×" quantity fill the
            // single block. With an empty goods list, the block is blanked and given the
            // placeholder icon so text from a reused row does not linger.
            if(item.getGoods().size() > 0){
                GlideUtil.loadNormalImg(mContext, item.getGoods().get(0).getImage(),
                        (ImageView)helper.getView(R.id.iv_myOrder_aloneIco_item), R.drawable.shop_placeholder_ico);
                helper.setText(R.id.tv_myOrder_aloneName_item,  item.getGoods().get(0).getGoods_name());
                helper.setText(R.id.tv_myOrder_alonePrice_item,  "￥" + item.getGoods().get(0).getGoods_price());
                helper.setText(R.id.tv_myOrder_aloneNum_item,  "×" + item.getGoods().get(0).getGoods_number());
            }else{
                ((ImageView) helper.getView(R.id.iv_myOrder_aloneIco_item)).setImageResource(R.drawable.shop_placeholder_ico);
                helper.setText(R.id.tv_myOrder_aloneName_item, "");
                helper.setText(R.id.tv_myOrder_alonePrice_item, "");
                helper.setText(R.id.tv_myOrder_aloneNum_item, "");
            }
        }

        //订单删除按钮是否显示
        if(item.getStatus().equals("-1")){
            // Status "-1" is the only case that shows delete, and the pay, cancel and evaluate
            // rules below all hide their buttons for that status. Of the toggled buttons, such a
            // card offers only delete.
            helper.getView(R.id.tv_myOrder_delete_item).setVisibility(View.VISIBLE);
        }else{
            helper.getView(R.id.tv_myOrder_delete_item).setVisibility(View.GONE);
        }

        //立即支付按钮是否显示
        if(item.getPay_status().equals("0") && !item.getStatus().equals("-1")){
            helper.getView(R.id.tv_myOrder_pay_item).setVisibility(View.VISIBLE);
        }else{
            helper.getView(R.id.tv_myOrder_pay_item).setVisibility(View.GONE);
        }

        //取消订单按钮是否显示
        if(item.getPay_status().equals("0") || item.getStatus().equals("3")){
            // Cancel shows when pay_status is "0" or status is "3", unless status is "-1". For
            // example, status "3" with pay_status "1" shows cancel but not pay, since pay needs
            // pay_status "0".
            if(!item.getStatus().equals("-1")){
                helper.getView(R.id.tv_myOrder_cancel_item).setVisibility(View.VISIBLE);
            }else{
                helper.getView(R.id.tv_myOrder_cancel_item).setVisibility(View.GONE);
            }
        }else{
            helper.getView(R.id.tv_myOrder_cancel_item).setVisibility(View.GONE);
        }

        //评论按钮是否显示
        if(item.getStatus().equals("4")){
            // tv_myOrder_lookOrder_item gets a click listener above, but this method never changes
            // its visibility.
            helper.getView(R.id.tv_myOrder_evaluate_item).setVisibility(View.VISIBLE);
        }else{
            helper.getView(R.id.tv_myOrder_evaluate_item).setVisibility(View.GONE);
        }
    }
}
