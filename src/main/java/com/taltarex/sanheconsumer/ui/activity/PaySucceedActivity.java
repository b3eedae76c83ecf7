/*
 * Shows the screen after a successful payment and fills it with the paid order's amounts. onCreate
 * reads the "type" extra to choose between the "bestitem" order endpoint and the regular one. It
 * then posts the "order_id" extra to that endpoint, and the success callback parses the reply into
 * orderDetails and fills the text rows and the optional lottery row. Clicks go through mClick. The
 * lottery and view-order actions reuse orderDetails, bestItemMode and the same "order_id" extra
 * that the request used.
 */
package com.taltarex.sanheconsumer.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.google.gson.Gson;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.base.DialogCallBack;
import com.taltarex.sanheconsumer.base.OkGoUtil;
import com.taltarex.sanheconsumer.base.TransparencyBarActivity;
import com.taltarex.sanheconsumer.bean.OrderDetailsBean;

import java.util.LinkedHashMap;

/**
 * 支付成功
 */

public class PaySucceedActivity extends TransparencyBarActivity {

    /**
     * These fields are assigned by the generated binding during ButterKnife.bind in onCreate, and
     * they are null before that call.
     */
    @BindView(R.id.relative_topRed_cancel)
    RelativeLayout relativeTopRedCancel;
    @BindView(R.id.tv_topRed_title)
    TextView tvTopRedTitle;

    @BindView(R.id.tv_paySucceed_lotto)
    TextView tvPaySucceedLotto;
    @BindView(R.id.linear_paySucceed_lotto)
    LinearLayout linearPaySucceedLotto;

    @BindView(R.id.tv_paySucceed_orderNum)
    TextView tvPaySucceedOrderNum;
    @BindView(R.id.tv_paySucceed_orderPrice)
    TextView tvPaySucceedOrderPrice;
    @BindView(R.id.tv_paySucceed_balance)
    TextView tvPaySucceedBalance;
    @BindView(R.id.tv_paySucceed_integral)
    TextView tvPaySucceedIntegral;
    @BindView(R.id.tv_paySucceed_coupon)
    TextView tvPaySucceedCoupon;
    @BindView(R.id.tv_paySucceed_discount)
    TextView tvPaySucceedDiscount;
    @BindView(R.id.tv_paySucceed_truePrice)
    TextView tvPaySucceedTruePrice;

    @BindView(R.id.tv_paySucceed_lookOrder)
    TextView tvPaySucceedLookOrder;
    @BindView(R.id.tv_paySucceed_goBuy)
    TextView tvPaySucceedGoBuy;


    //订单详情的数据
    private OrderDetailsBean orderDetails;

    //是否是精品汇订单的模式  false为普通商城订单
    private boolean bestItemMode = false;

    //订单详情的url
    private String orderInfoUrl;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_succeed);
        // bind must follow setContentView, because the binding looks up every view in the window's
        // decor view and would not find any views that had not yet been inflated.
        ButterKnife.bind(this);

        //判断是否是精品汇商品
        if (getIntent().getStringExtra("type") != null && getIntent().getStringExtra("type").length() > 0 &&
                getIntent().getStringExtra("type").equals("bestitem")){
            // Only the exact value "bestitem" selects this mode. A missing, empty or any other
            // type falls through to the regular order endpoint.
            bestItemMode = true; //精品汇模式
            orderInfoUrl = "/YoupinOrder/getOrderInfo";
        }else {
            bestItemMode = false; //普通商城模式
            orderInfoUrl = "/Order/getOrderInfo";
        }


        tvTopRedTitle.setText("支付成功");
        // The load runs after the endpoint is chosen and the views are bound, since the request
        // posts to orderInfoUrl and its callback writes into the bound views.
        loadOrderDetails();

    }

    /**
     * 获取订单详情的相关数据
     */
    private void loadOrderDetails() {
        // The body holds a single key, order_id, taken straight from the intent extra. A retry
        // rebuilds it from the same extra.
        LinkedHashMap<String,String> map = new LinkedHashMap<>();
        map.put("order_id",getIntent().getStringExtra("order_id"));
        //订单详情数据请求
        OkGoUtil.post(orderInfoUrl,map,new DialogCallBack(this){
            @Override
            public void mySuccess(String response) {
                Logger.e("订单详情接口数据: " + response,new Object[0]);
                // orderDetails is set only here. The click handlers that read it depend on a
                // successful load.
                orderDetails = new Gson().fromJson(response,OrderDetailsBean.class);

                //是否有抽奖活动
                if (orderDetails.getLottery().getIs_choujiang().equals("1")){
                    // Only the string "1" in is_choujiang shows the lottery row with its title.
                    // Any other value hides the row.
                    linearPaySucceedLotto.setVisibility(View.VISIBLE);
                    tvPaySucceedLotto.setText(orderDetails.getLottery().getTitle());
                }else {
                    linearPaySucceedLotto.setVisibility(View.GONE);
                }

                //订单编号
                tvPaySucceedOrderNum.setText(orderDetails.getOrder_sn());
                //订单总金额
                tvPaySucceedOrderPrice.setText("￥" + orderDetails.getGoods_amount());
                //余额支付
                tvPaySucceedBalance.setText("-￥" + orderDetails.getSurplus());
                //积分抵用
                tvPaySucceedIntegral.setText("-￥" + orderDetails.getIntegral_money());
                //优惠卷抵用
                tvPaySucceedCoupon.setText("-￥" + orderDetails.getCoupons());
                //折扣抵用
                tvPaySucceedDiscount.setText("-￥" + orderDetails.getDiscount());
                //实付金额
                tvPaySucceedTruePrice.setText("￥ " + orderDetails.getOrder_amount());


            }

            @Override
            public void myFailure(String errorResponse) {

            }

            // A retry reruns the whole method, so it posts again to the endpoint chosen in
            // onCreate.
            @Override
            public void againRequest() {
                //重新加载
                loadOrderDetails();
            }
        });
    }

    /**
     * All four clickable views share this handler. Close and continue-shopping both just finish
     * the screen.
     */
    @OnClick({R.id.relative_topRed_cancel, R.id.linear_paySucceed_lotto, R.id.tv_paySucceed_lookOrder, R.id.tv_paySucceed_goBuy})
    void mClick(View v){
        switch (v.getId()){
            case R.id.relative_topRed_cancel:
                finish();
                break;
            // This opens a web page using the title and url from the lottery part of the loaded
            // order.
            case R.id.linear_paySucceed_lotto:
                //打开抽奖网页
                startActivity(new Intent(PaySucceedActivity.this,WebActivity.class)
                        .putExtra("webTitle",orderDetails.getLottery().getTitle())
                        .putExtra("webUrl",orderDetails.getLottery().getUrl()));
                break;
            // The "bestitem" type is passed on only in boutique mode, so the details screen can
            // tell the two order kinds apart the same way this screen does. Both branches pass the
            // same order_id.
            case R.id.tv_paySucceed_lookOrder:
                //查看订单
                if (bestItemMode){
                    // 精品汇
                    startActivity(new Intent(PaySucceedActivity.this,OrderDetailsActivity.class)
                            .putExtra("type","bestitem").putExtra("order_id",getIntent().getStringExtra("order_id")));
                }else {
                    // 普通
                    startActivity(new Intent(PaySucceedActivity.this,OrderDetailsActivity.class)
                            .putExtra("order_id",getIntent().getStringExtra("order_id")));
                }
                break;
            // This does the same as the close button, returning to whatever screen lies beneath.
            case R.id.tv_paySucceed_goBuy:
                //继续购买
                finish();
                break;
        }
    }
}
