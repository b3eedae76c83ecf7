/*
 * Shows the user's bound bank cards, lets them unbind one after a confirmation dialog, and opens
 * AddBankCardActivity from a list footer. onCreate binds the views, builds the adapter, registers
 * listeners and then loads the list. Each load posts to "/User/getBanklist", parses the reply with
 * Gson, gives the card list to the adapter and shows or hides the no-card layout. Unbinding posts
 * the card's agreeid to "/User/unbindBank", posts a MeDataRefreshEvent on EventBus and reloads.
 * The list also reloads from the refresh listener and when the add-card screen returns with result
 * 502.
 */
package com.taltarex.sanheconsumer.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.c.d;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.adapter.BankCardAdapter;
import com.taltarex.sanheconsumer.base.DialogCallBack;
import com.taltarex.sanheconsumer.base.MyDialog;
import com.taltarex.sanheconsumer.base.OkGoUtil;
import com.taltarex.sanheconsumer.base.TransparencyBarActivity;
import com.taltarex.sanheconsumer.bean.BankCardListBean;
import com.taltarex.sanheconsumer.bean.MeDataRefreshEvent;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 银行卡页面
 */
public class BankCardActivity extends TransparencyBarActivity {

    /**
     * These fields are set by BankCardActivity_ViewBinding when ButterKnife.bind runs in onCreate,
     * so they are null before that call.
     */
    @BindView(R.id.relative_topRed_cancel)
    RelativeLayout relativeTopRedCancel;
    @BindView(R.id.tv_topRed_title)
    TextView tvTopRedTitle;
    @BindView(R.id.recycler_bankCard)
    RecyclerView recyclerBankCard;
    @BindView(R.id.sr_bankCard)
    SmartRefreshLayout srBankCard;
    @BindView(R.id.linear_bankCard_noCard)
    LinearLayout linearBankCardNoCard;

    /**
     * Starts empty. After each successful load it is replaced by the list parsed from the response,
     * which the adapter then shares.
     */
    private List<BankCardListBean.ListBean> bankCards = new ArrayList<>();
    /**
     * Built in initViews over the initial empty bankCards list. setListeners and the load
     * callbacks use it, so initViews must run before either of them.
     */
    private BankCardAdapter bankCardAdapter; // 银行卡列表适配器
    /**
     * Holds only the most recently parsed response, and only its list is read.
     */
    private BankCardListBean bankCardListBean;
    private Gson gson = new Gson();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_card);
        // Must precede every use of a bound view field below, starting with tvTopRedTitle.
        ButterKnife.bind(this);
        tvTopRedTitle.setText("银行卡");
        // Order matters: setListeners registers listeners on bankCardAdapter, which initViews
        // creates, and the first load needs both in place.
        initViews();
        setListeners();
        loadBankCards();
    }

    /**
     * 获取用户银行卡列表
     */
    private void loadBankCards() {
        // Left empty, so the list request carries no parameters.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        OkGoUtil.post("/User/getBanklist", params, new DialogCallBack(BankCardActivity.this) {
            @Override
            public void mySuccess(String response) {
                srBankCard.g();
                Logger.e("银行卡列表数据: " + response);
                // The size check below requires getList() to return a non-null list.
                bankCardListBean = gson.fromJson(response, BankCardListBean.class);
                // The parsed list replaces bankCards, whether it is empty or not.
                bankCards = bankCardListBean.getList();
                if (bankCards.size() > 0) {
                    linearBankCardNoCard.setVisibility(View.GONE);
                } else {
                    linearBankCardNoCard.setVisibility(View.VISIBLE);
                }
                // Runs in both branches, so an empty result still pushes the empty list to the
                // adapter.
                bankCardAdapter.setNewData(bankCards);
            }

            @Override
            public void myFailure(String response) {
                srBankCard.g();
                // The adapter is not given new data here, so cards from an earlier successful load
                // stay in the list beneath the no-card layout.
                linearBankCardNoCard.setVisibility(View.VISIBLE);
            }

            @Override
            public void againRequest() {
                // Retry repeats the whole load with a fresh callback.
                loadBankCards();
            }
        });

    }

    /**
     * 设置监听
     */
    private void setListeners() {
        // 银行卡列表里的解绑按钮
        bankCardAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // Only the unbind button's id is handled; taps on any other child view do nothing.
                switch (view.getId()) {
                    case R.id.tv_bankCard_unbind_item:
                        View dialogView = getLayoutInflater().inflate(R.layout.dialog_unbind_bankcard, null);
                        final MyDialog dialog = new MyDialog(BankCardActivity.this, dialogView);
                        dialog.setCancelable(true);
                        dialog.show();
                        dialogView.findViewById(R.id.tv_unBindBankCard_cancel_dialog).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss(); // 取消
                            }
                        });
                        dialogView.findViewById(R.id.tv_unBindBankCard_sure_dialog).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss(); // 确认解绑
                                // position is fixed when the unbind button is tapped, but
                                // bankCards is read only when confirm is tapped, so the card is
                                // looked up in whichever list is current at that moment.
                                unbindBankCard(bankCards.get(position).getAgreeid());
                            }
                        });

                        break;
                }
            }
        });

        // The callback registered here reloads the full list with no paging, so every refresh
        // replaces all cards.
        srBankCard.a(new d() {
            @Override
            public void b(@NonNull com.scwang.smartrefresh.layout.a.j refreshLayout) {
                loadBankCards();
            }
        });
    }

    /**
     * 解绑银行卡
     */
    private void unbindBankCard(final String agreeId) {
        final LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("agreeid", agreeId);
        OkGoUtil.post("/User/unbindBank", params, new DialogCallBack(BankCardActivity.this) {
            @Override
            public void mySuccess(String response) {
                Logger.e("解绑银行卡接口数据: " + response);
                // Posted before the reload, so subscribers to MeDataRefreshEvent are told of the
                // unbind even if the reload below fails.
                EventBus.getDefault().post(new MeDataRefreshEvent());
                ToastUtils.show("解绑成功");
                loadBankCards();
            }

            @Override
            public void myFailure(String response) {

            }

            @Override
            public void againRequest() {
                // Retry resends the same agreeId.
                unbindBankCard(agreeId);
            }
        });
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        // 禁止上拉刷新
        srBankCard.b(false);

        // 适配器里的视图
        bankCardAdapter = new BankCardAdapter(bankCards);
        // The footer is inflated without a parent. Its click starts AddBankCardActivity with
        // request code 502, which onActivityResult checks.
        View addCardFootView = LayoutInflater.from(this).inflate(R.layout.footerview_add_bankcard, null);
        addCardFootView.findViewById(R.id.relative_bankCard_addCard_footerView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(new Intent(BankCardActivity.this, AddBankCardActivity.class), 502); // 跳转添加银行卡页面
            }
        });
        bankCardAdapter.addFooterView(addCardFootView);
        recyclerBankCard.setLayoutManager(new LinearLayoutManager(this));
        recyclerBankCard.setAdapter(bankCardAdapter);
    }

    @OnClick(R.id.relative_topRed_cancel)
    void mClick(View view) {
        switch (view.getId()) {
            case R.id.relative_topRed_cancel:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the result code must equal 502 for a reload. Any other result,
        // for example RESULT_CANCELED (0) after a back press, leaves the list as it is.
        if (requestCode == 502 && resultCode == 502) {
            loadBankCards();
        }
    }
}
