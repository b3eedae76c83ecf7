/*
 * Runs the card payment for one order, taking the order fields, the endpoint choice and the order
 * id from the launching Intent. onCreate picks the two payment endpoints from the "type" extra,
 * fills the header, builds the card adapter, attaches the selection listener and then fetches the
 * saved cards. The user picks one card and asks for an SMS code through payPath, which stores the
 * returned thpinfo in thpInfo. Then payConfirmPath completes the payment using that thpInfo, the
 * chosen card's agreeid and the typed code. A successful confirm posts a PaySucceedEvent on
 * EventBus and closes the screen, and adding a card reloads the list.
 */
package com.taltarex.sanheconsumer.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.adapter.DataceBankCardAdapter;
import com.taltarex.sanheconsumer.base.DialogCallBack;
import com.taltarex.sanheconsumer.base.OkGoUtil;
import com.taltarex.sanheconsumer.base.TransparencyBarActivity;
import com.taltarex.sanheconsumer.bean.BankCardListBean;
import com.taltarex.sanheconsumer.bean.PaySucceedEvent;
import com.taltarex.sanheconsumer.utils.CountDownTimerUtils;
import com.taltarex.sanheconsumer.utils.KeyboardUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通联支付画面
 */

public class DataceActivity extends TransparencyBarActivity {

