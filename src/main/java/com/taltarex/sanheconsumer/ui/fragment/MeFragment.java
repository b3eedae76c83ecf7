/*
 * Shows the user's profile page: the cached nickname, a four-cell grid of order counts and entries
 * to addresses, all orders, invite, settings and logout. The counts come from one server request,
 * `loadOrderTotal`, which runs when the page is visible and one of two stale flags is set. The
 * flags are set by `MeDataRefreshEvent` and `OrderChangeEvent` from EventBus and cleared by
 * `setUserVisibleHint` or `onResume` just before they reload. Pull-to-refresh reloads the counts
 * directly. Views and the EventBus subscription exist only between `onCreateView` and
 * `onDestroyView`, so network callbacks check for a null view before touching it.
 */
package com.taltarex.sanheconsumer.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.orhanobut.logger.Logger;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.c.d;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.adapter.MeOrderAdapter;
import com.taltarex.sanheconsumer.app.App;
import com.taltarex.sanheconsumer.base.BaseFragment;
import com.taltarex.sanheconsumer.base.CommonCallBack;
import com.taltarex.sanheconsumer.base.OkGoUtil;
import com.taltarex.sanheconsumer.bean.MeDataRefreshEvent;
import com.taltarex.sanheconsumer.bean.OrderChangeEvent;
import com.taltarex.sanheconsumer.ui.activity.AddressListActivity;
import com.taltarex.sanheconsumer.ui.activity.InviteActivity;
import com.taltarex.sanheconsumer.ui.activity.MyOrderActivity;
import com.taltarex.sanheconsumer.ui.activity.SettingActivity;
import com.taltarex.sanheconsumer.utils.PublicMethodUtils;
import com.taltarex.sanheconsumer.utils.UserCache;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人中心
 */
public class MeFragment extends BaseFragment {
    /**
     * The binding class fills these fields during `ButterKnife.bind` and sets them to null in
     * `unbind`, so they are only usable while the view exists.
     */
    @BindView(R.id.iv_me_headIco)
    ImageView ivMeHeadIco;
    @BindView(R.id.tv_me_name)
    TextView tvMeName;
    @BindView(R.id.linear_me_allOrder)
    RelativeLayout linearMeAllOrder;
    @BindView(R.id.recycler_me_order)
    RecyclerView recyclerMeOrder;
    @BindView(R.id.iv_me_invite)
    ImageView ivMeInvite;
    @BindView(R.id.tv_me_logout)
    TextView tvMeLogout;
    @BindView(R.id.sr_me)
    SmartRefreshLayout srMe;

    /**
     * Returned by `bind` in `onCreateView` and released in `onDestroyView`; calling `unbind` twice
     * throws.
     */
    Unbinder binding;
    //订单列表适配器
    private MeOrderAdapter orderAdapter;
    //标记数据是否过时
    private boolean dataStale = true;
    /**
     * Starts false, so only an `OrderChangeEvent` sets it. The first load is triggered instead by
     * `dataStale` starting true.
     */
    private boolean orderStale = false;
    //标记是否可见
    private boolean userVisible = false;

    //待付款 待确认 待服务 待评价 数量
    private List<Integer> orderCounts = new ArrayList<>();

