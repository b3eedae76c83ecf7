/*
 * Shows the order amount passed in the intent and loads the available payment methods from the
 * server into a list where one method is selected at a time. A background thread can run the
 * Alipay pay task and post the raw result to a main-thread handler, which shows a toast and, on
 * success, posts a PaySucceedEvent on the EventBus. The activity subscribes to that event itself:
 * it posts refresh events and opens the success screen for the same order id. If the activity is
 * not in the foreground, a flag delays that navigation until onResume. The next button shows a
 * notice toast only.
 */
package com.taltarex.sanheconsumer.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.orhanobut.logger.Logger;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.adapter.PayListAdapter;
import com.taltarex.sanheconsumer.base.DialogCallBack;
import com.taltarex.sanheconsumer.base.OkGoUtil;
import com.taltarex.sanheconsumer.base.TransparencyBarActivity;
import com.taltarex.sanheconsumer.bean.AuthResult;
import com.taltarex.sanheconsumer.bean.MeDataRefreshEvent;
import com.taltarex.sanheconsumer.bean.OrderChangeEvent;
import com.taltarex.sanheconsumer.bean.PayResult;
import com.taltarex.sanheconsumer.bean.PaySucceedEvent;
import com.taltarex.sanheconsumer.bean.PayTypeListBean;
import com.taltarex.sanheconsumer.utils.PublicMethodUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 支付列表
 */
public class PayActivity extends TransparencyBarActivity {
    @BindView(R.id.relative_topRed_cancel)
    RelativeLayout relativeTopRedCancel;
    @BindView(R.id.tv_topRed_title)
    TextView tvTopRedTitle;
    @BindView(R.id.tv_pay_price)
    TextView tvPayPrice;
    @BindView(R.id.recycler_pay)
    RecyclerView recyclerPay;
    @BindView(R.id.tv_pay_next)
    TextView tvPayNext;

    private PayListAdapter payListAdapter;
    /**
     * Starts empty and is handed to the adapter at creation; a successful load replaces it with
     * the server's list, and which method is chosen is stored as the select flag on each item.
     */
    private List<PayTypeListBean.ListBean> payTypes = new ArrayList<>();
    /**
     * Index of the chosen method: reset to 0 after each non-empty load and set to the tapped row
     * on each row click.
     */
    private int selectedPosition = 0;

    /**
     * The values of msg.what that the handler tells apart: a payment result here, an authorization
     * result below.
     */
    private static final int MSG_PAY_RESULT = 1;

    private static final int MSG_AUTH_RESULT = 2;

