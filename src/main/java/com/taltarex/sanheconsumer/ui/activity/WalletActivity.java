/*
 * The wallet screen: it loads the account balance and the frozen balance from the server and links
 * to balance details, integral details and invoice screens. onCreate binds the views and then
 * requests the account data. A successful response writes the two values into their text views. A
 * failed request changes nothing, so the text views keep whatever the layout gave them. All taps
 * go through mClick, which either finishes the activity or opens another screen.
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
import com.taltarex.sanheconsumer.bean.WalletBean;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 我的钱包页
 */

public class WalletActivity extends TransparencyBarActivity {

    @BindView(R.id.relative_topRed_cancel)
    RelativeLayout relativeTopRedCancel;
    @BindView(R.id.tv_topRed_title)
    TextView tvTopRedTitle;
    @BindView(R.id.tv_wallet_balance)
    TextView tvWalletBalance;
    @BindView(R.id.tv_wallet_frostBalance)
    TextView tvWalletFrostBalance;
    @BindView(R.id.linear_wallet_details)
    LinearLayout linearWalletDetails;
    @BindView(R.id.linear_wallet_invoice)
    LinearLayout linearWalletInvoice;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);
        ButterKnife.bind(this);
        tvTopRedTitle.setText("我的钱包");
        loadWalletInfo();
    }

    private void loadWalletInfo() {
        Map<String, Object> params = new LinkedHashMap<>();
        // Posts an empty parameter map.
        OkGoUtil.post("/User/getaccount", params, new DialogCallBack(this) {
            @Override
            public void mySuccess(String response) {
                Logger.e("我的钱包数据: " + response);
                Gson gson = new Gson();
                WalletBean bean = gson.fromJson(response, WalletBean.class);
                // The balance is shown exactly as the server returned it, with no formatting.
                tvWalletBalance.setText(bean.getUser_money());
                // The frozen value gets a fixed "冻结余额：" (frozen balance) label before it.
                tvWalletFrostBalance.setText("冻结余额：" + bean.getFrozen_money());
            }

            @Override
            public void againRequest() {
                // On a retry request the whole account query is sent again.
                loadWalletInfo();
            }

            // Empty on purpose: on failure the balance views keep their layout text.
            @Override
            public void myFailure(String s) {

            }
        });
    }

    /**
     * The integral-details row has no bound field but still receives clicks through the generated
     * binding.
     */
    @OnClick({R.id.relative_topRed_cancel, R.id.linear_wallet_details, R.id.linear_wallet_integralDetails
            , R.id.linear_wallet_invoice})
    void mClick(View view) {
        switch (view.getId()) {
            case R.id.relative_topRed_cancel:
                finish();
                break;
            case R.id.linear_wallet_details:
                // Uses the one-argument startActivity that takes a class, from the base activity,
                // not the Intent overload.
                startActivity(WalletDetailsActivity.class);
                break;
            case R.id.linear_wallet_integralDetails:
                startActivity(IntegralDetailsActivity.class);
                break;
            case R.id.linear_wallet_invoice:
                // Opens BillActivity with the integer extra "type" set to 1.
                startActivity(new Intent(this, BillActivity.class).putExtra("type", 1));
                break;
        }
    }
}
