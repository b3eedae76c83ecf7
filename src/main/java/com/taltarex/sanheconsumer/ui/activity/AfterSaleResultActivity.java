/*
 * Shows the details of one after-sale request: onCreate reads the "type" extra to choose the
 * endpoint path, then loadDetail posts the "ret_id" extra to it and copies the parsed
 * AfterSaleResultBean fields into the bound views. ButterKnife.bind must run after setContentView
 * and before any view is touched, and requestUrl must be set before loadDetail reads it. The close
 * button simply finishes the screen, and a retry from the request callback re-runs the whole load.
 */
package com.taltarex.sanheconsumer.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.google.gson.Gson;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.base.DialogCallBack;
import com.taltarex.sanheconsumer.base.OkGoUtil;
import com.taltarex.sanheconsumer.base.TransparencyBarActivity;
import com.taltarex.sanheconsumer.bean.AfterSaleResultBean;
import com.taltarex.sanheconsumer.utils.GlideUtil;

import java.util.LinkedHashMap;

public class AfterSaleResultActivity extends TransparencyBarActivity {

    /**
     * Assigned by ButterKnife.bind in onCreate through the matching binding class; null before
     * binding and again after unbind.
     */
    @BindView(R.id.relative_topRed_cancel)
    RelativeLayout relativeTopRedCancel;
    @BindView(R.id.tv_topRed_title)
    TextView tvTopRedTitle;

    @BindView(R.id.iv_afterSaleResult_ico)
    ImageView ivAfterSaleResultIco;
    @BindView(R.id.tv_afterSaleResult_shopName)
    TextView tvAfterSaleResultShopName;
    @BindView(R.id.tv_afterSaleResult_price)
    TextView tvAfterSaleResultPrice;
    @BindView(R.id.tv_afterSaleResult_count)
    TextView tvAfterSaleResultCount;
    @BindView(R.id.tv_afterSaleResult_waterNum)
    TextView tvAfterSaleResultWaterNum;
    @BindView(R.id.tv_afterSaleResult_time)
    TextView tvAfterSaleResultTime;
    @BindView(R.id.tv_afterSaleResult_serviceType)
    TextView tvAfterSaleResultServiceType;
    @BindView(R.id.tv_afterSaleResult_orderType)
    TextView tvAfterSaleResultOrderType;
    @BindView(R.id.tv_afterSaleResult_explain)
    TextView tvAfterSaleResultExplain;
    @BindView(R.id.tv_afterSaleResult_cause)
    TextView tvAfterSaleResultCause;
    @BindView(R.id.tv_afterSaleResult_refundPrice)
    TextView tvAfterSaleResultRefundPrice;
    @BindView(R.id.tv_afterSaleResult_contactName)
    TextView tvAfterSaleResultContactName;
    @BindView(R.id.tv_afterSaleResult_phone)
    TextView tvAfterSaleResultPhone;
    @BindView(R.id.tv_afterSaleResult_address)
    TextView tvAfterSaleResultAddress;
    @BindView(R.id.tv_afterSaleResult_status)
    TextView tvAfterSaleResultStatus;

    /**
     * Holds the relative path only; it is chosen once in onCreate and reused by every call to
     * loadDetail, including retries.
     */
    private String requestUrl;//访问接口地址
    /**
     * Set together with requestUrl, so it is true exactly when the Youpinorder path was chosen.
     */
    private boolean _isBestItem = false;//是否为 优品

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind, since binding looks the ids up in the
        // inflated layout and throws if a required view is absent.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aftersale_result);
        ButterKnife.bind(this);

        //根据跳转来的 type 类型来判断当前是否是优品
        if (getIntent().getStringExtra("type") != null && getIntent().getStringExtra("type").length() > 0
                && getIntent().getStringExtra("type").equals("bestitem")) {
            // Reached only when the extra equals "bestitem"; the null check is tested first
            // because getStringExtra returns null for a missing extra, and calling length() on
            // that would throw.
            _isBestItem = true;
            requestUrl = "/Youpinorder/getorderreturn";
        } else {
            // A missing extra, an empty string or any other value such as "normal" all land here.
            _isBestItem = false;
            requestUrl = "/Order/getorderreturn";
        }

        //设置标题
        tvTopRedTitle.setText("售后详情");

        setCancelListener();
        // Runs last so that the callback can fill views already assigned by ButterKnife.bind.
        loadDetail();
    }

    /**
     * 获取售后详情
     */
    private void loadDetail() {
        // The only parameter is ret_id, read straight from the intent on each call, so it is null
        // when the extra was not supplied.
        LinkedHashMap<String, String> postParam = new LinkedHashMap<>();
        //提交数据添加值
        postParam.put("ret_id", getIntent().getStringExtra("ret_id"));
        //开始访问接口
        OkGoUtil.post(requestUrl, postParam,
                new DialogCallBack(this) {
                    @Override
                    public void mySuccess(final String Json) {
                        Logger.d("获取售后详情接口数据: " + Json);
                        // Gson maps the JSON keys onto the bean's snake_case fields, which is why
                        // the getters keep names such as getReturn_sn.
                        AfterSaleResultBean afterSaleResultBean = new Gson().fromJson(Json, AfterSaleResultBean.class);

                        // Shows shop_placeholder_ico until the goods image loads or when it cannot
                        // be loaded.
                        GlideUtil.loadNormalImg(AfterSaleResultActivity.this,
                                afterSaleResultBean.getOrder_goods().getGoods_img(),
                                ivAfterSaleResultIco, R.drawable.shop_placeholder_ico);

                        tvAfterSaleResultShopName.setText(afterSaleResultBean.getOrder_goods().getGoods_name());
                        // The prefixes are added on the client, so a goods_price of "12.50" shows
                        // as "￥12.50" and a goods_number of "2" shows as "×2".
                        tvAfterSaleResultPrice.setText("￥" + afterSaleResultBean.getOrder_goods().getGoods_price());
                        tvAfterSaleResultCount.setText("×" + afterSaleResultBean.getOrder_goods().getGoods_number());
                        tvAfterSaleResultWaterNum.setText(afterSaleResultBean.getReturn_sn());
                        tvAfterSaleResultTime.setText(afterSaleResultBean.getApply_time());
                        tvAfterSaleResultServiceType.setText(afterSaleResultBean.getReturn_type_text());
                        tvAfterSaleResultOrderType.setText(afterSaleResultBean.getReturn_found_text());
                        tvAfterSaleResultExplain.setText(afterSaleResultBean.getReturn_brief());
                        tvAfterSaleResultCause.setText(afterSaleResultBean.getCause_id_text());
                        tvAfterSaleResultRefundPrice.setText(afterSaleResultBean.getActual_return());
                        tvAfterSaleResultContactName.setText(afterSaleResultBean.getConsignee());
                        tvAfterSaleResultPhone.setText(afterSaleResultBean.getPhone());
                        tvAfterSaleResultAddress.setText(afterSaleResultBean.getAddress());

                        tvAfterSaleResultStatus.setText(afterSaleResultBean.getAgree_apply_text());
                    }


                    @Override
                    public void againRequest() {//再次尝试访问
                        // Starts over with a new parameter map and a new callback, re-reading
                        // ret_id, so repeated retries each send one more request.
                        loadDetail();
                    }

                    @Override
                    public void myFailure(String errString) {

                    }
                }
        );
    }


    /**
     * ===========   取消键
     */
    private void setCancelListener() {
        relativeTopRedCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing only finishes this activity; nothing is passed back to the caller.
                finish();
            }
        });
    }
}