    /**
     * Set when a success event arrives while the screen is in the background, and consumed by
     * onResume, so the success screen opens only once this activity is visible again.
     */
    private boolean payResultPending = false;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_PAY_RESULT:
                    // msg.obj is the map returned by payV2; the cast is unchecked.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    Logger.e("支付结果:" + payResult, new Object[0]);
                    // Three outcomes: "9000" posts PaySucceedEvent and shows a success toast,
                    // "6001" shows the cancel toast, and any other status, null included, shows a
                    // failure toast with the whole result appended.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        EventBus.getDefault().post(new PaySucceedEvent());
                        ToastUtils.show( "支付成功");
                    } else {
                        if(TextUtils.equals(resultStatus, "6001")) {
                            ToastUtils.show( "支付取消");
                        }else{
                            ToastUtils.show( "支付失败:" + payResult);
                        }
                    }
                    break;
                case MSG_AUTH_RESULT: {
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);

                    // resultStatus 为“9000”且 result_code 为“200”代表授权成功，结果未被使用
                    if (TextUtils.equals(authResult.getResultStatus(), "9000")) {
                        TextUtils.equals(authResult.getResultCode(), "200");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order of these calls matters: the layout is set before binding, binding comes before
        // any view is touched, and initViews must run before setItemClickListener and loadPayTypes
        // because both use the adapter it creates.
        setContentView(R.layout.activity_pay);
        ButterKnife.bind(this);
        // Registration is needed because this activity receives its own PaySucceedEvent; onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);
        tvTopRedTitle.setText("支付");

        initViews();
        setItemClickListener();
        loadPayTypes();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PaySucceedEvent event) {
        EventBus.getDefault().post(new OrderChangeEvent());
        EventBus.getDefault().post(new MeDataRefreshEvent());
        if (PublicMethodUtils.isForeground(PayActivity.this)) {
            Logger.e("支付列表在前台", new Object[0]);
            startActivity(new Intent(PayActivity.this, PaySucceedActivity.class)
                    .putExtra("order_id", getIntent().getStringExtra("order_id"))
            );
            // Finishing removes the payment list, so going back from the success screen does not
            // return to it.
            finish();
        } else{
            Logger.e("支付列表不在前台", new Object[0]);
            payResultPending = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (payResultPending) {
            // The flag is cleared before navigating, so a later resume cannot open the success
            // screen a second time.
            payResultPending = false;
            startActivity(new Intent(PayActivity.this, PaySucceedActivity.class)
                    .putExtra("order_id", getIntent().getStringExtra("order_id"))
            );
            finish();
        }
    }

    private void loadPayTypes() {
        Map<String, String> map = new LinkedHashMap<>();
        // Sent with an empty parameter map. On failure nothing is changed and the list stays as it
        // was; againRequest sends the same request again.
        OkGoUtil.post("https://shop.example/owner/get_payment_list", map, new DialogCallBack(PayActivity.this) {

            @Override
            public void myFailure(String ss) {
            }

            @Override
            public void mySuccess(String s) {
                Logger.e("支付方式列表接口数据: " + s, new Object[0]);
                PayTypeListBean payTypeListBean = new Gson().fromJson(s, PayTypeListBean.class);
                // Only a non-empty list replaces payTypes, and its first item is preselected. An
                // empty list leaves the earlier items and selection as they were.
                if (payTypeListBean.getList().size() > 0) {
                    payTypes = payTypeListBean.getList();
                    selectedPosition = 0;
                    payTypes.get(selectedPosition).setSelect(true);
                    payListAdapter.setNewData(payTypes);
                }
            }

            @Override
            public void againRequest() {
                loadPayTypes();
            }
        });
    }

    private void setItemClickListener() {
        // Only taps on linear_payList_click change the choice. Every flag is cleared and then the
        // tapped one is set, so exactly one item is selected; for example, tapping row 2 of 3
        // leaves only item 2 flagged and selectedPosition at 2. setNewData with the same list then
        // redraws the rows.
        payListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                if (id == R.id.linear_payList_click) {
                    for (PayTypeListBean.ListBean listBean : payTypes
                    ) {
                        listBean.setSelect(false);
                    }
                    selectedPosition = position;
                    payTypes.get(position).setSelect(true);
                    payListAdapter.setNewData(payTypes);
                }

            }
        });
    }

    @OnClick({R.id.relative_topRed_cancel, R.id.tv_pay_next})
    void mClick(View view) {
        switch (view.getId()) {
            case R.id.relative_topRed_cancel:
                finish();
                break;
            case R.id.tv_pay_next:
                ToastUtils.show( "即将开放");
                break;
            default:
                break;
        }
    }

    private void startAlipayPay(final String orderInfo) {
        Logger.e("拉起支付宝拼接参数:" + orderInfo, new Object[0]);
        // payV2 blocks until the payment finishes, so it runs on a new thread, and the result map
        // goes back to the main thread as a MSG_PAY_RESULT message.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(PayActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = MSG_PAY_RESULT;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 初始化布局
     */
    private void initViews() {
        // Shows the order_amount extra as passed, prefixed with a currency sign; the value is not
        // reformatted.
        tvPayPrice.setText("￥" + getIntent().getStringExtra("order_amount"));

        // The adapter starts on the empty list and is filled later through setNewData.
        payListAdapter = new PayListAdapter(payTypes);
        recyclerPay.setLayoutManager(new LinearLayoutManager(PayActivity.this));
        recyclerPay.setAdapter(payListAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (handler != null) {
            // Dropping queued messages stops a payment result that is still queued at destroy time
            // from showing a toast or posting events for a finished activity.
            handler.removeCallbacksAndMessages(null);
        }
    }
}
