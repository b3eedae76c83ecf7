/*
 * Shows one filtered tab of coupons. The filters isUse and isExpired come through the constructor
 * and are saved and restored with the instance state. The list loads the first time the fragment
 * is visible to the user, and again whenever the refresh layout calls the registered callback.
 * Each response is parsed into CouponListBean; its three counts go to the hosting CouponActivity,
 * and the list or the no-data view is shown. Tapping a coupon's click area opens
 * ProductListActivity with that coupon's id, but only when couponType is "1".
 */
package com.taltarex.sanheconsumer.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.orhanobut.logger.Logger;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.c.d;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.adapter.CouponAdapter;
import com.taltarex.sanheconsumer.base.BaseFragment;
import com.taltarex.sanheconsumer.base.DialogCallBack;
import com.taltarex.sanheconsumer.base.OkGoUtil;
import com.taltarex.sanheconsumer.bean.CouponListBean;
import com.taltarex.sanheconsumer.ui.activity.CouponActivity;
import com.taltarex.sanheconsumer.ui.activity.ProductListActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class CouponFragment extends BaseFragment {

    @BindView(R.id.recycler_coupon)
    RecyclerView recyclerCoupon;
    @BindView(R.id.sr_coupon)
    SmartRefreshLayout srCoupon;
    @BindView(R.id.relative_noData)
    RelativeLayout relativeNoData;
    Unbinder unbinder;

    /**
     * One-shot guard: only the first visible hint loads. Later loads come from the refresh
     * callback or from againRequest.
     */
    private boolean needsLoad = true; // 是否需要加载数据
    /**
     * Coupons shown by the adapter. The click handler indexes this list by adapter position, so it
     * is reassigned together with every setNewData call.
     */
    private List<CouponListBean.ListBean> coupons = new ArrayList<>();
    private CouponAdapter couponAdapter;
    private Gson gson = new Gson();
    private CouponListBean couponData;
    /**
     * Sent unchanged as "is_use", and may be null when no value was given or restored.
     */
    private String isUse;
    /**
     * Sent unchanged as "is_expired".
     */
    private String isExpired;
    /**
     * Passed to the adapter, and compared with "1" to decide whether tapping a coupon opens its
     * product list.
     */
    private String couponType;

    public CouponFragment() {
    }

    @SuppressLint("ValidFragment")
    public CouponFragment(String isUse, String isExpired, String couponType) {
        this.isUse = isUse;
        this.isExpired = isExpired;
        this.couponType = couponType;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null && couponType == null) {
            isUse = savedInstanceState.getString("isUse");
            isExpired = savedInstanceState.getString("isExpired");
            couponType = savedInstanceState.getString("couponType");
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_coupon, container, false);
        unbinder = ButterKnife.bind(this, view);

        //初始化适配器
        initAdapter();
        //设置监听
        setupListeners();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Starts the first load when the tab becomes visible. A response arriving before the views
        // are bound finds srCoupon null and returns.
        if (isVisibleToUser && needsLoad) {
            // fragment可见时加载数据
            needsLoad = false;
            requestCoupons();
        }
    }

    /**
     * 请求获取优惠券
     */
    private void requestCoupons() {
        final LinkedHashMap<String, String> couponParams = new LinkedHashMap<>();
        couponParams.put("is_use", isUse);
        couponParams.put("is_expired", isExpired);

        OkGoUtil.post("/Coupon/getlist", couponParams, new DialogCallBack(mActivity) {
            @Override
            public void mySuccess(String result) {
                // A null srCoupon means the views are not bound. Returning here avoids touching
                // relativeNoData and the adapter.
                if (srCoupon == null) return;
                srCoupon.g();

                Logger.e("优惠券数据: " + result);
                // Parsing is not wrapped in try/catch, so an exception thrown by Gson leaves this
                // handler.
                couponData = gson.fromJson(result, CouponListBean.class);
                //更新Tab数量
                ((CouponActivity) getActivity()).updateTabCounts(couponData.getCount().getNot_use(), couponData.getCount().getIs_use(),
                        couponData.getCount().getExpired());

                // An empty result shows the no-data view and clears the adapter data.
                if (couponData.getList().size() > 0) {
                    relativeNoData.setVisibility(View.GONE);
                    // Both branches assign the parsed list to coupons, so positions passed to the
                    // click handler match the rows shown.
                    coupons = couponData.getList();
                    couponAdapter.setNewData(coupons);
                } else {
                    relativeNoData.setVisibility(View.VISIBLE);
                    coupons = couponData.getList();
                    couponAdapter.setNewData(coupons);
                }
            }

            @Override
            public void myFailure(String exception) {
                if (srCoupon == null) return;
                srCoupon.g();
                // On failure the no-data view is shown, but any rows already in the adapter are
                // kept.
                relativeNoData.setVisibility(View.VISIBLE);
            }

            @Override
            public void againRequest() {
                requestCoupons();
            }
        });
    }

    /**
     * 设置监听
     */
    private void setupListeners() {
        srCoupon.b(false);
        couponAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // Only taps on the coupon's click area count, and only for couponType "1". Putting
                // the literal first keeps a null couponType from throwing.
                if (view.getId() == R.id.relative_coupon_click_item && "1".equals(couponType)) {
                    //进入对应商品列表界面
                    startActivity(new Intent(mActivity, ProductListActivity.class).putExtra("couId",
                            coupons.get(position).getCou_id()));
                }
            }

        });
        //刷新监听
        srCoupon.a(new d() {
            @Override
            public void b(@NonNull com.scwang.smartrefresh.layout.a.j refreshLayout) {
                requestCoupons();
            }
        });
    }

    private void initAdapter() {
        // couponType is read here, after onCreate has had the chance to restore it, so the adapter
        // receives the restored value.
        couponAdapter = new CouponAdapter(coupons, couponType);
        recyclerCoupon.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerCoupon.setAdapter(couponAdapter);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Saves the three values under the same keys that onCreate reads back.
        super.onSaveInstanceState(outState);
        outState.putString("isUse", isUse);
        outState.putString("isExpired", isExpired);
        outState.putString("couponType", couponType);
    }

    /**
     * 解绑
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields. A second unbind throws IllegalStateException.
        unbinder.unbind();
    }
}