    @BindView(R.id.relative_topRed_cancel)
    RelativeLayout relativeTopRedCancel;
    @BindView(R.id.tv_topRed_title)
    TextView tvTopRedTitle;
    @BindView(R.id.tv_detace_payType)
    TextView tvDetacePayType;
    @BindView(R.id.tv_detace_payStatus)
    TextView tvDetacePayStatus;
    @BindView(R.id.tv_detace_price)
    TextView tvDetacePrice;
    @BindView(R.id.tv_detace_orderNum)
    TextView tvDetaceOrderNum;
    @BindView(R.id.recycler_datace_bankCard)
    RecyclerView recyclerDataceBankCard;
    @BindView(R.id.tv_detace_addBankCard)
    TextView tvDetaceAddBankCard;
    @BindView(R.id.et_datace_inputCode)
    EditText etDataceInputCode;
    @BindView(R.id.tv_datace_getVerifyCode)
    TextView tvDataceGetVerifyCode;
    @BindView(R.id.tv_datace_goPay)
    TextView tvDataceGoPay;
    /**
     * Backing list for the card adapter, replaced by the server's list after each non-empty load;
     * each card's selected flag lives on these items, so the code request and the payment both
     * read the user's choice from here.
     */
    private List<BankCardListBean.ListBean> bankCards = new ArrayList<>();
    private DataceBankCardAdapter adapter;
    private BankCardListBean bankCardList;
    private Gson gson = new Gson();
    private boolean isBestItem = false;
    /**
     * payPath sends the SMS code request and payConfirmPath completes the payment; both are chosen
     * once in onCreate.
     */
    private String payPath,payConfirmPath;
    /**
     * Empty until a code request succeeds, and submitPay refuses to pay while it is empty, so a
     * code must be requested before paying; it is only ever overwritten, never reset, so it holds
     * the last value returned.
     */
    private String thpInfo = "";//验证码参数

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_datace);
        ButterKnife.bind(this);

        // Only the exact value "bestitem" selects the Youpin order endpoints; a missing, empty or
        // different value falls back to the plain Order endpoints.
        if (getIntent().getStringExtra("type") != null && getIntent().getStringExtra("type").length() > 0 &&
                getIntent().getStringExtra("type").equals("bestitem")) {
            isBestItem = true;
            payPath = "/YoupinOrder/payOrder";
            payConfirmPath = "/YoupinOrder/AllinPayApplyConfirm";
        } else {
            isBestItem = false;
            payPath = "/Order/payOrder";
            payConfirmPath = "/Order/AllinPayApplyConfirm";
        }

        // initRecycler must run before setBankCardClickListener because the listener is attached
        // to the adapter that initRecycler creates; loading comes last so the response has an
        // adapter to fill.
        fillOrderInfo();
        initRecycler();
        setBankCardClickListener();
        loadBankCards();
    }

    /**
     * The "title" extra fills both the header and the pay-type line, and the amount gets a yuan
     * sign prefix, so an "order_amount" of 12.50 shows as ￥12.50.
     */
    private void fillOrderInfo() {
        tvTopRedTitle.setText(getIntent().getStringExtra("title"));
        tvDetacePayType.setText(getIntent().getStringExtra("title"));
        tvDetacePrice.setText("￥" + getIntent().getStringExtra("order_amount"));
        tvDetaceOrderNum.setText(getIntent().getStringExtra("order_sn"));
    }

    /**
     * Fetches the user's saved cards with an empty parameter map; it runs again after a card is
     * added.
     */
    private void loadBankCards() {
        LinkedHashMap<String,String> params = new LinkedHashMap<>();
        OkGoUtil.post("/User/getBanklist", params, new DialogCallBack(this) {
            @Override
            public void mySuccess(String response) {
                Logger.e("银行卡列表数据: "+response);
                bankCardList = gson.fromJson(response,BankCardListBean.class);
                // On an empty result the list is hidden and bankCards keeps its current contents,
                // which after onActivityResult has cleared it is an empty list, so the adapter
                // refresh below shows whatever that list holds.
                if (bankCardList.getList().size() > 0) {//银行卡列表大于0
                    recyclerDataceBankCard.setVisibility(View.VISIBLE);
                    bankCards = bankCardList.getList();
                } else recyclerDataceBankCard.setVisibility(View.GONE);

                adapter.setNewData(bankCards);
            }

            @Override
            public void myFailure(String error) {
                // A failed load hides the list but leaves bankCards and any selection as they
                // were.
                recyclerDataceBankCard.setVisibility(View.GONE);
            }

            @Override
            public void againRequest() {
                loadBankCards();
            }
        });
    }

    /**
     * Keeps at most one card selected: each click first clears the flag on every card, then sets
     * it on the clicked position and resets the adapter data so the rows redraw; clicking position
     * 2 while position 0 was selected leaves only position 2 flagged.
     */
    private void setBankCardClickListener() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (BankCardListBean.ListBean bank:bankCards){
                    bank.setSelect(false);
                }
                bankCards.get(position).setSelect(true);
                DataceActivity.this.adapter.setNewData(bankCards);
            }
        });
    }

    private void initRecycler() {
        adapter = new DataceBankCardAdapter(bankCards);
        recyclerDataceBankCard.setLayoutManager(new LinearLayoutManager(this));
        recyclerDataceBankCard.setAdapter(adapter);
    }

    @OnClick({R.id.relative_topRed_cancel, R.id.tv_detace_addBankCard, R.id.tv_datace_getVerifyCode, R.id.tv_datace_goPay})
    void mClick(View view) {
        switch (view.getId()) {
            case R.id.tv_detace_addBankCard://添加银行卡
                // Request code 502 has to match onActivityResult, which reloads the cards only
                // when both the request and the result codes are 502.
                startActivityForResult(new Intent(this, AddBankCardActivity.class), 502);
                break;
            case R.id.tv_datace_getVerifyCode://获取短信验证码
                KeyboardUtils.hideSoftKeyboard(DataceActivity.this);
                requestVerifyCode();
                break;
            case R.id.tv_datace_goPay://确认支付
                KeyboardUtils.hideSoftKeyboard(DataceActivity.this);
                submitPay();
                break;
            case R.id.relative_topRed_cancel://关闭
                finish();
                break;
        }
    }

    /**
     * The checks run in a fixed order and stop at the first failure with a toast: cards exist, one
     * is selected, an SMS code was requested (thpInfo is non-empty), and a code was typed; only
     * then are order_id, agreeid, smcode and thpinfo sent.
     */
    private void submitPay() {
        if (bankCards.size() > 0) {
            String agreeid = "";//协议ID
            // Takes the agreeid of the selected card; the click listener allows only one
            // selection, so the loop finds at most one.
            for (BankCardListBean.ListBean bankcard : bankCards) {
                if (bankcard.isSelect()) agreeid = bankcard.getAgreeid();
            }
            if (agreeid.length() == 0) {
                ToastUtils.show("请选择银行卡");
                return;
            }

            if (thpInfo.length() == 0) {
                ToastUtils.show("请发送短信验证码");
                return;
            }

            if (etDataceInputCode.getText() == null || etDataceInputCode.getText().toString().length() == 0) {
                ToastUtils.show("请输入短信验证码");
            } else {
                LinkedHashMap<String, String> params = new LinkedHashMap<>();
                params.put("order_id", getIntent().getStringExtra("order_id"));//订单id
                params.put("agreeid", agreeid);//协议ID
                params.put("smcode", etDataceInputCode.getText().toString());//短信验证码
                params.put("thpinfo",thpInfo);//短信验证参数
                requestPay(params);
            }
        } else ToastUtils.show("请先添加银行卡");
    }

    /**
     * Only ret_status "1" counts as paid, and the PaySucceedEvent is posted before finishing so
     * subscribers hear of it. Other statuses show ret_msg when present or a generic failure toast,
     * while a missing ret_status or a malformed body throws JSONException and shows the
     * parse-failure toast.
     */
    private void requestPay(final LinkedHashMap<String, String> params) {
        OkGoUtil.post(payConfirmPath, params, new DialogCallBack(this) {
            @Override
            public void mySuccess(String response) {
                Logger.e("通联支付接口数据: "+response);

                try {
                    JSONObject json = new JSONObject(response);
                    if (json.getString("ret_status").equals("1")){
                        EventBus.getDefault().post(new PaySucceedEvent());
                        ToastUtils.show("支付成功");
                        finish();
                    }else {
                        if (json.optString("ret_msg", null) != null)
                        ToastUtils.show(json.getString("ret_msg"));
                        else
                        ToastUtils.show("支付失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.show("数据解析失败");
                }
            }

            @Override
            public void myFailure(String error) {
                
            }

            // A retry resends the same params map, including the same code and thpinfo.
            @Override
            public void againRequest() {
                requestPay(params);
            }
        });
    }

    /**
     * 请求通联支付验证码
     */
    private void requestVerifyCode() {
        // Applies the same card checks as submitPay but needs no thpInfo, and sends the order id,
        // a fixed pay_code and the chosen card's agreeid.
        if (bankCards.size() > 0) {
            String agreeid = "";//协议ID
            for (BankCardListBean.ListBean bankcard : bankCards) {
                if (bankcard.isSelect()) agreeid = bankcard.getAgreeid();
            }
            if (agreeid.length() == 0) {
                ToastUtils.show("请选择银行卡");
                return;
            }

            LinkedHashMap<String, String> params = new LinkedHashMap<>();
            params.put("order_id", getIntent().getStringExtra("order_id"));//订单id
            params.put("pay_code", "allinpay");//支付类型
            params.put("agreeid", agreeid);//协议ID
            requestSmsCode(params);
        } else ToastUtils.show("请先添加银行卡");
    }

    private void requestSmsCode(final LinkedHashMap<String, String> params) {
        OkGoUtil.post(payPath, params, new DialogCallBack(this) {
            @Override
            public void mySuccess(String response) {
                Logger.e("通联支付发送验证码接口数据: "+response);

                try {
                    JSONObject json = new JSONObject(response);
                    // On ret_status "1" the returned thpinfo replaces thpInfo and the get-code
                    // button counts down 60000 ms in 1000 ms ticks, i.e. 60 one-second steps; a
                    // body without thpinfo throws after the success toast, so thpInfo keeps its
                    // old value and no countdown starts.
                    if (json.getString("ret_status").equals("1")){
                        ToastUtils.show("发送成功");
                        thpInfo = json.getString("thpinfo");//短信验证参数

                        CountDownTimerUtils downTimerUtils = new CountDownTimerUtils(DataceActivity.this, tvDataceGetVerifyCode, 60000L, 1000L);
                        downTimerUtils.start();
                    }else {
                        if (json.optString("ret_msg", null) != null)
                            ToastUtils.show(json.getString("ret_msg"));
                        else
                        ToastUtils.show("发送验证码失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.show("数据解析失败");
                }
            }

            @Override
            public void myFailure(String error) {
                
            }

            @Override
            public void againRequest() {
                requestSmsCode(params);
            }
        });
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 502; the list is cleared before reloading so that an empty server
        // result leaves no stale cards or selection behind.
        if (requestCode == 502 && resultCode == 502){//添加银行卡成功
            bankCards.clear();
            loadBankCards();
        }
    }
}
