/*
 * Lets the user pick coupons for an order and hands their ids back to the calling screen. The
 * comma-separated ids of the current selection, first taken from the "couponId" extra, are posted
 * with the "cart_type" extra to the coupon-list endpoint, and the parsed list replaces the adapter
 * data. Each toggle of a selectable row rebuilds that id string from the rows' is_checked flags
 * and reloads, so the list shown afterwards is whatever the server returns for those ids. Confirm
 * and the header's no-use button both finish with result code 505 and a "couponId" extra, where
 * "0" means none; cancel finishes without a result.
 */
package com.taltarex.sanheconsumer.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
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
import com.taltarex.sanheconsumer.adapter.SelectSaleAdapter;
import com.taltarex.sanheconsumer.base.DialogCallBack;
import com.taltarex.sanheconsumer.base.OkGoUtil;
import com.taltarex.sanheconsumer.base.TransparencyBarActivity;
import com.taltarex.sanheconsumer.bean.SelectCouponBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 选择优惠券页面
 */
public class SelectSaleActivity extends TransparencyBarActivity {

    //    上部分取消,中间文字,下部分列表
    @BindView(R.id.relative_topRed_cancel)
    RelativeLayout relativeTopRedCancel;
    @BindView(R.id.tv_topRed_title)
    TextView tvTopRedTitle;
    @BindView(R.id.recycler_selectSale)
    RecyclerView recyclerSelectSale;
    //    底部确定
    @BindView(R.id.tv_selectSale_sure)
    TextView tvSelectSaleSure;


    private SelectSaleAdapter adapter;
    /**
     * The adapter's data. After a successful load this and visibleCoupons point at the same list
     * object, so a flag flipped through one is seen through the other.
     */
    private List<SelectCouponBean.ListBean.ListBeanChild> couponList = new ArrayList<>();
    private List<SelectCouponBean.ListBean.ListBeanChild> visibleCoupons = new ArrayList<>();

    /**
     * The whole parsed response of the most recent successful load.
     */
    private SelectCouponBean selectedCoupon;
    private Gson gson = new Gson();
    /**
     * Overwritten in onCreate by the "couponId" extra, which becomes null when the caller passed
     * none.
     */
    private String selectedCouponIds = "0";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_sale);
        ButterKnife.bind(this);
        tvTopRedTitle.setText("选择优惠券");

        selectedCouponIds = getIntent().getStringExtra("couponId");
        initAdapter();
        bindItemListeners();
        // Runs after initAdapter so the first response has an adapter to receive it.
        loadCoupons();
    }


    private void loadCoupons() {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("uc_id", selectedCouponIds);
        params.put("cart_type", getIntent().getStringExtra("cart_type"));
        // againRequest retries with the ids current at the time of the retry, not those of the
        // first attempt.
        OkGoUtil.post("/Coupon/getUserCouponList", params, new DialogCallBack(this) {
            @Override
            public void againRequest() {
                loadCoupons();
            }

            @Override
            public void mySuccess(String json) {
                Logger.d("当前订单可使用的优惠券列表数据: " + json);
                selectedCoupon = gson.fromJson(json, SelectCouponBean.class);
                // Only a non-empty list replaces the data; an empty response leaves the previously
                // shown rows and their flags in place.
                if (selectedCoupon.getList().getList().size() > 0) {
                    couponList = selectedCoupon.getList().getList();
                    visibleCoupons = selectedCoupon.getList().getList();

                    adapter.setNewData(couponList);
                }

            }

            @Override
            public void myFailure(String errorMsg) {
                // Keeps click handling indexing the same list the adapter holds after a failed
                // reload.
                visibleCoupons = couponList;
            }
        });
    }

    private void bindItemListeners() {
//        每个item的点击事件
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {

                    // Rows that cannot be chosen only explain why; their flags and the selection
                    // stay unchanged.
                    case R.id.linear_selectSale_noClick_item:
                        //不可选择状态,提示用户条件
                        ToastUtils.show("当前优惠券不满足使用条件");
                        break;
                    case R.id.relative_selectSale_click_item:

                        String resultId = "";
                        // Flips the flag locally: "1" becomes "0", and any other value becomes
                        // "1".
                        if (visibleCoupons.get(position).getIs_checked().equals("1")) {
                            visibleCoupons.get(position).setIs_checked("0");
                        } else {
                            visibleCoupons.get(position).setIs_checked("1");
                        }

                        // For example, if rows with uc_id 12 and 30 are checked, this builds
                        // "12,30," and the trim below gives "12,30"; if none are checked, the
                        // empty string becomes "0".
                        for (SelectCouponBean.ListBean.ListBeanChild bean : visibleCoupons) {
                            if (bean.getIs_checked().equals("1")) {
                                resultId += (bean.getUc_id() + ",");
                            }
                        }

                        if (resultId.length() == 0) {
                            selectedCouponIds = "0";
                        } else {
                            selectedCouponIds = resultId.substring(0, resultId.length() - 1);
                        }

                        // Reloads with the new selection so the server can recompute which coupons
                        // stay checked or become unavailable.
                        loadCoupons();
                        break;
                }
            }
        });
    }


    @OnClick({R.id.relative_topRed_cancel, R.id.tv_selectSale_sure})
    void mClick(View view) {
        switch (view.getId()) {
            case R.id.relative_topRed_cancel:
                //                取消 finish
                finish();
                break;
            case R.id.tv_selectSale_sure:
//                所有选中优惠券的id,用逗号隔开
                String resultId = "";
                // Reads the flags from couponList, the list last loaded, using the same comma and
                // "0" format as the toggle handler.
                for (SelectCouponBean.ListBean.ListBeanChild bean : couponList) {
                    if (bean.getIs_checked().equals("1")) {
                        resultId += (bean.getUc_id() + ",");
                    }
                }
                if (resultId.length() == 0) {
                    resultId = "0";
                } else {
                    resultId = resultId.substring(0, resultId.length() - 1);
                }

//        传给上界面数据即可

                Intent intent = getIntent();
                intent.putExtra("couponId", resultId);
                // The caller has to match result code 505 to read "couponId"; the cancel path
                // returns without it.
                setResult(505, intent);
                finish();
                break;
        }
    }

    private void initAdapter() {
        adapter = new SelectSaleAdapter(couponList);
        // The header row sits above the coupons and offers an explicit "use none" choice that
        // returns "0" at once.
        View view = LayoutInflater.from(this).inflate(R.layout.headview_select_sale, null);
        View tvNoUse = view.findViewById(R.id.tv_selectSale_noUse_headView);
        tvNoUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = getIntent();
                intent.putExtra("couponId", "0");
                setResult(505, intent);
                finish();
            }
        });
        adapter.addHeaderView(view);
        recyclerSelectSale.setLayoutManager(new LinearLayoutManager(this));
        recyclerSelectSale.setAdapter(adapter);
    }
}
