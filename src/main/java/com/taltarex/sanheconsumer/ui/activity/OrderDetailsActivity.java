/*
 * Shows one order, fetched from the server with the "order_id" intent extra, and lets the user go
 * back, cancel, delete, pay for or evaluate it. onCreate binds the views, registers with EventBus,
 * builds the goods list and then loads the details. The success callback fills the text fields and
 * chooses which optional rows and action buttons are visible from the response's status and
 * pay_status. An order-change event only sets a flag, which onResume consumes to reload. Cancel
 * and delete each post to the server after a confirmation dialog and broadcast an
 * OrderChangeEvent; cancel then reloads the order, and delete closes the screen.
 */
package com.taltarex.sanheconsumer.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.adapter.OrderDetailsAdapter;
import com.taltarex.sanheconsumer.base.DialogCallBack;
import com.taltarex.sanheconsumer.base.OkGoUtil;
import com.taltarex.sanheconsumer.base.TransparencyBarActivity;
import com.taltarex.sanheconsumer.bean.MeDataRefreshEvent;
import com.taltarex.sanheconsumer.bean.OrderChangeEvent;
import com.taltarex.sanheconsumer.bean.OrderDetailsBeanN;
import com.taltarex.sanheconsumer.utils.PublicMethodUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderDetailsActivity extends TransparencyBarActivity {

    @BindView(R.id.relative_topRed_cancel)
    RelativeLayout relativeTopRedCancel;
    @BindView(R.id.tv_topRed_title)
    TextView tvTopRedTitle;
    @BindView(R.id.tv_orderDetails_peopleName)
    TextView tvOrderDetailsPeopleName;
    @BindView(R.id.tv_orderDetails_phone)
    TextView tvOrderDetailsPhone;
    @BindView(R.id.tv_orderDetails_address)
    TextView tvOrderDetailsAddress;
    @BindView(R.id.tv_orderDetails_orderNum)
    TextView tvOrderDetailsOrderNum;
    @BindView(R.id.tv_orderDetails_time)
    TextView tvOrderDetailsTime;
    @BindView(R.id.tv_orderDetails_status)
    TextView tvOrderDetailsStatus;
    @BindView(R.id.tv_orderDetails_remake)
    TextView tvOrderDetailsRemake;
    @BindView(R.id.recycler_orderDetails_goods)
    RecyclerView recyclerOrderDetailsGoods;
    @BindView(R.id.tv_orderDetails_price)
    TextView tvOrderDetailsPrice;
    @BindView(R.id.tv_orderDetails_cancel)
    TextView tvOrderDetailsCancel;
    @BindView(R.id.tv_orderDetails_evaluate)
    TextView tvOrderDetailsEvaluate;
    @BindView(R.id.tv_orderDetails_serviceTime)
    TextView tvOrderDetailsServiceTime;
    @BindView(R.id.tv_orderDetails_refuseMsg)
    TextView tvOrderDetailsRefuseMsg;
    @BindView(R.id.linear_orderDetails_refuseMsg)
    LinearLayout linearOrderDetailsRefuseMsg;
    @BindView(R.id.tv_orderDetails_delete)
    TextView tvOrderDetailsDelete;
    @BindView(R.id.tv_orderDetails_pay)
    TextView tvOrderDetailsPay;
    @BindView(R.id.tv_orderDetails_overTime)
    TextView tvOrderDetailsOverTime;
    @BindView(R.id.linear_orderDetails_overTime)
    LinearLayout linearOrderDetailsOverTime;
    @BindView(R.id.tv_orderDetails_payTime)
    TextView tvOrderDetailsPayTime;
    @BindView(R.id.linear_orderDetails_payTime)
    LinearLayout linearOrderDetailsPayTime;

    /**
     * Starts empty so the adapter can be built before the first response; each successful load
     * replaces it with the response's list.
     */
    private List<OrderDetailsBeanN.InfoBean.GoodsBean> goods = new ArrayList<>();

    private OrderDetailsAdapter adapter;
    /**
     * Null until the first successful load, which is why the pay and evaluate clicks check it
     * before reading from it.
     */
    private OrderDetailsBeanN detailsBean;

    /**
     * 订单信息是否做过改变
     */
    private boolean orderChanged = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details);
        ButterKnife.bind(this);
        // The subscription lasts from here until onDestroy, including while other screens cover
        // this one, so events posted elsewhere still reach onOrderChange.
        EventBus.getDefault().register(this);
        tvTopRedTitle.setText("订单详情");
        // Must run before loadOrderDetails, because the success callback calls setNewData on the
        // adapter created here.
        setupGoodsList();
        loadOrderDetails();
    }

    @Override
    public void onResume() {
        super.onResume();
        // One reload per resume however many events arrived. This screen's own cancel also posts
        // an event that sets the flag, so the next resume reloads again even though cancel already
        // reloaded.
        if (orderChanged) {
            orderChanged = false;
            loadOrderDetails();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderChange(OrderChangeEvent event) {
        orderChanged = true;
    }

    private void loadOrderDetails() {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        // Cancel and delete read the same extra, so every request on this screen targets the same
        // order id.
        params.put("id", getIntent().getStringExtra("order_id"));
        OkGoUtil.post("http://consumer.example/owner/get_order_info", params, new DialogCallBack(OrderDetailsActivity.this) {
            @Override
            public void mySuccess(String result) {
                Logger.e("订单详情接口数据: " + result);
                // The whole response is parsed on each load, and every line below reads through
                // getInfo().
                detailsBean = new Gson().fromJson(result, OrderDetailsBeanN.class);
                tvOrderDetailsPeopleName.setText(detailsBean.getInfo().getConsignee());
                tvOrderDetailsPhone.setText(detailsBean.getInfo().getPhone());
                // The parts are joined with no separator, in the order province, city, area,
                // street address.
                tvOrderDetailsAddress.setText(detailsBean.getInfo().getProvince_name() + detailsBean.getInfo().getCity_name() +
                        detailsBean.getInfo().getArea_name() + detailsBean.getInfo().getAddress());
                tvOrderDetailsOrderNum.setText(detailsBean.getInfo().getOrder_sn());
                tvOrderDetailsTime.setText(detailsBean.getInfo().getAdd_time());
                tvOrderDetailsStatus.setText("订单状态：" + detailsBean.getInfo().getStatusTxt());
                tvOrderDetailsRemake.setText(detailsBean.getInfo().getMsg());
                tvOrderDetailsPrice.setText("￥" + detailsBean.getInfo().getAmount());
                tvOrderDetailsServiceTime.setText(detailsBean.getInfo().getService_time());
                // An optional row is shown only when its string is non-empty; an empty
                // refuse_reason, done_time or pay_time hides it. The same rule is used three
                // times.
                if (detailsBean.getInfo().getRefuse_reason().length() > 0) {
                    linearOrderDetailsRefuseMsg.setVisibility(View.VISIBLE);
                    tvOrderDetailsRefuseMsg.setText(detailsBean.getInfo().getRefuse_reason());
                } else {
                    linearOrderDetailsRefuseMsg.setVisibility(View.GONE);
                }
                if (detailsBean.getInfo().getDone_time().length() > 0) {
                    linearOrderDetailsOverTime.setVisibility(View.VISIBLE);
                    tvOrderDetailsOverTime.setText(detailsBean.getInfo().getDone_time());
                } else {
                    linearOrderDetailsOverTime.setVisibility(View.GONE);
                }
                if (detailsBean.getInfo().getPay_time().length() > 0) {
                    linearOrderDetailsPayTime.setVisibility(View.VISIBLE);
                    tvOrderDetailsPayTime.setText(detailsBean.getInfo().getPay_time());
                } else {
                    linearOrderDetailsPayTime.setVisibility(View.GONE);
                }
                // The field and the adapter now share the response's list, rather than the list
                // that was passed to the adapter's constructor.
                goods = detailsBean.getInfo().getGoods();
                adapter.setNewData(goods);
                // Delete is offered only for status "-1"; for that status the rules below also
                // hide pay, cancel and evaluate.
                if (detailsBean.getInfo().getStatus().equals("-1")) {
                    tvOrderDetailsDelete.setVisibility(View.VISIBLE);
                } else {
                    tvOrderDetailsDelete.setVisibility(View.GONE);
                }
                // Example: status "1" with pay_status "0" shows pay and cancel; status "3" with
                // pay_status "1" shows cancel only; status "4" with pay_status "1" shows evaluate
                // only.
                if (detailsBean.getInfo().getPay_status().equals("0") && !detailsBean.getInfo().getStatus().equals("-1")) {
                    tvOrderDetailsPay.setVisibility(View.VISIBLE);
                } else {
                    tvOrderDetailsPay.setVisibility(View.GONE);
                }
                // Cancel appears for an unpaid order or for status "3", and the inner check still
                // hides it for status "-1".
                if (detailsBean.getInfo().getPay_status().equals("0") ||
                        detailsBean.getInfo().getStatus().equals("3")) {
                    if (!detailsBean.getInfo().getStatus().equals("-1")) {
                        tvOrderDetailsCancel.setVisibility(View.VISIBLE);
                    } else {
                        tvOrderDetailsCancel.setVisibility(View.GONE);
                    }
                } else {
                    tvOrderDetailsCancel.setVisibility(View.GONE);
                }
                if (detailsBean.getInfo().getStatus().equals("4")) {
                    tvOrderDetailsEvaluate.setVisibility(View.VISIBLE);
                } else {
                    tvOrderDetailsEvaluate.setVisibility(View.GONE);
                }
            }

            @Override
            public void myFailure(String failure) {

            }

            // A retry repeats the same request, reading the order id from the intent again.
            @Override
            public void againRequest() {
                loadOrderDetails();
            }
        });
    }

    private void setupGoodsList() {
        // With nested scrolling and focus turned off, the list scrolls with its parent and does
        // not take focus when the page loads.
        recyclerOrderDetailsGoods.setNestedScrollingEnabled(false);
        recyclerOrderDetailsGoods.setFocusable(false);
        recyclerOrderDetailsGoods.setFocusableInTouchMode(false);
        adapter = new OrderDetailsAdapter(goods);
        recyclerOrderDetailsGoods.setLayoutManager(new LinearLayoutManager(this));
        recyclerOrderDetailsGoods.setAdapter(adapter);
    }

    @OnClick({R.id.relative_topRed_cancel, R.id.tv_orderDetails_cancel, R.id.tv_orderDetails_delete,
            R.id.tv_orderDetails_evaluate, R.id.tv_orderDetails_pay})
    void mClick(View v) {
        switch (v.getId()) {
            case R.id.relative_topRed_cancel:
                finish();
                break;
            case R.id.tv_orderDetails_delete:
                // Delete and cancel reach the server only after the user confirms in the dialog.
                PublicMethodUtils.showSureDialog(OrderDetailsActivity.this, "确定要删除此订单吗?",
                        new PublicMethodUtils.SureDialog() {
                            @Override
                            public void sureDialog() {
                                deleteOrder(getIntent().getStringExtra("order_id"));
                            }
                        });
                break;
            case R.id.tv_orderDetails_cancel:
                PublicMethodUtils.showSureDialog(OrderDetailsActivity.this, "确定要取消此订单吗?",
                        new PublicMethodUtils.SureDialog() {
                            @Override
                            public void sureDialog() {
                                cancelOrder(getIntent().getStringExtra("order_id"));
                            }
                        });
                break;
            case R.id.tv_orderDetails_pay:
                // Before the first successful load this tap does nothing, because the id, number
                // and amount all come from detailsBean.
                if (detailsBean != null) {
                    // PayActivity receives the loaded order's id, order number and amount, not the
                    // intent's order_id extra.
                    startActivity(new Intent(OrderDetailsActivity.this, PayActivity.class)
                            .putExtra("order_id", detailsBean.getInfo().getId())
                            .putExtra("order_sn", detailsBean.getInfo().getOrder_sn())
                            .putExtra("order_amount", detailsBean.getInfo().getAmount()));
                }
                break;
            case R.id.tv_orderDetails_evaluate:
                if (detailsBean != null) {
                    startActivity(new Intent(OrderDetailsActivity.this, EvaluateShopActivity.class)
                            .putExtra("order_id", detailsBean.getInfo().getId()));
                }
                break;
            default:
                break;
        }
    }

    private void cancelOrder(final String order_id) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("id", order_id);
        // On success the user sees a toast, other screens are told to refresh, and the order is
        // loaded again here.
        OkGoUtil.post("https://consumer.example/owner/cancel_order", params, new DialogCallBack(OrderDetailsActivity.this) {
            @Override
            public void mySuccess(String result) {
                Logger.e("取消订单接口返回数据: " + result);
                ToastUtils.show("操作成功");
                EventBus.getDefault().post(new OrderChangeEvent());
                // Only cancel posts MeDataRefreshEvent; delete posts just the order-change event.
                EventBus.getDefault().post(new MeDataRefreshEvent());
                // Reloads at once, so the status text and the buttons reflect the cancellation
                // without waiting for onResume.
                loadOrderDetails();
            }

            @Override
            public void myFailure(String failure) {

            }

            @Override
            public void againRequest() {
                // The retry keeps the captured order_id, so it repeats the cancel for the same
                // order.
                cancelOrder(order_id);
            }
        });
    }

    private void deleteOrder(final String order_id) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("id", order_id);
        OkGoUtil.post("https://consumer.example/owner/del_order", params, new DialogCallBack(OrderDetailsActivity.this) {
            @Override
            public void mySuccess(String result) {
                Logger.e("删除订单接口返回数据: " + result);
                ToastUtils.show("操作成功");
                EventBus.getDefault().post(new OrderChangeEvent());
                // Closes the screen because the deleted order has nothing left to show.
                finish();
            }

            @Override
            public void myFailure(String failure) {

            }

            @Override
            public void againRequest() {
                deleteOrder(order_id);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so the finished activity receives no more
        // events.
        EventBus.getDefault().unregister(this);
    }
}
