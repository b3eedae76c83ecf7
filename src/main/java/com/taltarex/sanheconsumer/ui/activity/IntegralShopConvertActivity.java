/*
 * Checkout screen for redeeming points-shop goods. On start it reads the cart string from the
 * intent, posts it to /Flow/settlement and fills in the address, the first shop and its first
 * item, whether the invoice section shows, and the order total from the parsed response. Adding or
 * choosing an address and choosing an invoice open child screens, and their results in
 * onActivityResult update addressId and the three invoice fields. The convert button calls
 * createOrder only once addressId is non-empty. createOrder posts the same cart string plus those
 * fields to /Order/createOrder, then broadcasts a refresh event and opens the success screen with
 * the returned order id.
 */
package com.taltarex.sanheconsumer.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.taltarex.sanheconsumer.base.DialogCallBack;
import com.taltarex.sanheconsumer.base.OkGoUtil;
import com.taltarex.sanheconsumer.base.TransparencyBarActivity;
import com.taltarex.sanheconsumer.bean.AddressListBeanN;
import com.taltarex.sanheconsumer.bean.CreateOrderBean;
import com.taltarex.sanheconsumer.bean.IntegralShopConvertBean;
import com.taltarex.sanheconsumer.bean.MeDataRefreshEvent;
import com.taltarex.sanheconsumer.utils.GlideUtil;

import java.util.LinkedHashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能：积分商品结算页
 */

public class IntegralShopConvertActivity extends TransparencyBarActivity {
    @BindView(R.id.relative_topRed_cancel)
    RelativeLayout relativeTopRedCancel;
    @BindView(R.id.tv_topRed_title)
    TextView tvTopRedTitle;
    @BindView(R.id.linear_integralShopConvert_addAddress)
    RelativeLayout linearIntegralShopConvertAddAddress;
    @BindView(R.id.tv_integralShopConvert_addressName)
    TextView tvIntegralShopConvertAddressName;
    @BindView(R.id.tv_integralShopConvert_addressPhone)
    TextView tvIntegralShopConvertAddressPhone;
    @BindView(R.id.tv_integralShopConvert_addressDetails)
    TextView tvIntegralShopConvertAddressDetails;
    @BindView(R.id.linear_integralShopConvert_address)
    LinearLayout linearIntegralShopConvertAddress;
    @BindView(R.id.tv_integralShopConvert_firm)
    TextView tvIntegralShopConvertFirm;
    @BindView(R.id.tv_integralShopConvert_shopCount)
    TextView tvIntegralShopConvertShopCount;
    @BindView(R.id.iv_integralShopConvert_shopIco)
    ImageView ivIntegralShopConvertShopIco;
    @BindView(R.id.tv_integralShopConvert_shopName)
    TextView tvIntegralShopConvertShopName;
    @BindView(R.id.tv_integralShopConvert_shopCountTop)
    TextView tvIntegralShopConvertShopCountTop;
    @BindView(R.id.tv_integralShopConvert_shopPriceOnly)
    TextView tvIntegralShopConvertShopPriceOnly;
    @BindView(R.id.tv_integralShopConvert_shopPriceAll)
    TextView tvIntegralShopConvertShopPriceAll;
    @BindView(R.id.tv_integralShopConvert_express)
    TextView tvIntegralShopConvertExpress;
    @BindView(R.id.tv_integralShopConvert_expressPrice)
    TextView tvIntegralShopConvertExpressPrice;
    @BindView(R.id.linear_integralShopConvert_selectBill)
    LinearLayout linearIntegralShopConvertSelectBill;
    @BindView(R.id.tv_integralShopConvert_billTitle)
    TextView tvIntegralShopConvertBillTitle;
    @BindView(R.id.tv_integralShopConvert_billContent)
    TextView tvIntegralShopConvertBillContent;
    @BindView(R.id.et_integralShopConvert_remark)
    EditText etIntegralShopConvertRemark;
    @BindView(R.id.tv_integralShopConvert_allIntegral)
    TextView tvIntegralShopConvertAllIntegral;
    @BindView(R.id.tv_integralShopConvert_trueIntegral)
    TextView tvIntegralShopConvertTrueIntegral;
    @BindView(R.id.tv_integralShopConvert_convert)
    TextView tvIntegralShopConvertConvert;
    @BindView(R.id.linear_integralShopConvert_bill)
    LinearLayout linearIntegralShopConvertBill;
    @BindView(R.id.ns_integralShopConvert)
    NestedScrollView nsIntegralShopConvert;
    /**
     * Read once in onCreate from the "dataCart" extra and sent unchanged as "dataCart" to both the
     * settlement and the order request; it is null if the extra was not passed.
     */
    private String cartData; //购物车参数
    private Gson gson = new Gson();
    /**
     * Last parsed settlement response; only read inside the settlement success callback.
     */
    private IntegralShopConvertBean settlementBean;

