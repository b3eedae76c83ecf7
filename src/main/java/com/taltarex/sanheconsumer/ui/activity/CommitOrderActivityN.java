/*
 * Order confirmation screen: on creation it posts the cart ids from its intent to the settlement
 * endpoint, then shows the total, either the delivery address or an add-address prompt, and the
 * shop list. The province, city, area, consignee and addressDetail fields hold the current
 * address; they are set by a settlement response or by an address picked in another screen through
 * onActivityResult, and submitOrder reads them. Submitting checks the address and service time,
 * posts the order, posts a refresh event, and opens the payment screen with the returned order
 * data before closing. Each request's againRequest callback repeats the same request.
 */
package com.taltarex.sanheconsumer.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.adapter.CommitShopAdapter;
import com.taltarex.sanheconsumer.base.DialogCallBack;
import com.taltarex.sanheconsumer.base.OkGoUtil;
import com.taltarex.sanheconsumer.base.TransparencyBarActivity;
import com.taltarex.sanheconsumer.bean.AddressListBeanN;
import com.taltarex.sanheconsumer.bean.CommitShopBean;
import com.taltarex.sanheconsumer.bean.MeDataRefreshEvent;
import com.taltarex.sanheconsumer.utils.PublicMethodUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class CommitOrderActivityN extends TransparencyBarActivity {
    @BindView(R.id.relative_topRed_cancel)
    RelativeLayout relativeTopRedCancel;
    @BindView(R.id.tv_topRed_title)
    TextView tvTopRedTitle;
    @BindView(R.id.linear_commit_address)
    LinearLayout linearCommitAddress;
    @BindView(R.id.tv_commit_consignee)
    TextView tvCommitConsignee;
    @BindView(R.id.tv_commit_phone)
    TextView tvCommitPhone;
    @BindView(R.id.tv_commit_address)
    TextView tvCommitAddress;
    @BindView(R.id.recycler_commit_shop)
    RecyclerView recyclerCommitShop;
    @BindView(R.id.et_commit_remark)
    EditText etCommitRemark;
    @BindView(R.id.tv_commit_amount)
    TextView tvCommitAmount;
    @BindView(R.id.tv_commit_sure)
    TextView tvCommitSure;
    @BindView(R.id.relative_commit_addAddress)
    RelativeLayout relativeCommitAddAddress;
    @BindView(R.id.linear_commit_selectTime)
    LinearLayout linearCommitSelectTime;
    @BindView(R.id.tv_commit_selectTime)
    TextView tvCommitSelectTime;
    /**
     * Starts as the empty list that setupRecycler hands to the adapter. A settlement response with
     * at least one shop replaces it.
     */
    private List<CommitShopBean.ListBean> shopItems = new ArrayList<>();
    private CommitShopAdapter shopAdapter;
    /**
     * The last parsed settlement response; null until the first successful load.
     */
    private CommitShopBean settlement;
    /**
     * The address fields start empty, and submitOrder treats an empty province, city or area as no
     * address chosen.
     */
    private String province = "";
    private String city = "";
    private String area = "";
    private String consignee = "";
    private String addressDetail = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commit);
        ButterKnife.bind(this);
        tvTopRedTitle.setText("确认订单");
        // The adapter must exist before loadSettlement, because its success callback calls
        // shopAdapter.setNewData. Both calls need the views bound on the line above.
        setupRecycler();
        loadSettlement();
    }

    /*结算页面接口*/
    private void loadSettlement() {
        // The cart ids come from the intent extra "dataCart" and are sent unchanged, both here and
        // again when the order is created.
        LinkedHashMap<String, String> goodsMap = new LinkedHashMap();
        //接收上一页面传来的参数
        goodsMap.put("ids", getIntent().getStringExtra("dataCart"));

        OkGoUtil.post("http://shop.example/owner/settlement", goodsMap, new DialogCallBack() {
            @Override
            public void mySuccess(String data) {
                Logger.e("结算页面接口数据：" + data);
                settlement = new Gson().fromJson(data, CommitShopBean.class);
                tvCommitAmount.setText("￥" + settlement.getTotal().getAmount()); //总额
                // When the id is "0", the stored address fields keep their previous values, so
                // from a fresh screen submitOrder stays blocked until an address is added or
                // picked.
                if (settlement.getAddress().getId().equals("0")) { //没有地址信息显示添加地址框，收货地址信息隐藏
                    linearCommitAddress.setVisibility(View.GONE);
                    relativeCommitAddAddress.setVisibility(View.VISIBLE);
                } else {
                    linearCommitAddress.setVisibility(View.VISIBLE);
                    relativeCommitAddAddress.setVisibility(View.GONE);
                    tvCommitConsignee.setText("联系人: " + settlement.getAddress().getConsignee());
                    tvCommitPhone.setText(settlement.getAddress().getPhone());
                    tvCommitAddress.setText(settlement.getAddress().getProvince_name() +
                            settlement.getAddress().getCity_name() + settlement.getAddress().getArea_name() +
                            settlement.getAddress().getAddress());
                    tvCommitAddress.setSelected(true);
                    province = settlement.getAddress().getProvince();
                    city = settlement.getAddress().getCity();
                    area = settlement.getAddress().getArea();
                    consignee = settlement.getAddress().getConsignee();
                    addressDetail = settlement.getAddress().getAddress();
                }
                // An empty shop list leaves the adapter's current data untouched, so a reload
                // after adding an address does not clear shops already shown.
                if ((settlement.getList().size()) > 0) { //店铺
                    shopItems = settlement.getList();
                    shopAdapter.setNewData(shopItems);
                }
            }
            @Override
            public void myFailure(String data) {
            }
            @Override
            public void againRequest() {
                // A retry reposts the settlement request with the same intent ids and refreshes
                // every part of the screen on success.
                loadSettlement();
            }
        });
    }

    private void setupRecycler() {
        // Nested scrolling and focus are turned off so the list scrolls with the page and does not
        // take focus when the screen lays out.
        recyclerCommitShop.setNestedScrollingEnabled(false);
        recyclerCommitShop.setFocusable(false);
        recyclerCommitShop.setFocusableInTouchMode(false);
        shopAdapter = new CommitShopAdapter(shopItems);
        recyclerCommitShop.setLayoutManager(new LinearLayoutManager(this));
        recyclerCommitShop.setAdapter(shopAdapter);
    }

    @OnClick({R.id.relative_topRed_cancel, R.id.linear_commit_address, R.id.linear_commit_selectTime,
            R.id.relative_commit_addAddress, R.id.tv_commit_sure})
    void mClick(View view) {
        switch (view.getId()) {
            case R.id.relative_topRed_cancel:
                finish();
                break;
            case R.id.linear_commit_address: //选择收货地址
                // Only a result that also carries code 504 and non-null data is applied in
                // onActivityResult; any other return leaves the address as it was.
                startActivityForResult(new Intent(this, SelectAddressActivity.class), 504);
                break;
            case R.id.linear_commit_selectTime: //选择服务时间
                // The six flags switch on the year, month, day and hour columns and leave minutes
                // and seconds off, matching formatDate, which zeroes both anyway.
                TimePickerView timePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void a(Date date, View v) {
                        // The formatted text becomes the label content, and submitOrder later
                        // sends that text as service_time.
                        tvCommitSelectTime.setText(formatDate(date));
                    }
                }).setType(new boolean[]{true, true, true, true, false, false}).a();
                timePicker.d();
                break;
            case R.id.relative_commit_addAddress: //添加收货地址
                // Request 503 is only acted on when the add screen returns result 501. It then
                // reloads the settlement so the server's new address is shown.
                startActivityForResult(new Intent(this, AddressAddActivity.class).putExtra("type", "add"), 503);
                break;
            case R.id.tv_commit_sure: //确认下单
                submitOrder();
                break;
        }
    }

    //确认下单
    private void submitOrder() {
        // For example, a settlement whose address id was "0" leaves province as "", so this check
        // stops the order here.
        if (province.length() == 0 || city.length() == 0 || area.length() == 0) {
            ToastUtils.show("请先添加服务地址");
            return;
        }
        // The label text "选择" is taken to mean no time has been picked yet.
        if (tvCommitSelectTime.getText().equals("选择")) {
            ToastUtils.show("请选择服务时间");
            return;
        }
        //创建订单
        LinkedHashMap<String, String> createMap = new LinkedHashMap<>();
        createMap.put("ids", getIntent().getStringExtra("dataCart"));
        createMap.put("consignee", consignee); //联系人
        // The phone comes from the label text rather than a stored field, so it is whatever the
        // last settlement or picked address wrote there.
        createMap.put("phone", tvCommitPhone.getText().toString()); //手机号码
        createMap.put("province", province); //收货地址省市区信息
        createMap.put("city", city);
        createMap.put("area", area);
        createMap.put("address", addressDetail);
        createMap.put("service_time", tvCommitSelectTime.getText().toString()); //选择服务时间
        // "msg" is left out of the request entirely when the remark is empty, rather than sent as
        // an empty value.
        if (etCommitRemark.getText() != null && etCommitRemark.getText().toString().length() > 0) {
            createMap.put("msg", etCommitRemark.getText().toString());
        }
        createOrder(createMap);
    }

    /*订单创建*/
    private void createOrder(LinkedHashMap<String, String> createMap) {
        OkGoUtil.post("http://shop.example/owner/create_order", createMap, new DialogCallBack() {
            @Override
            public void mySuccess(String data) {
                Logger.e("创建订单接口数据：" + data);
                //通知“我的页面” 刷新数据
                EventBus.getDefault().post(new MeDataRefreshEvent());
                //获取购物车数量
                PublicMethodUtils.getBuyCarCount(new PublicMethodUtils.BuyCarCountCallBack() {
                    @Override
                    public void buyCarCountCallBack(String carNumber) {

                    }
                });
                try {
                    // The success data is parsed again as raw JSON. If "order_id", "order_sn" or
                    // "amount" is missing, getString throws, the payment screen is not opened and
                    // this screen stays open.
                    JSONObject jsonObject = new JSONObject(data);
                    startActivity(new Intent(CommitOrderActivityN.this, PayActivity.class)
                            .putExtra("order_id", jsonObject.getString("order_id")) //订单id
                            .putExtra("order_sn", jsonObject.getString("order_sn")) //订单号
                            .putExtra("order_amount", jsonObject.getString("amount")) //订单价格
                    );
                    // Closing here means going back from the payment screen does not return to
                    // this confirmation page.
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
            @Override
            public void myFailure(String data) {
            }
            @Override
            public void againRequest() {
                // The retry reuses the exact map built by submitOrder, including any remark.
                createOrder(createMap);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 503 && resultCode == 501) {
            loadSettlement();
        }else if (requestCode == 504 && resultCode == 504 && data != null) { //从地址管理页面返回的地址
            // The result must carry an AddressListBeanN.ListBean under "addressBean". The labels
            // and all five address fields are overwritten, replacing whatever address the
            // settlement supplied.
            AddressListBeanN.ListBean addressItem = (AddressListBeanN.ListBean) data.getSerializableExtra("addressBean");
            tvCommitConsignee.setText("联系人: " + addressItem.getConsignee());
            tvCommitPhone.setText(addressItem.getPhone());
            tvCommitAddress.setText(addressItem.getProvince_name() + addressItem.getCity_name() + addressItem.getArea_name() +
                    addressItem.getAddress());
            tvCommitAddress.setSelected(true);
            province = addressItem.getProvince();
            city = addressItem.getCity();
            area = addressItem.getArea();
            consignee = addressItem.getConsignee();
            addressDetail = addressItem.getAddress();
        }
    }

    /**
     * Minutes and seconds are written as literal zeros, so a picked time of 14:37:52 is sent as
     * 14:00:00 on its day, in the default time zone.
     */
    private String formatDate(Date date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:00:00");
        return simpleDateFormat.format(date);
    }
}