    /**
     * `bind` must come first because every later step uses bound fields. `initOrderList` must run
     * before `initListeners`, which dereferences the `orderAdapter` created there. Registering
     * here pairs with the unregister in `onDestroyView`.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_me, container, false);
        binding = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);

        tvMeName.setText(UserCache.getUserNick());

        initOrderList();
        initListeners();

        return view;
    }

    /**
     * Called when the page's visibility changes. It records visibility for `onResume`. Each flag
     * is cleared before its reload, so a repeated call with true does not request again until a
     * new event sets a flag.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        if (isVisibleToUser){
            if (dataStale){
                dataStale = false;
                loadOrderTotal();
            }
            if (orderStale){
                orderStale = false;
                loadOrderTotal();
            }
        }
    }

    /**
     * Covers coming back from another screen while this page is already shown, when no visibility
     * change is reported. The `userVisible` guard leaves hidden pages stale until they are shown.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (dataStale && userVisible) {
            dataStale = false;
            loadOrderTotal();
        }
        if (orderStale && userVisible){
            orderStale = false;
            loadOrderTotal();
        }
    }

    /**
     * Only marks the data; the reload waits for the next visible `onResume` or
     * `setUserVisibleHint`. MAIN mode keeps the flag writes on the UI thread, where the lifecycle
     * methods read them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MeDataRefreshEvent refreshEvent) {
        dataStale = true;
    }

    /**
     * Posted by `MyOrderFragment` after a cancel or delete, so the counts refresh the next time
     * this page is shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderChange(OrderChangeEvent orderChangeEvent){
        orderStale = true;
    }

    //获取订单数量
    private void loadOrderTotal(){
        // Sends no parameters; the server decides whose totals to return.
        LinkedHashMap<String, String> orderParams = new LinkedHashMap<>();
        OkGoUtil.post("http://api.shop.example/owner/get_order_total", orderParams, new CommonCallBack() {
            @Override
            public void mySuccess(String responseData) {
                // The response can arrive after `onDestroyView` has nulled the views. Returning
                // here avoids touching released views and the adapter.
                if (srMe == null) {
                    return;
                }
                srMe.g();
                Logger.e("个人中心订单数量: "+responseData);
                try {
                    // Expects `{"total":{...}}` with four numeric strings. For example, dfkNum
                    // "2", dqrNum "0", dfwNum "1" and dpjNum "3" give the list [2,0,1,3]. The add
                    // order fixes grid positions 0 to 3, which the item-click handler maps to
                    // order types "1" to "4".
                    JSONObject jsonObject = new JSONObject(responseData).getJSONObject("total");
                    // Refills the same list instance the adapter was built with in
                    // `initOrderList`, instead of allocating a new one.
                    orderCounts.clear();
                    orderCounts.add(Integer.valueOf(jsonObject.getString("dfkNum")));
                    orderCounts.add(Integer.valueOf(jsonObject.getString("dqrNum")));
                    orderCounts.add(Integer.valueOf(jsonObject.getString("dfwNum")));
                    orderCounts.add(Integer.valueOf(jsonObject.getString("dpjNum")));

                    orderAdapter.setNewData(orderCounts);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void myFailure(String errorData) {
                if (srMe == null) {
                    return;
                }
                srMe.g();
            }

            @Override
            public void againRequest() {
                loadOrderTotal();
            }
        });
    }

    /**
     * The binding class attaches this handler to these five ids through debouncing listeners; any
     * other id falls through to the empty default.
     */
    @OnClick({R.id.tv_me_address, R.id.linear_me_allOrder, R.id.iv_me_invite, R.id.iv_me_setting, R.id.tv_me_logout})
    void mClick(View view){
        switch (view.getId()){
            //地址
            case R.id.tv_me_address:
                startActivity(AddressListActivity.class);
                break;
            //全部订单
            case R.id.linear_me_allOrder:
                // Type "0" opens the unfiltered list; the grid cells pass "1" to "4" for the
                // individual states.
                startActivity(new Intent(mActivity, MyOrderActivity.class).putExtra("type", "0"));
                break;
            //邀请
            case R.id.iv_me_invite:
                startActivity(InviteActivity.class);
                break;
            //设置
            case R.id.iv_me_setting:
                startActivity(SettingActivity.class);
                break;
            //退出登录
            case R.id.tv_me_logout:
                // Logout runs only after the user confirms the dialog; cancelling it leaves the
                // session untouched.
                PublicMethodUtils.showSureDialog(mActivity, "确定要退出登录吗？", new PublicMethodUtils.SureDialog() {
                    @Override
                    public void sureDialog() {
                        ToastUtils.show("退出成功");
                        App.logout();
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Maps grid position to the type extra by adding one, e.g. position 2 (pending service) opens
     * type "3". Positions outside 0 to 3 do nothing.
     */
    private void initListeners() {
        //订单条目点击
        orderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //待付款
                if (position == 0) {
                    startActivity(new Intent(mActivity, MyOrderActivity.class).putExtra("type", "1"));
                }
                //待确认
                else if (position == 1) {
                    startActivity(new Intent(mActivity, MyOrderActivity.class).putExtra("type", "2"));
                }
                //待服务
                else if (position == 2) {
                    startActivity(new Intent(mActivity, MyOrderActivity.class).putExtra("type", "3"));
                }
                //待评价
                else if (position == 3) {
                    startActivity(new Intent(mActivity, MyOrderActivity.class).putExtra("type", "4"));
                }
            }
        });

        srMe.b(false);
        // The registered callback just reruns `loadOrderTotal`, whose success and failure paths
        // both call `srMe.g()` once a response arrives.
        srMe.a(new d() {
            @Override
            public void b(@NonNull j refreshLayout) {
                //刷新
                loadOrderTotal();
            }
        });
    }

    /**
     * Seeds four zeros only when the list is empty. When the view is rebuilt on the same fragment
     * instance, the last loaded counts are kept instead of growing to eight entries. Four grid
     * columns put all counts in one row.
     */
    private void initOrderList(){
        //待付款 待确认 待服务 待评价 数量
        if (orderCounts.isEmpty()) {
            //待付款
            orderCounts.add(0);
            //待确认
            orderCounts.add(0);
            //待服务
            orderCounts.add(0);
            //待评价
            orderCounts.add(0);
        }

        // The grid sits inside a scrolling parent. Turning off nested scrolling and focus lets the
        // parent handle scrolling.
        recyclerMeOrder.setNestedScrollingEnabled(false);
        recyclerMeOrder.setFocusable(false);
        recyclerMeOrder.setFocusableInTouchMode(false);
        orderAdapter = new MeOrderAdapter(orderCounts);
        recyclerMeOrder.setLayoutManager(new GridLayoutManager(mActivity, 4));
        recyclerMeOrder.setAdapter(orderAdapter);
    }

    /**
     * Unbinding nulls the view fields that the pending callbacks check. Unregistering stops events
     * reaching a fragment without views, and the next `onCreateView` registers again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding.unbind();
        EventBus.getDefault().unregister(this);
    }
}
