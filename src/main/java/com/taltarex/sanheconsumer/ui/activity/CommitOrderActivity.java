/*
 * Runs the order confirmation screen. onCreate picks one of two sets of three endpoint paths from
 * the "type" extra, binds the views and posts the cart string to the settlement endpoint; its
 * response fills the address, the goods list, and the invoice, coupon, integral and balance rows,
 * plus the price breakdown. Tapping the integral or balance icon, or returning from the coupon
 * picker, calls refreshTotal, which posts the current flags and coupon id to the change-total
 * endpoint and rewrites the coupon label and the price texts. Child screens report back through
 * onActivityResult with request codes 503 to 506, updating addressId, refreshCouponId and the
 * invoice strings. submitOrder sends those fields to the create-order endpoint, then opens the
 * paid-result or payment screen and finishes.
 */
package com.taltarex.sanheconsumer.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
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
import com.taltarex.sanheconsumer.adapter.CommitOrderFirmAdapter;
import com.taltarex.sanheconsumer.base.DialogCallBack;
import com.taltarex.sanheconsumer.base.OkGoUtil;
import com.taltarex.sanheconsumer.base.TransparencyBarActivity;
import com.taltarex.sanheconsumer.bean.AddressListBeanN;
import com.taltarex.sanheconsumer.bean.CommitOrderBean;
import com.taltarex.sanheconsumer.bean.CreateOrderBean;
import com.taltarex.sanheconsumer.bean.MeDataRefreshEvent;
import com.taltarex.sanheconsumer.utils.PublicMethodUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提交订单
 */
public class CommitOrderActivity extends TransparencyBarActivity {
    @BindView(R.id.tv_topRed_title)
    TextView tvTopRedTitle;
    @BindView(R.id.tv_commitOrder_saleCount)
    TextView tvCommitOrderSaleCount;
    @BindView(R.id.tv_commitOrder_saleTitle)
    TextView tvCommitOrderSaleTitle;
    @BindView(R.id.tv_commitOrder_salePrice)
    TextView tvCommitOrderSalePrice;
    @BindView(R.id.tv_commitOrder_redBagTitle)
    TextView tvCommitOrderRedBagTitle;
    @BindView(R.id.tv_commitOrder_redBagCount)
    TextView tvCommitOrderRedBagCount;
    @BindView(R.id.tv_commitOrder_redBagPrice)
    TextView tvCommitOrderRedBagPrice;
    @BindView(R.id.tv_commitOrder_addressName)
    TextView tvCommitOrderAddressName;
    @BindView(R.id.tv_commitOrder_addressPhone)
    TextView tvCommitOrderAddressPhone;
    @BindView(R.id.tv_commitOrder_addressDefault)
    TextView tvCommitOrderAddressDefault;
    @BindView(R.id.tv_commitOrder_addressDetails)
    TextView tvCommitOrderAddressDetails;
    @BindView(R.id.tv_commitOrder_billTitle)
    TextView tvCommitOrderBillTitle;
    @BindView(R.id.tv_commitOrder_billContent)
    TextView tvCommitOrderBillContent;
    @BindView(R.id.tv_commitOrder_express)
    TextView tvCommitOrderExpress;
    @BindView(R.id.tv_commitOrder_expressPrice)
    TextView tvCommitOrderExpressPrice;
    @BindView(R.id.tv_commitOrder_integral)
    TextView tvCommitOrderIntegral;
    @BindView(R.id.tv_commitOrder_balance)
    TextView tvCommitOrderBalance;
    @BindView(R.id.tv_commitOrder_allPrice)
    TextView tvCommitOrderAllPrice;
    @BindView(R.id.tv_commitOrder_subIntegral)
    TextView tvCommitOrderSubIntegral;
    @BindView(R.id.tv_commitOrder_subSale)
    TextView tvCommitOrderSubSale;
    @BindView(R.id.tv_commitOrder_subDiscount)
    TextView tvCommitOrderSubDiscount;
    @BindView(R.id.tv_commitOrder_truePrice)
    TextView tvCommitOrderTruePrice;
    @BindView(R.id.et_commitOrder_remark)
    EditText etCommitOrderRemark;
    @BindView(R.id.tv_commitOrder_commit)
    TextView tvCommitOrderCommit;
    @BindView(R.id.linear_commitOrder_address)
    LinearLayout linearCommitOrderAddress;
    @BindView(R.id.iv_commitOrder_isUseIntegral)
    ImageView ivCommitOrderIsUseIntegral;
    @BindView(R.id.iv_commitOrder_isUseBalance)
    ImageView ivCommitOrderIsUseBalance;
    @BindView(R.id.linear_commitOrder_sale)
    LinearLayout linearCommitOrderSale;
    @BindView(R.id.linear_commitOrder_subSale)
    LinearLayout linearCommitOrderSubSale;
    @BindView(R.id.linear_commitOrder_isUseIntegral)
    LinearLayout linearCommitOrderIsUseIntegral;
    @BindView(R.id.linear_commitOrder_isUseBalance)
    LinearLayout linearCommitOrderIsUseBalance;
    @BindView(R.id.linear_commitOrder_bill)
    LinearLayout linearCommitOrderBill;
    @BindView(R.id.linear_commitOrder_selectBill)
    LinearLayout linearCommitOrderSelectBill;
    @BindView(R.id.recycler_commitOrder_firm)
    RecyclerView recyclerCommitOrderFirm;
    /**
     * This add-address placeholder and linearCommitOrderAddress are shown alternately: the
     * settlement response and each address result make one VISIBLE and the other GONE.
     */
    @BindView(R.id.linear_commitOrder_addAddress)
    RelativeLayout linearCommitOrderAddAddress;
    @BindView(R.id.linear_commitOrder_subDiscount)
    LinearLayout linearCommitOrderSubDiscount;
    @BindView(R.id.linear_commitOrder_subIntegral)
    LinearLayout linearCommitOrderSubIntegral;
    @BindView(R.id.linear_commitOrder_selectRedBag)
    LinearLayout linearCommitOrderSelectRedBag;
    @BindView(R.id.relative_topRed_cancel)
    RelativeLayout relativeTopRedCancel;
    @BindView(R.id.linear_commitOrder_selectSale)
    LinearLayout linearCommitOrderSelectSale;
    /**
     * The outer scroll view; initViews makes it focusable and lets it take focus back on touch, so
     * the remark EditText loses focus when the user touches elsewhere.
     */
    @BindView(R.id.ns_commitOrder)
    NestedScrollView nsCommitOrder;

