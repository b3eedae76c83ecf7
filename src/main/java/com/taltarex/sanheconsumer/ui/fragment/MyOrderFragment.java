/*
 * Shows one status-filtered page of the user's orders, fetched from the server in numbered pages.
 * Pull-to-refresh clears the list and restarts at page 1; load-more increments `page`, and a
 * failure rolls it back. Each row's buttons open details, evaluation or payment screens, or
 * confirm and then cancel or delete an order. Cancel and delete post EventBus events so every
 * order page and the profile counts become stale, and then reload this page immediately. Reloads
 * of stale data wait until the page is visible, through `setUserVisibleHint` or `onResume`.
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
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.c.b_2;
import com.scwang.smartrefresh.layout.c.d;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.adapter.MyOrderAdapter;
import com.taltarex.sanheconsumer.base.BaseFragment;
import com.taltarex.sanheconsumer.base.DialogCallBack;
import com.taltarex.sanheconsumer.base.OkGoUtil;
import com.taltarex.sanheconsumer.bean.MeDataRefreshEvent;
import com.taltarex.sanheconsumer.bean.MyOrderBeanN;
import com.taltarex.sanheconsumer.bean.OrderChangeEvent;
import com.taltarex.sanheconsumer.ui.activity.EvaluateShopActivity;
import com.taltarex.sanheconsumer.ui.activity.OrderDetailsActivity;
import com.taltarex.sanheconsumer.ui.activity.PayActivity;
import com.taltarex.sanheconsumer.utils.PublicMethodUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的订单
 */
public class MyOrderFragment extends BaseFragment {
    /**
     * Filled by the binding class and nulled in `unbind`, so network callbacks check them for null
     * before use.
     */
    @BindView(R.id.recycler_myOrder)
    RecyclerView recyclerMyOrder;
    @BindView(R.id.sr_myOrder)
    SmartRefreshLayout srMyOrder;
    @BindView(R.id.relative_noData)
    RelativeLayout relativeNoData;

    /**
     * Released in `onDestroyView`; a second `unbind` throws.
     */
    Unbinder binding;

    //标记页面是否是可见的
    private boolean visible = false;
    //标记数据是否过时
    private boolean dataStale = true;
    //订单适配器
    private MyOrderAdapter orderAdapter;
    //订单列表
    private List<MyOrderBeanN.ListBean> orders = new ArrayList<>();
    //页码
    private int page = 1;
    //订单实体类
    private MyOrderBeanN orderResponse;
    /**
     * One instance is reused to parse every page response into `MyOrderBeanN`.
     */
    private Gson gson = new Gson();
    //传过来的订单状态
    private String status = "";

    /**
     * Used when the system recreates the fragment; `status` is then restored from the saved state
     * in `onCreate`.
     */
    public MyOrderFragment() {
    }
    /**
     * Lint is suppressed because the framework never calls this constructor on recreation.
     * `status` survives only through `onSaveInstanceState`.
     */
    @SuppressLint("ValidFragment")
    public MyOrderFragment(String status) {
        this.status = status;
    }

    /**
     * When the bundle is null, this is a fresh instance and the constructor's `status` stands.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            status = savedInstanceState.getString("status");
        }
    }

    /**
     * Pairs with `onCreate` so the filter sent to the server is the same after the fragment is
     * recreated.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("status", status);
    }

    /**
     * `initRecyclerView` must run before `initListeners`, which dereferences the adapter it
     * creates.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_myorder, container, false);
        binding = ButterKnife.bind(this, root);
        EventBus.getDefault().register(this);

        initRecyclerView();
        initListeners();

        return root;
    }

    /**
     * Can be called before `onCreateView`, hence the null check on the adapter. Because
     * `dataStale` starts true, the first time the page is shown it loads page 1.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        visible = isVisibleToUser;
        if (visible && dataStale) {
            //数据过时且可见，则刷新
            dataStale = false;
            orders.clear();
            if (orderAdapter != null) orderAdapter.notifyDataSetChanged();
            //页码置为1
            page = 1;
            loadOrders();
        }
    }

    /**
     * Handles returning from another screen while already visible, e.g. after paying. Hidden pages
     * stay stale until shown.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (dataStale && visible) {
            //数据过时且可见，则刷新
            dataStale = false;
            orders.clear();
            orderAdapter.notifyDataSetChanged();
            //页码置为1
            page = 1;
            loadOrders();
        }
    }

    /**
     * Also fires for this fragment's own cancel or delete; the next successful load clears the
     * flag again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderChange(OrderChangeEvent orderChangeEvent){
        dataStale = true;
    }

    /**
     * Appends the server's page to `orders`. Callers wanting a fresh list clear it and set `page`
     * to 1 first; load-more only increments `page`.
     */
    private void loadOrders() {
        LinkedHashMap<String, String> orderParams = new LinkedHashMap<>();
        orderParams.put("status", status);
        // Sent as text, e.g. page 3 becomes "3".
        orderParams.put("page", page+"");

        OkGoUtil.post("https://api.shop.example/owner/get_order_list", orderParams, new DialogCallBack(mActivity) {
            @Override
            public void mySuccess(String responseData) {
                if (srMyOrder == null) return;
                srMyOrder.s(false);
                // Any event that arrived while this request was in flight is treated as covered,
                // since the list now reflects the server.
                dataStale = false;
                srMyOrder.g();
                srMyOrder.h();
                Logger.e("订单列表接口数据: "+responseData);
                orderResponse = gson.fromJson(responseData, MyOrderBeanN.class);
                // An empty page means there is nothing more to load. For example, page 1 returning
                // 10 orders followed by an empty page 2 keeps the 10 rows, leaves the no-data view
                // hidden because `page` is 2, and calls `srMyOrder.i()`.
                if (orderResponse.getList().size() > 0) {
                    relativeNoData.setVisibility(View.GONE);
                    orders.addAll(orderResponse.getList());
                } else {
                    if (page == 1){
                        relativeNoData.setVisibility(View.VISIBLE);
                    }
                    srMyOrder.i();
                }
                // Passes the same `orders` instance every time, so the adapter always shows the
                // accumulated list.
                orderAdapter.setNewData(orders);
            }

            // Undoes the load-more increment so the next attempt requests the same page, e.g. a
            // failed page 3 leaves `page` at 2. On page 1 the no-data view is shown instead. It is
            // checked for null separately because the views may already be released.
            @Override
            public void myFailure(String errorData) {
                if (page > 1) {
                    page--;
                } else if (relativeNoData != null) {
                    relativeNoData.setVisibility(View.VISIBLE);
                }
                if (srMyOrder == null) return;
                srMyOrder.g();
                srMyOrder.h();
            }

            @Override
            public void againRequest() {
                loadOrders();
            }
        });
    }

