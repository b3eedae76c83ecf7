/*
 * Shows bank-transfer payment instructions for an order whose details arrive as Intent extras.
 * onCreate chooses one of two endpoints by the "type" extra, fills the order fields straight from
 * the extras, then posts the order id to that endpoint; the response supplies the transfer text
 * and a service phone. The click handler closes the page, dials the service phone once it has
 * arrived, or opens the order details. bestItemMode and servicePhone carry state from loading to
 * the click handler.
 */
package com.taltarex.sanheconsumer.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.hjq.toast.ToastUtils;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.base.DialogCallBack;
import com.taltarex.sanheconsumer.base.OkGoUtil;
import com.taltarex.sanheconsumer.base.TransparencyBarActivity;

import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

//--------------------------------------------------------------------------
//  文件名：        RemittanceActivity.java
//  描述：         银行汇款页面
//--------------------------------------------------------------------------
public class RemittanceActivity extends TransparencyBarActivity {

    /**
     * Set once in onCreate; chooses the endpoint and whether "type" is forwarded to the order
     * details page.
     */
    private boolean bestItemMode = false;
    /**
     * Starts empty, so tapping the service view shows a toast until a response fills it.
     */
    private String servicePhone = "";
    /**
     * Relative path passed to OkGoUtil.post, fixed in onCreate before the first request.
     */
    private String requestUrl;
    @BindView(R.id.relative_topRed_cancel)
    RelativeLayout relativeTopRedCancel;
    @BindView(R.id.tv_topRed_title)
    TextView tvTopRedTitle;
    @BindView(R.id.tv_remittance_payType)
    TextView tvRemittancePayType;
    @BindView(R.id.tv_remittance_payStatus)
    TextView tvRemittancePayStatus;
    @BindView(R.id.tv_remittance_price)
    TextView tvRemittancePrice;
    @BindView(R.id.tv_remittance_orderNum)
    TextView tvRemittanceOrderNum;
    @BindView(R.id.tv_remittance_content)
    TextView tvRemittanceContent;
    @BindView(R.id.tv_remittance_service)
    TextView tvRemittanceService;
    @BindView(R.id.tv_remittance_lookOrder)
    TextView tvRemittanceLookOrder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remittance);
        ButterKnife.bind(this);
        // Only the exact value "bestitem" selects that mode; a null, empty or other "type" falls
        // through. Example: "bestitem" posts to /YoupinPayment/getBanktransfer, no extra posts to
        // /Payment/getBanktransfer.
        if(getIntent().getStringExtra("type") != null && getIntent().getStringExtra("type").length() > 0 && getIntent().getStringExtra("type").equals("bestitem")){
            bestItemMode = true;
            requestUrl = "/YoupinPayment/getBanktransfer";
        } else {
            bestItemMode = false;
            requestUrl = "/Payment/getBanktransfer";
        }
        // Order fields come from the Intent and are filled before the request, so they show even
        // if the request fails.
        fillOrderInfo();
        loadBankTransferInfo();
    }

    private void loadBankTransferInfo(){
        LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
        // The same "order_id" extra is later forwarded to the order details page.
        linkedHashMap.put("order_id",getIntent().getStringExtra("order_id"));
        OkGoUtil.post(requestUrl, linkedHashMap, new DialogCallBack(RemittanceActivity.this) {
            @Override
            public void mySuccess(String successResponse) {
                Logger.e("银行转账信息接口数据: " + successResponse);
                try {
                    // pay_desc is read before pay_tel; if either key is absent, getString throws,
                    // the exception is only printed, and servicePhone keeps its previous value.
                    JSONObject jsonObject = new JSONObject(successResponse);
                    tvRemittanceContent.setText(jsonObject.getString("pay_desc"));
                    servicePhone = jsonObject.getString("pay_tel");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void myFailure(String failureResponse) {

            }

            @Override
            public void againRequest() {
                loadBankTransferInfo();
            }
        });
    }

    private void fillOrderInfo(){
        // The "title" extra fills both the header and the payment-type field.
        tvTopRedTitle.setText(getIntent().getStringExtra("title"));
        tvRemittancePayType.setText(getIntent().getStringExtra("title"));
        // The amount is shown with a yuan sign prefixed, e.g. "99.00" becomes "￥99.00".
        tvRemittancePrice.setText("￥" + getIntent().getStringExtra("order_amount"));
        tvRemittanceOrderNum.setText(getIntent().getStringExtra("order_sn"));
    }

    @OnClick({R.id.relative_topRed_cancel, R.id.tv_remittance_service, R.id.tv_remittance_lookOrder})
    void mClick(View view) {
        switch (view.getId()) {
            case R.id.relative_topRed_cancel:
                finish();
                break;
            case R.id.tv_remittance_service:
                // ACTION_DIAL only opens the dialer with the number filled in, so no call is
                // placed without the user.
                if(servicePhone.length() > 0){
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + servicePhone);
                    intent.setData(data);
                    startActivity(intent);
                } else {
                    ToastUtils.show("未获取到客服联系方式");
                }
                break;
            case R.id.tv_remittance_lookOrder:
                // Forwarding "bestitem" keeps the details page on the same order type as this
                // page.
                if(bestItemMode){
                    startActivity(new Intent(RemittanceActivity.this, OrderDetailsActivity.class).putExtra("type","bestitem").putExtra("order_id",getIntent().getStringExtra("order_id")));
                } else {
                    startActivity(new Intent(RemittanceActivity.this, OrderDetailsActivity.class).putExtra("order_id",getIntent().getStringExtra("order_id")));
                }
                break;
        }
    }
}