    /**
     * Starts as an empty list handed to the adapter in initViews; the settlement response replaces
     * it only when the server returns at least one entry.
     */
    private List<CommitOrderBean.GoodsBean> goods = new ArrayList<>();
    private CommitOrderFirmAdapter firmAdapter;
    /**
     * The raw cart string from the "dataCart" extra, sent unchanged as "dataCart" in the
     * settlement, change-total and create-order requests; it is null if the extra is missing.
     */
    private String dataCart;
    /**
     * Used to parse the settlement and create-order responses into beans; refreshTotal reads its
     * response with JSONObject instead.
     */
    private Gson gson = new Gson();
    /**
     * Null until the settlement request succeeds, and read only inside that success callback.
     */
    private CommitOrderBean orderData;//接口数据对象
    /**
     * An empty string means no address is chosen; submitOrder refuses to send while it is empty.
     * It is set by the settlement response or by an add/select address result.
     */
    private String addressId = "";//收货地址id
    /**
     * The coupon id sent as "uc_id" when creating the order and passed to the coupon picker. After
     * each successful refreshTotal it holds the "uc_id" the server echoes back, not the one the
     * user picked.
     */
    private String couponId = "0";//选择的优惠券id  默认是0  表示不使用优惠券
    /**
     * The coupon id sent to the change-total endpoint. Example: the picker returns "12", so this
     * becomes "12"; if the server answers with uc_id "0", couponId becomes "0" while this field
     * stays "12".
     */
    private String refreshCouponId = "0";//刷新总金额时提交的优惠券id
    /**
     * Kept as the exact strings "1"/"0" because it is put straight into the is_integral parameter;
     * balanceUsed works the same way for is_surplus.
     */
    private String integralUsed = "0";//是否使用积分  1使用   0不使用
    private String balanceUsed = "0";//是否使用余额  同上
    /**
     * At most one kind of invoice is set at a time: a common-invoice result clears invoiceId, and
     * any other result clears title and content. submitOrder sends only the non-empty ones.
     */
    private String invoiceId = "";//增值发票id
    private String invoiceTitle = "";//普通发票抬头
    private String invoiceContent = "";//普通发票内容

    /**
     * All three paths are assigned once in onCreate and never change afterwards.
     */
    private String settlementUrl;//结算页接口地址  正常流程和优品购流程不同
    private String changeTotalUrl;//刷新总金额和优惠卷接口地址  正常流程和优品购流程不同
    private String createOrderUrl;//创建订单接口地址  正常流程和优品购流程不同