    /**
     * `position` indexes `orders`, the same list the adapter displays, so it stays valid only
     * while the two agree.
     */
    private void initListeners(){
        orderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    //查看
                    case R.id.tv_myOrder_lookOrder_item:
                        startActivity(new Intent(mActivity, OrderDetailsActivity.class).putExtra("order_id", orders.get(position).getId()));
                        break;
                    //取消
                    case R.id.tv_myOrder_cancel_item:
                        // The order id is read when the user confirms, not when the button is
                        // tapped.
                        PublicMethodUtils.showSureDialog(mActivity, "确定要取消此订单吗?", new PublicMethodUtils.SureDialog() {
                            @Override
                            public void sureDialog() {
                                cancelOrder(orders.get(position).getId());
                            }
                        });
                        break;
                    //删除
                    case R.id.tv_myOrder_delete_item:
                        PublicMethodUtils.showSureDialog(mActivity, "确定要删除此订单吗?", new PublicMethodUtils.SureDialog() {
                            @Override
                            public void sureDialog() {
                                deleteOrder(orders.get(position).getId());
                            }
                        });
                        break;
                    //评价
                    case R.id.tv_myOrder_evaluate_item:
                        startActivity(new Intent(mActivity, EvaluateShopActivity.class).putExtra("order_id", orders.get(position).getId()));
                        break;
                    //支付
                    case R.id.tv_myOrder_pay_item:
                        // Payment gets the id, order number and amount straight from the row's
                        // data.
                        startActivity(new Intent(mActivity, PayActivity.class)
                                .putExtra("order_id", orders.get(position).getId())
                                .putExtra("order_sn", orders.get(position).getOrder_sn())
                                .putExtra("order_amount", orders.get(position).getAmount()));
                        break;
                    default:
                        break;
                }
            }
        });

        // Pull-to-refresh clears the rows and restarts from page 1.
        srMyOrder.a(new d() {
            @Override
            public void b(@NonNull j refreshLayout) {
                //刷新回调-请求第一页
                orders.clear();
                orderAdapter.notifyDataSetChanged();
                page = 1;
                loadOrders();
            }
        });

        // Advances the page before requesting; the failure path reverses this.
        srMyOrder.a(new b_2() {
            @Override
            public void a(@NonNull j refreshLayout) {
                //加载更多回调 - 请求下一页
                page++;
                loadOrders();
            }
        });
    }

    /**
     * On success, both events are posted so the profile counts and other order pages go stale, and
     * this page reloads at once from page 1. On failure nothing changes locally. `againRequest`
     * retries with the same id.
     */
    private void cancelOrder(String id){
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("id", id);
        OkGoUtil.post("https://api.shop.example/owner/cancel_order", params, new DialogCallBack(mActivity) {
            @Override
            public void mySuccess(String responseData) {
                Logger.e("取消订单接口返回数据: "+responseData);
                ToastUtils.show("操作成功");
                EventBus.getDefault().post(new OrderChangeEvent());
                EventBus.getDefault().post(new MeDataRefreshEvent());
                //刷新列表
                orders.clear();
                orderAdapter.notifyDataSetChanged();
                page = 1;
                loadOrders();
            }

            @Override
            public void myFailure(String errorData) {

            }

            @Override
            public void againRequest() {
                cancelOrder(id);
            }
        });
    }

    /**
     * Posts only `OrderChangeEvent`, which `MeFragment` also listens for, so the counts still
     * refresh. Otherwise this follows the same flow as `cancelOrder`.
     */
    private void deleteOrder(String id){
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("id", id);
        OkGoUtil.post("https://api.shop.example/owner/del_order", params, new DialogCallBack(mActivity) {
            @Override
            public void mySuccess(String responseData) {
                Logger.e("删除订单接口返回数据: "+responseData);
                ToastUtils.show("操作成功");
                EventBus.getDefault().post(new OrderChangeEvent());
                //刷新列表
                orders.clear();
                orderAdapter.notifyDataSetChanged();
                page = 1;
                loadOrders();
            }

            @Override
            public void myFailure(String errorData) {

            }

            @Override
            public void againRequest() {
                deleteOrder(id);
            }
        });
    }

    /**
     * The adapter wraps the `orders` list itself, so every change to `orders` needs a notify or
     * `setNewData` to show.
     */
    private void initRecyclerView(){
        recyclerMyOrder.setFocusable(false);
        orderAdapter = new MyOrderAdapter(orders);
        recyclerMyOrder.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerMyOrder.setAdapter(orderAdapter);
    }

    /**
     * Unbinding nulls the views that the callbacks check, and unregistering stops stale-flag
     * events until the next `onCreateView`.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding.unbind();
        EventBus.getDefault().unregister(this);
    }
}