    /**
     * An empty string means no address is chosen, and the convert click checks this to block
     * ordering. It is set from the settlement response when the server id is not "0", or from
     * either address result in onActivityResult.
     */
    private String addressId = "";
    /**
     * The invoice result handler keeps either invoiceId or the payee/content pair filled and
     * clears the other, and createOrder sends only the non-empty ones.
     */
    private String invoiceId = "";//选择的增值发票ID
    private String invoicePayee = "";//选择普通发票抬头
    private String invoiceContent = "";//选择普通发票内容

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Views must be bound before anything touches them, and cartData must be read before
        // loadSettlement because the request sends it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_shop_convert);
        ButterKnife.bind(this);
        cartData = getIntent().getStringExtra("dataCart");
        tvTopRedTitle.setText("兑换商品");
        setupScrollView();
        loadSettlement();
    }

    /**
     * 获取结算页数据
     */
    private void loadSettlement() {
        // LinkedHashMap keeps the parameters in insertion order when they are posted.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("dataCart", cartData);
        // Calling againRequest re-runs the whole load, and it sends the same cartData because that
        // field never changes after onCreate.
        OkGoUtil.post("/Flow/settlement", params, new DialogCallBack(this) {
            @Override
            public void mySuccess(String response) {
                Logger.e("积分商品结算页面数据: " + response);
                //将数据赋值给已经建立好的实体类
                settlementBean = gson.fromJson(response, IntegralShopConvertBean.class);
                //页面数据赋值
                if (settlementBean.getAddress().getId().equals("0")) {//没有收货地址，展示“添加收货地址”默认按钮状态
                    // The server marks "no address" with id "0". In that case addressId stays "",
                    // so pressing convert shows a toast until an address is added or chosen.
                    linearIntegralShopConvertAddress.setVisibility(View.GONE);
                    linearIntegralShopConvertAddAddress.setVisibility(View.VISIBLE);
                } else {//已有收货地址，展示该地址
                    addressId = settlementBean.getAddress().getId();
                    linearIntegralShopConvertAddress.setVisibility(View.VISIBLE);
                    linearIntegralShopConvertAddAddress.setVisibility(View.GONE);
                    tvIntegralShopConvertAddressName.setText(settlementBean.getAddress().getConsignee());
                    tvIntegralShopConvertAddressPhone.setText(settlementBean.getAddress().getMobile());
                    tvIntegralShopConvertAddressDetails.setText(settlementBean.getAddress().getDesc());
                }
                // Only the first shop group and its first item are shown here; any further groups
                // or items in the response are not displayed.
                if (settlementBean.getGoods().size() > 0) {
                    tvIntegralShopConvertFirm.setText(settlementBean.getGoods().get(0).getShopNmae());
                    // With getNumber() returning 2, this shows "共 2 件商品，合计：".
                    tvIntegralShopConvertShopCount.setText("共 " + settlementBean.getGoods().get(0).getNumber() + " 件商品，合计：");
                    tvIntegralShopConvertShopPriceAll.setText("￥" + settlementBean.getGoods().get(0).getTotal());
                    if (settlementBean.getGoods().get(0).getShopGoods().size() > 0) {
                        GlideUtil.loadNormalImg(IntegralShopConvertActivity.this, settlementBean.getGoods().get(0).getShopGoods().get(0).getGoods_img(), ivIntegralShopConvertShopIco, R.drawable.shop_placeholder_ico);
                        tvIntegralShopConvertShopName.setText(settlementBean.getGoods().get(0).getShopGoods().get(0).getGoods_name());
                        tvIntegralShopConvertShopPriceOnly.setText("￥" + settlementBean.getGoods().get(0).getShopGoods().get(0).getGoods_price());
                        tvIntegralShopConvertShopCountTop.setText("× " + settlementBean.getGoods().get(0).getShopGoods().get(0).getGoods_number());
                    }
                }
                // Only the exact string "1" shows the invoice section; any other value hides it.
                if (settlementBean.getInvoice().getIs_invoice().equals("1")) {
                    linearIntegralShopConvertBill.setVisibility(View.VISIBLE);
                } else {
                    linearIntegralShopConvertBill.setVisibility(View.GONE);
                }
                // Both integral labels show the same order_amount, because this screen computes no
                // deduction.
                tvIntegralShopConvertAllIntegral.setText(settlementBean.getTotal().getOrder_amount());
                tvIntegralShopConvertTrueIntegral.setText(settlementBean.getTotal().getOrder_amount());
            }

            @Override
            public void againRequest() {
                loadSettlement();
            }

            @Override
            public void myFailure(String msg) {

            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupScrollView() {
        // FOCUS_BEFORE_DESCENDANTS together with focusable-in-touch-mode lets the scroll view take
        // focus ahead of its children, such as the remark EditText.
        nsIntegralShopConvert.setDescendantFocusability(NestedScrollView.FOCUS_BEFORE_DESCENDANTS);
        nsIntegralShopConvert.setFocusable(true);
        nsIntegralShopConvert.setFocusableInTouchMode(true);
        nsIntegralShopConvert.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch anywhere on the page pulls focus onto the scroll view and away from the
                // remark field. Returning false leaves the event unconsumed, so scrolling still
                // works.
                v.requestFocusFromTouch();
                return false;
            }
        });
    }

    /**
     * Each launch uses its own request code (503, 504, 506), and onActivityResult pairs it with a
     * matching result code.
     */
    @OnClick({R.id.linear_integralShopConvert_addAddress, R.id.linear_integralShopConvert_address, R.id.linear_integralShopConvert_selectBill, R.id.tv_integralShopConvert_convert, R.id.relative_topRed_cancel})
    void mClick(View view) {
        switch (view.getId()) {
            case R.id.linear_integralShopConvert_addAddress: //添加地址
                // The "add" type is passed to the address editor, whose result is accepted only
                // with result code 501.
                startActivityForResult(new Intent(this, AddressAddActivity.class).putExtra("type", "add"), 503);
                break;
            case R.id.linear_integralShopConvert_address: //选择地址
                startActivityForResult(new Intent(this, SelectAddressActivity.class), 504);
                break;
            case R.id.linear_integralShopConvert_selectBill: //选择发票
                // The type extra is the int 0, not a string.
                startActivityForResult(new Intent(this, BillActivity.class).putExtra("type", 0), 506);
                break;
            case R.id.tv_integralShopConvert_convert: //点击兑换
                // The address is the only precondition; the remark and the invoice are optional.
                if (addressId.length() == 0) {
                    ToastUtils.show("请先选择收货地址");
                } else {
                    createOrder();
                }
                break;
            case R.id.relative_topRed_cancel:
                finish();
                break;
        }
    }

    /**
     * 生成积分兑换订单
     */
    private void createOrder() {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("dataCart", cartData);
        params.put("address_id", addressId);
        // Both flags are fixed at "0" for every order placed from this screen.
        params.put("is_integral", "0");//0为不使用积分
        params.put("is_surplus", "0");//0为不使用余额
        // A blank remark leaves the "postscript" key out entirely instead of sending an empty
        // value.
        if (etIntegralShopConvertRemark.getText() != null && etIntegralShopConvertRemark.getText().toString().length() > 0) {
            params.put("postscript", etIntegralShopConvertRemark.getText().toString());
        }
        // At most one invoice kind is filled at a time, so the request carries either invoice_id
        // or the inv_payee/inv_content pair, or neither.
        if (invoiceId.length() > 0) {
            params.put("invoice_id", invoiceId);
        }
        if (invoicePayee.length() > 0) {
            params.put("inv_payee", invoicePayee);
        }
        if (invoiceContent.length() > 0) {
            params.put("inv_content", invoiceContent);
        }
        // cart_type "4" and uc_id "0" are constants sent with every order from this screen.
        params.put("cart_type", "4");
        params.put("uc_id", "0");
        OkGoUtil.post("/Order/createOrder", params, new DialogCallBack(this) {
            @Override
            public void mySuccess(String response) {
                /**
                 * 下单成功刷新我的数据
                 */
                EventBus.getDefault().post(new MeDataRefreshEvent());
                Logger.e("积分商品创建订单接口数据: " + response);
                // The order id from the parsed response is passed to the success screen as
                // "order_id".
                CreateOrderBean orderBean1 = gson.fromJson(response, CreateOrderBean.class);
                //兑换成功，跳转兑换成功页,携带订单ID
                startActivity(new Intent(IntegralShopConvertActivity.this, IntegralShopSucceedActivity.class).putExtra("order_id", orderBean1.getOrder_id()));
                // Finishing removes the checkout from the back stack, so pressing back on the
                // success screen does not return here.
                finish();
            }

            @Override
            public void againRequest() {
                // The retry rebuilds the parameters, so it picks up the current address, remark
                // and invoice choice.
                createOrder();
            }

            @Override
            public void myFailure(String msg) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 503 && resultCode == 501) { //回调地址，添加收货地址
            if (data != null) {
                // The add-address screen returns its fields as separate string extras, and they
                // are shown as they arrive.
                addressId = data.getStringExtra("addressId");
                linearIntegralShopConvertAddress.setVisibility(View.VISIBLE);
                linearIntegralShopConvertAddAddress.setVisibility(View.GONE);
                tvIntegralShopConvertAddressName.setText(data.getStringExtra("consignee"));
                tvIntegralShopConvertAddressPhone.setText(data.getStringExtra("mobile"));
                tvIntegralShopConvertAddressDetails.setText(data.getStringExtra("address"));
            }
        } else if (requestCode == 504 && resultCode == 504) { //地址列表选择地址
            if (data != null) {
                // The address list returns the whole selected entry as a Serializable extra.
                AddressListBeanN.ListBean addressBean = (AddressListBeanN.ListBean) data.getSerializableExtra("addressBean");
                addressId = addressBean.getId();
                linearIntegralShopConvertAddress.setVisibility(View.VISIBLE);
                linearIntegralShopConvertAddAddress.setVisibility(View.GONE);
                tvIntegralShopConvertAddressName.setText(addressBean.getConsignee());
                tvIntegralShopConvertAddressPhone.setText(addressBean.getPhone());
                // The parts are joined with single spaces, so province A, city B, area C and
                // street D become "A B C D".
                tvIntegralShopConvertAddressDetails.setText(addressBean.getProvince_name() + " " + addressBean.getCity_name() + " " + addressBean.getArea_name() + " " + addressBean.getAddress());
            }
        } else if (requestCode == 506 && resultCode == 506) { //回调 选择发票
            if (data != null) {
                // "common" means an ordinary invoice: invoiceId is cleared and the title and
                // content are kept. Any other type means a value-added invoice: accretionId is
                // kept and the title and content are cleared.
                if (data.getStringExtra("type").equals("common")) {
                    invoiceId = "";
                    invoicePayee = data.getStringExtra("billName");
                    invoiceContent = data.getStringExtra("billStatus");
                    tvIntegralShopConvertBillTitle.setText(invoicePayee);
                    // The content line is made visible again because a value-added choice earlier
                    // may have hidden it.
                    tvIntegralShopConvertBillContent.setVisibility(View.VISIBLE);
                    tvIntegralShopConvertBillContent.setText(invoiceContent);
                } else {
                    invoiceId = data.getStringExtra("accretionId");
                    invoicePayee = "";
                    invoiceContent = "";
                    tvIntegralShopConvertBillTitle.setText("增值发票");
                    // A value-added choice shows a fixed title and hides the content line, since
                    // it has no content text.
                    tvIntegralShopConvertBillContent.setVisibility(View.GONE);
                }
            }
        }
    }
}
