/*
 * Runs the checkout screen for a seckill order: it fetches settlement data, shows it, lets the
 * user adjust the order, and then creates the order. onCreate reads the cart string, binds the
 * views, prepares the goods list and calls requestSettlement, which posts to /Flow/settlement and
 * fills in the address, goods, invoice, balance and price sections. Clicks either open other
 * screens for an address or invoice, toggle the balance and re-price through /Flow/changeTotal, or
 * post /Order/createOrder. The screens opened for results write addressId and the invoice fields
 * in onActivityResult, and submitOrder reads them, so these fields are the state shared between
 * choosing and submitting.
 */
package com.taltarex.sanheconsumer.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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
import com.taltarex.sanheconsumer.adapter.SecKillCommitFirmAdapter;
import com.taltarex.sanheconsumer.base.DialogCallBack;
import com.taltarex.sanheconsumer.base.OkGoUtil;
import com.taltarex.sanheconsumer.base.TransparencyBarActivity;
import com.taltarex.sanheconsumer.bean.AddressListBeanN;
import com.taltarex.sanheconsumer.bean.CreateOrderBean;
import com.taltarex.sanheconsumer.bean.MeDataRefreshEvent;
import com.taltarex.sanheconsumer.bean.SecKillShopCommitBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class SecKillShopCommitActivity extends TransparencyBarActivity {
    @BindView(R.id.relative_topRed_cancel)
    RelativeLayout relativeTopRedCancel;
    @BindView(R.id.tv_topRed_title)
    TextView tvTopRedTitle;
    @BindView(R.id.tv_secKillCommit_express)
    TextView tvSecKillCommitExpress;
    @BindView(R.id.linear_secKillCommit_address)
    LinearLayout linearSecKillCommitAddress;
    @BindView(R.id.tv_secKillCommit_addressName)
    TextView tvSecKillCommitAddressName;
    @BindView(R.id.tv_secKillCommit_addressPhone)
    TextView tvSecKillCommitAddressPhone;
    @BindView(R.id.recycler_secKillCommit_firm)
    RecyclerView recyclerSecKillCommitFirm;
    @BindView(R.id.linear_secKillCommit_selectBill)
    LinearLayout linearSecKillCommitSelectBill;
    @BindView(R.id.tv_secKillCommit_allPrice)
    TextView tvSecKillCommitAllPrice;
    @BindView(R.id.tv_secKillCommit_expressPrice)
    TextView tvSecKillCommitExpressPrice;
    @BindView(R.id.tv_secKillCommit_truePrice)
    TextView tvSecKillCommitTruePrice;
    @BindView(R.id.tv_secKillCommit_commit)
    TextView tvSecKillCommitCommit;
    @BindView(R.id.et_secKillCommit_remark)
    EditText etSecKillCommitRemark;
    @BindView(R.id.iv_secKillCommit_isUseBalance)
    ImageView ivSecKillCommitIsUseBalance;
    @BindView(R.id.tv_secKillCommit_billContent)
    TextView tvSecKillCommitBillContent;
    /**
     * This add-address row and the address row above are always shown one at a time: every code
     * path that makes one VISIBLE sets the other to GONE.
     */
    @BindView(R.id.linear_secKillCommit_addAddress)
    RelativeLayout linearSecKillCommitAddAddress;
    @BindView(R.id.tv_secKillCommit_addressDetails)
    TextView tvSecKillCommitAddressDetails;
    @BindView(R.id.tv_secKillCommit_billTitle)
    TextView tvSecKillCommitBillTitle;
    @BindView(R.id.tv_secKillCommit_balance)
    TextView tvSecKillCommitBalance;
    @BindView(R.id.linear_secKillCommit_isUseBalance)
    LinearLayout linearSecKillCommitIsUseBalance;
    @BindView(R.id.ns_secKillCommit)
    NestedScrollView nsSecKillCommit;
    @BindView(R.id.linear_secKillCommit_bill)
    LinearLayout linearSecKillCommitBill;

    /**
     * Created in initViews over the goods list; later settlement results replace its data through
     * setNewData.
     */
    private SecKillCommitFirmAdapter firmAdapter;
    /**
     * Starts as an empty list so the adapter has a non-null list to show before settlement
     * returns.
     */
    private List<SecKillShopCommitBean.GoodsBean> goods = new ArrayList<>();
    private Gson gson = new Gson();
    /**
     * Null until a settlement request succeeds, and only read inside that success callback.
     */
    private SecKillShopCommitBean commitBean;
    /**
     * Sent unchanged as "dataCart" in all three requests, so settlement, re-pricing and order
     * creation all refer to the same cart.
     */
    private String cartData;
    /**
     * An empty string means no address has been chosen, and the commit click refuses to submit in
     * that state. It is set by settlement, or by results 503 and 504.
     */
    private String addressId = "";
    //是否使用余额 0否1是
    private String useBalance = "0";
    //发票id
    private String invoiceId = "";
    /**
     * Used for a common invoice. onActivityResult clears these two fields when it sets invoiceId
     * and clears invoiceId when it sets these, so only one invoice kind is ever non-empty.
     */
    private String invoicePayee = "";
    private String invoiceContent = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seckill_commit);
        // Must follow setContentView, because binding looks the views up in the inflated layout.
        ButterKnife.bind(this);


        // getStringExtra returns null when the extra is missing, and that null is what would then
        // be posted as dataCart.
        cartData = getIntent().getStringExtra("dataCart");
        tvTopRedTitle.setText("提交订单");
        // Must run before requestSettlement, because its success callback calls
        // firmAdapter.setNewData.
        initViews();


        requestSettlement();
    }

    /**
     * Loads the screen's initial data and fills every section from a single response; totals come
     * straight from the server rather than being computed here.
     */
    private void requestSettlement() {
        LinkedHashMap<String, String> linkedMap = new LinkedHashMap<>();
        //提交订单的商品id
        linkedMap.put("dataCart", cartData);
        OkGoUtil.post("/Flow/settlement", linkedMap, new DialogCallBack(this) {
            @Override
            public void mySuccess(String success) {
                Logger.d("秒杀商品结算页面数据: " + success,new Object[0]);
                commitBean = gson.fromJson(success, SecKillShopCommitBean.class);
                //判断是否可用 默认地址 如若不可用 显示收货地址添加
                if (commitBean.getAddress().getId().equals("0")) {
                    linearSecKillCommitAddress.setVisibility(View.GONE);
                    linearSecKillCommitAddAddress.setVisibility(View.VISIBLE);
                } else {
                    addressId = commitBean.getAddress().getId();
                    linearSecKillCommitAddress.setVisibility(View.VISIBLE);
                    linearSecKillCommitAddAddress.setVisibility(View.GONE);

                    tvSecKillCommitAddressName.setText(commitBean.getAddress().getConsignee());
                    tvSecKillCommitAddressPhone.setText(commitBean.getAddress().getMobile());
                    tvSecKillCommitAddressDetails.setText(commitBean.getAddress().getDesc());
                }
                //商品数据
                if (commitBean.getGoods().size() > 0) {
                    goods = commitBean.getGoods();
                    firmAdapter.setNewData(goods);
                }
                //是否可以开发票
                if (commitBean.getInvoice().getIs_invoice().equals("1")) {
                    linearSecKillCommitBill.setVisibility(View.VISIBLE);
                } else {
                    linearSecKillCommitBill.setVisibility(View.GONE);

                }
                //是否可用使用余额
                if (commitBean.getBalance().getSwitchX().equals("1")) {
                    useBalance = "1";
                    linearSecKillCommitIsUseBalance.setVisibility(View.VISIBLE);
                    tvSecKillCommitBalance.setText("(当前余额" + commitBean.getBalance().getMoney() + ")");
                    ivSecKillCommitIsUseBalance.setImageDrawable(getResources().getDrawable(R.drawable.commit_order_select));
                } else {
                    useBalance = "0";
                    linearSecKillCommitIsUseBalance.setVisibility(View.GONE);
                }
                tvSecKillCommitAllPrice.setText("￥" + commitBean.getTotal().getGoods_amount());
                tvSecKillCommitTruePrice.setText("￥" + commitBean.getTotal().getOrder_amount());

            }

            @Override
            public void myFailure(String failure) {

            }

            @Override
            public void againRequest() {

                // A retry repeats the whole settlement, which re-reads cartData and refills every
                // section.
                requestSettlement();
            }
        });
    }


    @SuppressLint("ClickableViewAccessibility")
    private void initViews() {
        // Disabling nested scrolling lets the list scroll together with the outer NestedScrollView
        // instead of on its own.
        recyclerSecKillCommitFirm.setNestedScrollingEnabled(false);
        // Keeping the list unfocusable stops it from taking focus when items load, which would
        // otherwise jump the page to it.
        recyclerSecKillCommitFirm.setFocusable(false);
        recyclerSecKillCommitFirm.setFocusableInTouchMode(false);
        firmAdapter = new SecKillCommitFirmAdapter(goods);
        recyclerSecKillCommitFirm.setLayoutManager(new LinearLayoutManager(this));
        recyclerSecKillCommitFirm.setAdapter(firmAdapter);


        // With the scroll view focusable ahead of its children, it takes focus first, so the
        // remark EditText does not grab focus when the screen opens.
        nsSecKillCommit.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        nsSecKillCommit.setFocusable(true);
        nsSecKillCommit.setFocusableInTouchMode(true);
        nsSecKillCommit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touching anywhere on the page pulls focus away from the remark field. Returning
                // false leaves the touch unconsumed, so scrolling still works.
                v.requestFocusFromTouch();
                return false;
            }
        });
    }

    /**
     * The request codes used here (503, 504, 506) must match the checks in onActivityResult, or
     * the chosen address or invoice is ignored.
     */
    @OnClick({R.id.relative_topRed_cancel, R.id.linear_secKillCommit_addAddress, R.id.tv_secKillCommit_commit, R.id.linear_secKillCommit_address, R.id.iv_secKillCommit_isUseBalance, R.id.linear_secKillCommit_selectBill})
    void mClick(View view) {
        switch (view.getId()) {
            //添加地址
            case R.id.linear_secKillCommit_addAddress:
                startActivityForResult(new Intent(this, AddressAddActivity.class).putExtra("type", "add"), 503);
                break;
            //选择地址
            case R.id.linear_secKillCommit_address:
                startActivityForResult(new Intent(this, SelectAddressActivity.class), 504);
                break;
            //选择发票
            case R.id.linear_secKillCommit_selectBill:
                // The type extra here is the int 0, not a string.
                startActivityForResult(new Intent(this, BillActivity.class).putExtra("type", 0), 506);
                break;
            //是否使用余额
            case R.id.iv_secKillCommit_isUseBalance:
                // The toggle flips state and icon immediately, before the server answers;
                // requestChangeTotal's failure callback flips them back.
                if (useBalance.equals("0")) {
                    useBalance = "1";
                    ivSecKillCommitIsUseBalance.setImageDrawable(getResources().getDrawable(R.drawable.commit_order_select));
                } else {
                    useBalance = "0";
                    ivSecKillCommitIsUseBalance.setImageDrawable(getResources().getDrawable(R.drawable.commit_order_unselect));
                }
                //刷新价格
                requestChangeTotal();
                break;
            case R.id.tv_secKillCommit_commit:
                // The address is the only thing checked before submitting; invoice and remark are
                // optional.
                if (addressId.length() == 0) {
                    ToastUtils.show("请先选择收货地址");
                    return;
                }
                //提交
                submitOrder();
                break;
            case R.id.relative_topRed_cancel:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Builds the create-order parameters from the current screen state. For example, with balance
     * on, no remark and a common invoice, it sends dataCart, address_id, is_integral "0",
     * is_surplus "1", inv_payee, inv_content, cart_type, uc_id "0" and seckill_goods_id.
     */
    private void submitOrder() {
        LinkedHashMap<String, String> linkedMap = new LinkedHashMap<>();
        linkedMap.put("dataCart", cartData);//提交订单的商品id
        linkedMap.put("address_id", addressId);//收货地址id
        linkedMap.put("is_integral", "0");//是否使用积分
        linkedMap.put("is_surplus", useBalance);//是否使用余额，0否1是
        // The remark is added only when non-empty, so a blank note sends no postscript key at all.
        if (etSecKillCommitRemark.getText() != null && etSecKillCommitRemark.getText().toString().length() > 0) {
            linkedMap.put("postscript", etSecKillCommitRemark.getText().toString());//留言
        }
        // Because only one invoice kind is non-empty at a time, the request carries either
        // invoice_id or the common-invoice pair, never both.
        if (invoiceId.length() > 0) {
            linkedMap.put("invoice_id", invoiceId);//增值发票id
        }
        if (invoicePayee.length() > 0) {
            linkedMap.put("inv_payee", invoicePayee);//普通发票抬头
        }
        if (invoiceContent.length() > 0) {
            linkedMap.put("inv_content", invoiceContent);//普通发票内容
        }

        // cart_type and seckill_goods_id are read from the launching intent at submit time rather
        // than cached in fields.
        linkedMap.put("cart_type", getIntent().getStringExtra("cart_type"));//订单类型
        linkedMap.put("uc_id", "0");//立即购买或拼团的规格商品id
        linkedMap.put("seckill_goods_id", getIntent().getStringExtra("secKillId"));//秒杀商品id
        OkGoUtil.post("/Order/createOrder", linkedMap, new DialogCallBack(this) {
            @Override
            public void mySuccess(String success) {
                //通知刷新个人数据
                EventBus.getDefault().post(new MeDataRefreshEvent());
                Logger.d("秒杀商品创建订单接口数据: " + success,new Object[0]);
                CreateOrderBean orderBean = gson.fromJson(success, CreateOrderBean.class);
                // An is_balance_pay of "1" means the balance covered the order, so the user goes
                // straight to the success screen with only order_id. Otherwise the payment screen
                // gets id, serial and amount.
                if (orderBean.getIs_balance_pay().equals("1")) {
                    startActivity(new Intent(SecKillShopCommitActivity.this, PaySucceedActivity.class).putExtra("order_id", orderBean.getOrder_id()));
                } else {
                    startActivity(new Intent(SecKillShopCommitActivity.this, PayActivity.class).putExtra("order_id", orderBean.getOrder_id()).
                            putExtra("order_sn", orderBean.getOrder_sn()).putExtra("order_amount", orderBean.getOrder_amount()));
                }
                // Finishing removes this form from the back stack, so the user cannot return to it
                // and submit the same cart twice.
                SecKillShopCommitActivity.this.finish();
            }

            @Override
            public void myFailure(String failure) {

            }

            @Override
            public void againRequest() {
                submitOrder();
            }
        });
    }

    /**
     * 余额优惠调整
     */
    private void requestChangeTotal() {
        // Sends the same cart with the new useBalance and writes the recalculated goods_amount and
        // order_amount returned by the server.
        LinkedHashMap<String, String> linkedMap = new LinkedHashMap<>();
        linkedMap.put("dataCart", cartData);//提交订单的商品id
        linkedMap.put("is_surplus", useBalance);//是否使用余额，0否1是
        linkedMap.put("is_integral", "0");//是否使用积分
        linkedMap.put("uc_id", "0");//立即购买或拼团的规格商品id
        OkGoUtil.post("/Flow/changeTotal", linkedMap, new DialogCallBack(this) {
            @Override
            public void mySuccess(String success) {
                Logger.d("秒杀商品调整优惠政策接口数据: " + success,new Object[0]);
                try {
                    // Only two fields are read, so a plain JSONObject is used. A missing key
                    // throws JSONException, which is caught, and the old prices stay on screen.
                    JSONObject object = new JSONObject(success);
                    tvSecKillCommitAllPrice.setText("￥" + object.getString("goods_amount"));
                    tvSecKillCommitTruePrice.setText("￥" + object.getString("order_amount"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void myFailure(String failure) {
                //恢复当前点击按钮
                if (useBalance.equals("0")) {
                    useBalance = "1";
                    ivSecKillCommitIsUseBalance.setImageDrawable(getResources().getDrawable(R.drawable.commit_order_select));
                } else {
                    useBalance = "0";
                    ivSecKillCommitIsUseBalance.setImageDrawable(getResources().getDrawable(R.drawable.commit_order_unselect));
                }
            }

            @Override
            public void againRequest() {
                // The retry sends the current useBalance, which is still the value the user just
                // chose.
                requestChangeTotal();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Each branch requires both a specific request code and a specific result code; any other
        // pair, such as a cancelled screen, changes nothing.
        super.onActivityResult(requestCode, resultCode, data);
        //添加地址
        if (requestCode == 503 && resultCode == 501) {
            if (data != null) {
                addressId = data.getStringExtra("addressId");
                linearSecKillCommitAddress.setVisibility(View.VISIBLE);
                linearSecKillCommitAddAddress.setVisibility(View.GONE);
                tvSecKillCommitAddressName.setText(data.getStringExtra("consignee"));
                tvSecKillCommitAddressPhone.setText(data.getStringExtra("mobile"));
                tvSecKillCommitAddressDetails.setText(data.getStringExtra("address"));
            }
        } else if (requestCode == 504 && resultCode == 504) {//选择地址
            if (data != null) {
                // The picker returns the full address object; the ListBean cast relies on that
                // screen putting exactly that type under "addressBean".
                AddressListBeanN.ListBean addressBean = (AddressListBeanN.ListBean) data.getSerializableExtra("addressBean");
                addressId = addressBean.getId();
                linearSecKillCommitAddress.setVisibility(View.VISIBLE);
                linearSecKillCommitAddAddress.setVisibility(View.GONE);
                tvSecKillCommitAddressName.setText(addressBean.getConsignee());
                tvSecKillCommitAddressPhone.setText(addressBean.getPhone());
                // The address line joins province, city, area and street with single spaces.
                tvSecKillCommitAddressDetails.setText(addressBean.getProvince_name() + " " + addressBean.getCity_name() + " " + addressBean.getArea_name() + " " + addressBean.getAddress());
            }
        } else if (requestCode == 506 && resultCode == 506) {//选择发票
            if (data != null) {
                // A "common" invoice keeps the title and content and clears invoiceId. Any other
                // type keeps only the accretionId and shows a fixed title with the content line
                // hidden.
                if (data.getStringExtra("type").equals("common")) {
                    invoiceId = "";
                    invoicePayee = data.getStringExtra("billName");
                    invoiceContent = data.getStringExtra("billStatus");

                    tvSecKillCommitBillTitle.setText(invoicePayee);
                    tvSecKillCommitBillContent.setVisibility(View.VISIBLE);
                    tvSecKillCommitBillContent.setText(invoiceContent);
                } else {
                    invoiceId = data.getStringExtra("accretionId");
                    invoicePayee = "";
                    invoiceContent = "";
                    tvSecKillCommitBillTitle.setText("增值发票");
                    tvSecKillCommitBillContent.setVisibility(View.GONE);
                }
            }
        }
    }
}