    /**
     * Besides the endpoints, this flag chooses the "bestitemType" extra for the child screens, the
     * "type" extra for the post-order screens, and which cart count is refreshed after an order.
     */
    private boolean bestItemMode = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commit_order);
        // The order matters: bind must follow setContentView, and initViews must run before
        // loadSettlement so firmAdapter exists when the response calls setNewData.
        ButterKnife.bind(this);

        dataCart = getIntent().getStringExtra("dataCart");
        //根据不同的模式 赋值不同的接口地址
        if (getIntent().getStringExtra("type") != null && getIntent().getStringExtra("type").length() > 0) {
            // Only the exact value "bestitem" selects the Youpin paths. A null, empty or any other
            // "type" value, for example "normal", falls through to the Flow/Order paths.
            if (getIntent().getStringExtra("type").equals("bestitem")) {
                bestItemMode = true;
                settlementUrl = "/Youpinflow/settlement";
                changeTotalUrl = "/Youpinflow/changeTotal";
                createOrderUrl = "/Youpinorder/createOrder";
            } else {
                bestItemMode = false;
                settlementUrl = "/Flow/settlement";
                changeTotalUrl = "/Flow/changeTotal";
                createOrderUrl = "/Order/createOrder";
            }
        } else {
            bestItemMode = false;
            settlementUrl = "/Flow/settlement";
            changeTotalUrl = "/Flow/changeTotal";
            createOrderUrl = "/Order/createOrder";
        }

        tvTopRedTitle.setText("提交订单");
        initViews();
        // Called last so that every view and the adapter are ready before the response arrives.
        loadSettlement();//调用结算页接口
    }

    private void loadSettlement() {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("dataCart", dataCart);
        // On retry, againRequest calls this method again, which rebuilds the params from the
        // current dataCart.
        OkGoUtil.post(settlementUrl, params, new DialogCallBack(CommitOrderActivity.this) {
            @Override
            public void mySuccess(String backData) {
                Logger.e("结算页面数据: " + backData);
                // Every section below is chosen by comparing a string field of the parsed bean
                // with "0" or "1".
                orderData = gson.fromJson(backData, CommitOrderBean.class);
                //地址（id=0时表示没有地址，需要添加地址；有的话取出id赋值给addressId，隐藏添加地址视图，显示有地址视图）
                if (orderData.getAddress().getId().equals("0")) {
                    //没有收货地址  隐藏有地址视图(linear_commitOrder_address)，显示添加地址视图(linear_commitOrder_addAddress)
                    linearCommitOrderAddress.setVisibility(View.GONE);
                    // An address id of "0" means none exists. addressId keeps its empty value in
                    // that case, so submitOrder blocks until an address comes back from the add or
                    // select screen.
                    linearCommitOrderAddAddress.setVisibility(View.VISIBLE);
                } else {
                    //有收货地址  显示有地址视图(linear_commitOrder_address)，隐藏添加地址视图(linear_commitOrder_addAddress)
                    addressId = orderData.getAddress().getId();
                    // Only the has-address branch stores the id, so a later submit uses this
                    // address unless a child screen replaces it.
                    linearCommitOrderAddress.setVisibility(View.VISIBLE);
                    linearCommitOrderAddAddress.setVisibility(View.GONE);
                    tvCommitOrderAddressName.setText(orderData.getAddress().getConsignee());
                    tvCommitOrderAddressPhone.setText(orderData.getAddress().getMobile());
                    tvCommitOrderAddressDetails.setText(orderData.getAddress().getDesc());
                }

                //商家列表
                if (orderData.getGoods().size() > 0) {
                    //商家商品不为空  初始化商品列表
                    goods = orderData.getGoods();
                    // setNewData is used only for a non-empty list; an empty response leaves the
                    // adapter on the list it already holds.
                    firmAdapter.setNewData(goods);
                }

                //发票信息  根据is_invoice判断  1表示允许发票  0表示不允许发票
                if (orderData.getInvoice().getIs_invoice().equals("1")) {
                    //显示选择发票视图
                    linearCommitOrderBill.setVisibility(View.VISIBLE);
                } else {
                    //隐藏选择发票视图
                    linearCommitOrderBill.setVisibility(View.GONE);
                }

                //优惠卷   根据是否开启(switch判断)
                if (orderData.getCoupon().getSwitchX().equals("1")) {
                    //开启优惠卷  所以需要显示优惠卷的视图
                    linearCommitOrderSale.setVisibility(View.VISIBLE);
                    // The count shown in the coupon row comes from the settlement response; it is
                    // not updated by refreshTotal.
                    tvCommitOrderSaleCount.setText("优惠券（" + orderData.getCoupon().getNumber() + "）");
                    couponId = orderData.getCoupon().getId();//id=0表示不使用优惠卷
                    // Both ids start from the server's default coupon, so the first refresh
                    // resends it unless the picker returns another id.
                    refreshCouponId = orderData.getCoupon().getId();
                    // Id "0" means no coupon is applied: the amount text is hidden, and
                    // refreshTotal applies the same rule to later ids.
                    if (couponId.equals("0")) {
                        //不使用优惠券
                        tvCommitOrderSaleTitle.setText("不使用优惠券");
                        tvCommitOrderSalePrice.setVisibility(View.GONE);
                    } else {
                        tvCommitOrderSaleTitle.setText("优惠券金额");
                        tvCommitOrderSalePrice.setVisibility(View.VISIBLE);
                        tvCommitOrderSalePrice.setText("￥" + orderData.getCoupon().getMoney());
                    }
                } else {
                    //不开启优惠卷  隐藏优惠卷的视图
                    linearCommitOrderSale.setVisibility(View.GONE);
                }

                //积分判断  switch
                if (orderData.getIntegral().getSwitchX().equals("1")) {
                    //开启积分  switch=1 表示可用   所以默认可以使用  积分状态  默认是使用(选中)，并且显示当前积分
                    integralUsed = "1";//参数1  默认使用
                    // When integral is enabled it defaults to used ("1") with the selected icon.
                    // The icon toggle in mClick flips from this starting state.
                    linearCommitOrderIsUseIntegral.setVisibility(View.VISIBLE);
                    tvCommitOrderIntegral.setText("(当前积分" + orderData.getIntegral().getYour_integral() + ")");

                    //积分的选中状态   默认是选中状态
                    Drawable drawable = getResources().getDrawable(R.drawable.commit_order_select);
                    ivCommitOrderIsUseIntegral.setImageDrawable(drawable);
                } else {
                    //不可用   积分状态  不开启使用  即不使用(参数0)  隐藏掉积分视图
                    integralUsed = "0";
                    // With the switch off, the flag is forced to "0" and the row is hidden, so the
                    // user cannot turn integral on.
                    linearCommitOrderIsUseIntegral.setVisibility(View.GONE);
                }

                //余额判断
                if (orderData.getBalance().getSwitchX().equals("1")) {
                    //开启余额  switch=1 表示可用   所以默认可以使用  余额状态  默认是使用(选中)，并且显示当前余额
                    balanceUsed = "1";//参数1  默认使用
                    // Balance mirrors the integral logic: enabled means used by default, shown
                    // with the selected icon and the current balance.
                    linearCommitOrderIsUseBalance.setVisibility(View.VISIBLE);
                    tvCommitOrderBalance.setText("(当前余额" + orderData.getBalance().getMoney() + ")");

                    //余额的选中状态   默认是选中状态
                    Drawable drawable = getResources().getDrawable(R.drawable.commit_order_select);
                    ivCommitOrderIsUseBalance.setImageDrawable(drawable);
                } else {
                    //不可用   余额状态  不开启使用  即不使用(参数0)  隐藏掉余额视图
                    balanceUsed = "0";
                    // A hidden balance row keeps is_surplus at "0" in every later request.
                    linearCommitOrderIsUseBalance.setVisibility(View.GONE);
                }

                //商品总额
                tvCommitOrderAllPrice.setText("￥" + orderData.getTotal().getGoods_amount());

                //积分抵钱金额
                tvCommitOrderSubIntegral.setText("-￥" + orderData.getTotal().getIntegral_money());

                //优惠金额
                tvCommitOrderSubSale.setText("-￥" + orderData.getTotal().getCoupons());

                //减免金额
                tvCommitOrderSubDiscount.setText("-￥" + orderData.getTotal().getDiscount());

                //实付款
                tvCommitOrderTruePrice.setText("￥" + orderData.getTotal().getOrder_amount());
            }

            @Override
            public void myFailure(String backData) {

            }

            @Override
            public void againRequest() {
                // Retries re-run the whole settlement load, which re-applies all view states from
                // the new response.
                loadSettlement();
            }
        });
    }

    /**
     * Sets up the goods list inside the scroll view and the focus handling that lets the remark
     * field lose focus when the screen is touched.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initViews() {
        //设置recyclerView不可滑动，避免与外层滚动布局冲突
        recyclerCommitOrderFirm.setNestedScrollingEnabled(false);
        // Making the list unfocusable keeps it from taking focus itself, so focus can go to the
        // outer scroll view.
        recyclerCommitOrderFirm.setFocusable(false);
        recyclerCommitOrderFirm.setFocusableInTouchMode(false);

        //1、商家列表
        firmAdapter = new CommitOrderFirmAdapter(goods);
        recyclerCommitOrderFirm.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is created over the empty goods list; loadSettlement later swaps in the
        // server data through setNewData.
        recyclerCommitOrderFirm.setAdapter(firmAdapter);

        //让父布局先于子控件获取焦点，触摸时把焦点收回到滚动布局
        nsCommitOrder.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        nsCommitOrder.setFocusable(true);
        nsCommitOrder.setFocusableInTouchMode(true);
        nsCommitOrder.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touching anywhere in the scroll view moves focus to it, away from the remark
                // EditText. Returning false leaves the event unconsumed, so scrolling still works.
                v.requestFocusFromTouch();
                return false;
            }
        });
    }

    /**
     * Dispatch for all clickable rows. The request codes 503 to 506 used here must match the
     * branches in onActivityResult, which also check a specific result code for each.
     */
    @OnClick({R.id.linear_commitOrder_addAddress, R.id.linear_commitOrder_address,
            R.id.iv_commitOrder_isUseIntegral, R.id.iv_commitOrder_isUseBalance,
            R.id.linear_commitOrder_selectBill, R.id.linear_commitOrder_selectRedBag,
            R.id.tv_commitOrder_commit,R.id.relative_topRed_cancel,R.id.linear_commitOrder_selectSale})
    void mClick(View view) {
        switch (view.getId()) {
            // The picker gets the current couponId and the "cart_type" extra passed through from
            // this screen's intent; its result comes back under 505.
            case R.id.linear_commitOrder_selectSale:
                //优惠券
                startActivityForResult(new Intent(CommitOrderActivity.this,SelectSaleActivity.class).
                        putExtra("couponId",couponId).
                                putExtra("cart_type",getIntent().getStringExtra("cart_type")),505);
                break;
            // The add-address screen must return result code 501 for the new address to be applied
            // here.
            case R.id.linear_commitOrder_addAddress:
                //添加地址
                if (bestItemMode) {
                    startActivityForResult(new Intent(CommitOrderActivity.this, AddressAddActivity.class)
                            .putExtra("bestitemType", "bestitem").putExtra("type", "add"), 503);
                } else {
                    startActivityForResult(new Intent(CommitOrderActivity.this, AddressAddActivity.class)
                            .putExtra("bestitemType", "common").putExtra("type", "add"), 503);
                }
                break;
            // The select-address screen must return result code 504 with a Serializable
            // "addressBean".
            case R.id.linear_commitOrder_address:
                //选择地址
                if (bestItemMode) {
                    startActivityForResult(new Intent(CommitOrderActivity.this, SelectAddressActivity.class)
                            .putExtra("bestitemType", "bestitem"), 504);
                } else {
                    startActivityForResult(new Intent(CommitOrderActivity.this, SelectAddressActivity.class)
                            .putExtra("bestitemType", "common"), 504);
                }
                break;
            // The flag is flipped before the request, so refreshTotal sends the new value. If the
            // request fails, its myFailure flips it back. Example: "1" becomes "0", the request is
            // sent with is_integral=0, and on failure it returns to "1" with the selected icon.
            case R.id.iv_commitOrder_isUseIntegral:
                //是否使用积分
                if (integralUsed.equals("0")) {
                    //切换为使用(选中状态)
                    integralUsed = "1";
                    Drawable drawable = getResources().getDrawable(R.drawable.commit_order_select);
                    ivCommitOrderIsUseIntegral.setImageDrawable(drawable);
                } else {
                    integralUsed = "0";
                    Drawable drawable = getResources().getDrawable(R.drawable.commit_order_unselect);
                    ivCommitOrderIsUseIntegral.setImageDrawable(drawable);
                }
                refreshTotal("1");
                break;
            // Same flip-then-refresh pattern for balance, with source "2" so a failure reverts
            // only the balance toggle.
            case R.id.iv_commitOrder_isUseBalance:
                //是否使用余额
                if (balanceUsed.equals("0")) {
                    //切换为使用(选中状态)
                    balanceUsed = "1";
                    Drawable drawable = getResources().getDrawable(R.drawable.commit_order_select);
                    ivCommitOrderIsUseBalance.setImageDrawable(drawable);
                } else {
                    balanceUsed = "0";
                    Drawable drawable = getResources().getDrawable(R.drawable.commit_order_unselect);
                    ivCommitOrderIsUseBalance.setImageDrawable(drawable);
                }
                refreshTotal("2");
                break;
            // The invoice screen receives an int "type" of 0 and must return result code 506 with
            // a string "type" extra.
            case R.id.linear_commitOrder_selectBill:
                //选择发票
                if (bestItemMode) {
                    startActivityForResult(new Intent(CommitOrderActivity.this, BillActivity.class)
                            .putExtra("bestitemType", "bestitem").putExtra("type", 0), 506);
                } else {
                    startActivityForResult(new Intent(CommitOrderActivity.this, BillActivity.class)
                            .putExtra("bestitemType", "common").putExtra("type", 0), 506);
                }
                break;
            // Opened without a request code, so nothing from the red-bag screen comes back to this
            // activity.
            case R.id.linear_commitOrder_selectRedBag:
                //选择红包
                startActivity(SelectRedBagActivity.class);
                break;
            // All validation happens inside submitOrder; the click only triggers it.
            case R.id.tv_commitOrder_commit:
                //提交订单
                submitOrder();
                break;
            // Leaves without creating an order; no result is set for the caller.
            case R.id.relative_topRed_cancel:
                //退出
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 提交订单
     */
    private void submitOrder() {
        // The only client-side check: an empty addressId stops the request and shows a toast.
        if (addressId.length() == 0) {
            ToastUtils.show("请先选择收货地址");
            return;
        }
        // A LinkedHashMap keeps the parameters in insertion order.
        LinkedHashMap params = new LinkedHashMap();
        params.put("dataCart", dataCart);//必传参数
        params.put("address_id", addressId);//必传参数
        // The "0"/"1" flags go out exactly as the toggles left them, including any values reverted
        // after a failed refresh.
        params.put("is_integral", integralUsed);//必传参数
        params.put("is_surplus", balanceUsed);//必传参数

        //非必传参数
        if (etCommitOrderRemark.getText() != null && etCommitOrderRemark.getText().toString().length() > 0) {
            //备注
            params.put("postscript", etCommitOrderRemark.getText().toString());
        }
        // Only non-empty invoice fields are sent. Because onActivityResult clears the other kind,
        // a request carries either invoice_id or inv_payee/inv_content, not both.
        if (invoiceId.length() > 0) {
            //增值发票id
            params.put("invoice_id",invoiceId);
        }
        if(invoiceTitle.length()>0){
            //普通发票抬头
            params.put("inv_payee",invoiceTitle);
        }
        if(invoiceContent.length()>0){
            //普通发票内容
            params.put("inv_content",invoiceContent);
        }
        //参数传递
        params.put("cart_type",getIntent().getStringExtra("cart_type"));
        // Sends couponId, the value last confirmed by the server, not refreshCouponId.
        params.put("uc_id",couponId);
        createOrder(params);
    }

    /**
     * The same map object is reused when a retry happens, so a retried request sends exactly what
     * submitOrder built, not the current screen state.
     */
    private void createOrder(LinkedHashMap params) {
        OkGoUtil.post(createOrderUrl, params, new DialogCallBack(CommitOrderActivity.this) {
            @Override
            public void mySuccess(String backData) {
                // The callbacks are empty, so the refreshed cart count is not used on this screen.
                if(bestItemMode){
                    //刷新优品购购物车数量
                    PublicMethodUtils.getBestitemBuyCarCount(new PublicMethodUtils.BestiemBuyCarCountCallBack() {
                        @Override
                        public void buyCarCountCallBack(String countNumber) {

                        }
                    });
                }else {
                    //刷新正常购购物车数量
                    PublicMethodUtils.getBuyCarCount(new PublicMethodUtils.BuyCarCountCallBack() {
                        @Override
                        public void buyCarCountCallBack(String countNumber) {

                        }
                    });
                }

                //提交订单后通知个人中心刷新数据
                EventBus.getDefault().post(new MeDataRefreshEvent());

                Logger.e("创建订单接口数据: " + backData);
                // The parsed result decides where the user goes next.
                CreateOrderBean result = gson.fromJson(backData, CreateOrderBean.class);
                // "1" means the order was already settled, so the success screen needs only the
                // order id. Any other value opens the payment screen with the id, serial number
                // and amount.
                if (result.getIs_balance_pay().equals("1")) {
                    //订单已支付  要跳转到支付结果页
                    if (bestItemMode) {
                        // Youpin-mode orders add "type"="bestitem" so the next screen uses the
                        // Youpin flow.
                        startActivity(new Intent(CommitOrderActivity.this, PaySucceedActivity.class).
                                putExtra("type", "bestitem").putExtra("order_id", result.getOrder_id()));
                    } else {
                        startActivity(new Intent(CommitOrderActivity.this, PaySucceedActivity.class).
                                putExtra("order_id", result.getOrder_id()));
                    }
                } else {
                    //订单未支付   跳转到支付界面
                    if (bestItemMode) {
                        startActivity(new Intent(CommitOrderActivity.this, PayActivity.class).
                                putExtra("type", "bestitem").putExtra("order_id", result.getOrder_id()).
                                putExtra("order_sn",result.getOrder_sn()).
                                putExtra("order_amount", result.getOrder_amount()));
                    } else {
                        startActivity(new Intent(CommitOrderActivity.this, PayActivity.class).
                                putExtra("order_id", result.getOrder_id()).
                                putExtra("order_sn",result.getOrder_sn()).
                                putExtra("order_amount", result.getOrder_amount()));
                    }
                }
                // Finishing after either branch removes this screen from the back stack, so back
                // from payment does not return to a submitted order.
                finish();
            }

            @Override
            public void myFailure(String backData) {

            }

            @Override
            public void againRequest() {
                // Retries resend the captured params unchanged.
                createOrder(params);
            }
        });
    }

    /**
     * 刷新总金额
     *
     * @param source 1是积分点击刷新   2余额点击刷新   3选择优惠券返回刷新
     */
    private void refreshTotal(final String source) {
        // Builds the request from the current toggle flags and refreshCouponId; dataCart is resent
        // each time.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("dataCart", dataCart);
        params.put("is_surplus", balanceUsed);
        params.put("is_integral", integralUsed);
        // The picked id, not couponId, is sent; the server's answer then overwrites couponId.
        params.put("uc_id", refreshCouponId);
        OkGoUtil.post(changeTotalUrl, params, new DialogCallBack(CommitOrderActivity.this) {
            @Override
            public void mySuccess(String backData) {
                Logger.e("调整优惠政策接口数据: " + backData);
                try {
                    // couponId is replaced by the response's "uc_id", and "0" again hides the
                    // coupon amount. getString throws JSONException on a missing key, so texts
                    // updated before that key keep their new values and later ones keep their old
                    // ones.
                    JSONObject jsonObject = new JSONObject(backData);

                    //优惠卷状态   根据返回的id判断(id=0表示不使用优惠卷)
                    couponId = jsonObject.getString("uc_id");
                    //优惠金额
                    if (couponId.equals("0")) {
                        //不使用优惠券
                        tvCommitOrderSaleTitle.setText("不使用优惠券");
                        tvCommitOrderSalePrice.setVisibility(View.GONE);
                    } else {
                        tvCommitOrderSaleTitle.setText("优惠券金额");
                        tvCommitOrderSalePrice.setVisibility(View.VISIBLE);
                        // The coupon row amount and the subtracted coupon line below show the same
                        // "coupons" value.
                        tvCommitOrderSalePrice.setText("￥" + jsonObject.getString("coupons"));
                    }
                    //商品总额
                    tvCommitOrderAllPrice.setText("￥" + jsonObject.getString("goods_amount"));

                    //积分抵钱金额
                    tvCommitOrderSubIntegral.setText("-￥" + jsonObject.getString("integral_money"));

                    //优惠金额
                    tvCommitOrderSubSale.setText("-￥" + jsonObject.getString("coupons"));

                    //减免金额
                    tvCommitOrderSubDiscount.setText("-￥" + jsonObject.getString("discount"));

                    //实付款
                    tvCommitOrderTruePrice.setText("￥" + jsonObject.getString("order_amount"));
                } catch (JSONException e) {
                    // A parse error is only printed; toggle flags are not reverted in this path.
                    e.printStackTrace();
                }
            }

            // Undoes the optimistic flip from mClick by flipping once more. Source "3" (coupon)
            // reverts nothing, so refreshCouponId keeps the newly picked id.
            @Override
            public void myFailure(String backData) {
                //请求失败  还原积分/余额的选中状态
                if (source.equals("1")) {
                    //使用积分
                    if (integralUsed.equals("0")) {
                        // Example: the user turned integral off ("1" to "0"), the request failed,
                        // and the flag returns to "1" with the selected icon.
                        integralUsed = "1";
                        Drawable drawable = getResources().getDrawable(R.drawable.commit_order_select);
                        ivCommitOrderIsUseIntegral.setImageDrawable(drawable);
                    } else {
                        integralUsed = "0";
                        Drawable drawable = getResources().getDrawable(R.drawable.commit_order_unselect);
                        ivCommitOrderIsUseIntegral.setImageDrawable(drawable);
                    }
                } else if (source.equals("2")) {
                    //使用余额
                    if (balanceUsed.equals("0")) {
                        // Same flip back for balance, restoring both the flag and the icon.
                        balanceUsed = "1";
                        Drawable drawable = getResources().getDrawable(R.drawable.commit_order_select);
                        ivCommitOrderIsUseBalance.setImageDrawable(drawable);
                    } else {
                        balanceUsed = "0";
                        Drawable drawable = getResources().getDrawable(R.drawable.commit_order_unselect);
                        ivCommitOrderIsUseBalance.setImageDrawable(drawable);
                    }
                }
            }

            @Override
            public void againRequest() {
                // Retries keep the original source so that a later failure still reverts the
                // correct toggle.
                refreshTotal(source);
            }
        });
    }

    /**
     * Each branch needs both a matching request code and the agreed result code; any other pair,
     * such as a cancelled child screen, changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The add-address screen answers with result code 501, not 503.
        if (requestCode == 503 && resultCode == 501) {
            //添加地址返回
            if (data != null) {
                // The new address is applied directly from the result extras without reloading the
                // settlement data.
                addressId = data.getStringExtra("addressId");
                linearCommitOrderAddress.setVisibility(View.VISIBLE);
                linearCommitOrderAddAddress.setVisibility(View.GONE);

                tvCommitOrderAddressName.setText(data.getStringExtra("consignee"));
                tvCommitOrderAddressPhone.setText(data.getStringExtra("mobile"));
                tvCommitOrderAddressDetails.setText(data.getStringExtra("address"));
            }
        } else if (requestCode == 504 && resultCode == 504) {
            //选择地址返回
            if (data != null) {
                // The selected address arrives as a serialized list bean.
                AddressListBeanN.ListBean addressBean = (AddressListBeanN.ListBean) data.getSerializableExtra("addressBean");
                addressId = addressBean.getId();
                linearCommitOrderAddress.setVisibility(View.VISIBLE);
                linearCommitOrderAddAddress.setVisibility(View.GONE);

                tvCommitOrderAddressName.setText(addressBean.getConsignee());
                tvCommitOrderAddressPhone.setText(addressBean.getPhone());
                // Example: province "A", city "B", area "C" and address "D" are shown as "A B C
                // D".
                tvCommitOrderAddressDetails.setText(addressBean.getProvince_name() + " " + addressBean.getCity_name() + " " +
                        addressBean.getArea_name() + " " + addressBean.getAddress());
            }
        } else if (requestCode == 505 && resultCode == 505) {
            //重新选择优惠卷   涉及刷新数据接口
            if (data != null) {
                // Only refreshCouponId is set here. couponId changes when the change-total
                // response returns its uc_id.
                refreshCouponId = data.getStringExtra("couponId");
                refreshTotal("3");
            }
        } else if (requestCode == 506 && resultCode == 506) {
            //选择发票返回
            if (data != null) {
                // "common" is an ordinary invoice with a title and content; any other type is a
                // value-added invoice identified by "accretionId".
                if (data.getStringExtra("type").equals("common")) {
                    //普通发票
                    invoiceId = "";
                    // Clearing invoiceId above and setting these two makes submitOrder send
                    // inv_payee and inv_content only.
                    invoiceTitle = data.getStringExtra("billName");
                    invoiceContent = data.getStringExtra("billStatus");

                    tvCommitOrderBillTitle.setText(invoiceTitle);
                    tvCommitOrderBillContent.setVisibility(View.VISIBLE);
                    tvCommitOrderBillContent.setText(invoiceContent);
                } else {
                    //增值发票
                    invoiceId = data.getStringExtra("accretionId");
                    // Clearing the common-invoice fields makes submitOrder send invoice_id only.
                    invoiceTitle = "";
                    invoiceContent = "";

                    // The value-added branch shows a fixed title and hides the content line.
                    tvCommitOrderBillTitle.setText("增值发票");
                    tvCommitOrderBillContent.setVisibility(View.GONE);
                }
            }
        }
    }
}
