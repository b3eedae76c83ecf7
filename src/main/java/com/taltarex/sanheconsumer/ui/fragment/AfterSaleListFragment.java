/*
 * Shows a paged list of orders fetched with order_status "return" and lets the user start an
 * after-sale request for an item. One of two endpoints is chosen by youpinOrder, and the list can
 * optionally be filtered to one order id. Pages accumulate in items, a list shared with the
 * adapter. Pull-to-refresh, becoming visible and resuming while visible reset to page 1, while
 * load-more increments page. An OrderChangeEvent only sets needsReload; the reload waits until the
 * fragment is visible. View fields exist only between onCreateView and onDestroyView, so network
 * callbacks check the refresh layout for null before touching any view.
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
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.c.b_2;
import com.scwang.smartrefresh.layout.c.d;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.adapter.AfterSaleListAdapter;
import com.taltarex.sanheconsumer.base.BaseFragment;
import com.taltarex.sanheconsumer.base.DialogCallBack;
import com.taltarex.sanheconsumer.base.OkGoUtil;
import com.taltarex.sanheconsumer.bean.MyOrderBean;
import com.taltarex.sanheconsumer.bean.OrderChangeEvent;
import com.taltarex.sanheconsumer.ui.activity.AfterSaleStartActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 申请售后列表
 */
public class AfterSaleListFragment extends BaseFragment implements AfterSaleListAdapter.ApplyListener {
    /**
     * These view fields are filled by the generated binding in onCreateView and set back to null
     * in onDestroyView.
     */
    @BindView(R.id.recycler_afterSaleList)
    RecyclerView recyclerAfterSaleList;
    @BindView(R.id.relative_noData)
    RelativeLayout relativeNoData;
    Unbinder unbinder;
    @BindView(R.id.sr_afterSaleList)
    SmartRefreshLayout srAfterSaleList;
    /**
     * Created in onCreateView, so it is still null when setUserVisibleHint runs before the view
     * exists.
     */
    private AfterSaleListAdapter adapter;
    private MyOrderBean orderBean;
    /**
     * Starts true so that the first time the page becomes visible triggers a load.
     */
    private boolean needsReload = true;
    /**
     * Remembers the last visibility hint, so that onResume reloads only a page that is actually
     * showing.
     */
    private boolean visibleToUser = false;
    /**
     * The same list instance is passed to the adapter and appended to page by page. Clearing it
     * empties what the adapter shows.
     */
    private List<MyOrderBean.ListBean> items = new ArrayList<>();
    /**
     * Page numbers start at 1. Load-more raises the value before the request, and a failed request
     * lowers it again.
     */
    private int page = 1;
    private Gson gson = new Gson();
    /**
     * An empty string means no filter. It must not be null, because loadList calls length() on it.
     */
    private String orderId = "";
    private boolean youpinOrder = false;
    /**
     * Stays null when the no-argument constructor is used, until onCreate restores it from saved
     * state.
     */
    private String url;

    /**
     * The framework recreates fragments through this constructor. Fields then come back only
     * through onCreate.
     */
    public AfterSaleListFragment() {
    }

    @SuppressLint("ValidFragment")
    public AfterSaleListFragment(boolean youpinOrder, String orderId) {
        this.youpinOrder = youpinOrder;
        this.orderId = orderId;
        if (youpinOrder){
            url = "/Youpinorder/getlist";
        }else {
            url = "/Order/getlist";
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // State is restored only when url is null, which means the instance came from the
        // no-argument constructor. An instance built with arguments keeps its own values.
        if (savedInstanceState != null && url == null) {
            youpinOrder = savedInstanceState.getBoolean("youpinOrder");
            orderId = savedInstanceState.getString("orderId");
            url = savedInstanceState.getString("url");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read in onCreate.
        outState.putBoolean("youpinOrder", youpinOrder);
        outState.putString("orderId", orderId);
        outState.putString("url", url);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_aftersale_list, container,
                false);
        unbinder = ButterKnife.bind(this, view);
        // Registration happens each time the view is created and is paired with the unregister
        // call in onDestroyView.
        EventBus.getDefault().register(this);
        initAdapter();
        initListeners();
        return view;
    }

    /**
     * 处理EventBus事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderChange(OrderChangeEvent object) {
        // Only marks the list stale. The reload happens in setUserVisibleHint or onResume, once
        // the page is visible.
        needsReload = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // A pager can call this before onCreateView, which is why adapter is null-checked here.
        // needsReload is cleared before the request, so repeated hints do not start duplicate
        // loads.
        super.setUserVisibleHint(isVisibleToUser);
        visibleToUser = isVisibleToUser;
        if (isVisibleToUser && needsReload) {
            needsReload = false;
            items.clear();
            if (adapter != null) adapter.notifyDataSetChanged();
            page = 1;
            loadList();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needsReload && visibleToUser) {
            needsReload = false;
            items.clear();
            adapter.notifyDataSetChanged();
            page = 1;
            loadList();
        }
    }

    /**
     * Requests the current page and, on success, appends it to items. A failure or retry leaves
     * the page counter pointing at the last page that loaded.
     */
    private void loadList() {
        // Insertion order is kept, so the parameters are sent in the order they are put.
        LinkedHashMap hashMap = new LinkedHashMap<>();
        hashMap.put("order_status", "return");
        // Sent as text; page 3 becomes "3".
        hashMap.put("page", page + "");
        if (orderId.length() > 0) {
            hashMap.put("order_id", orderId);
        }
        OkGoUtil.post(url, hashMap, new DialogCallBack(mActivity) {
            @Override
            public void mySuccess(String response) {
                // The response can arrive after onDestroyView has nulled the bound views. In that
                // case nothing is updated.
                if (srAfterSaleList == null) return;
                srAfterSaleList.s(false);
                needsReload = false;
                srAfterSaleList.g();
                srAfterSaleList.h();
                Logger.e("申请售后列表接口数据: " + response);
                // The parsed list is assumed to be non-null. An empty list is handled as the end
                // of the data.
                orderBean = gson.fromJson(response, MyOrderBean.class);
                if (orderBean.getList().size() > 0) {
                    relativeNoData.setVisibility(View.GONE);
                    items.addAll(orderBean.getList());
                } else {
                    // An empty first page shows the no-data view. An empty later page keeps the
                    // rows already loaded.
                    if (page == 1) {
                        relativeNoData.setVisibility(View.VISIBLE);
                    }
                    srAfterSaleList.i();
                }
                // The same accumulated list is handed over each time. After page 2, for example,
                // it holds the rows of pages 1 and 2.
                adapter.setNewData(items);
            }

            @Override
            public void myFailure(String error) {
                // Rolls back the page that failed, so the next load-more asks for it again. If
                // page 3 fails, page becomes 2, and the next load-more requests 3 again. This runs
                // before the view check so that the counter stays right even if the view is gone.
                if (page > 1) {
                    page--;
                }
                if (srAfterSaleList == null) return;
                srAfterSaleList.g();
                srAfterSaleList.h();
                // The no-data view appears only when nothing at all has loaded. Earlier pages stay
                // visible after a later page fails.
                if (items.isEmpty()) {
                    relativeNoData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void againRequest() {
                loadList();
            }
        });
    }

    private void initListeners() {
        //刷新
        srAfterSaleList.a(new d() {
            @Override
            public void b(@NonNull com.scwang.smartrefresh.layout.a.j refreshLayout) {
                items.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                loadList();
            }
        });
        //加载
        srAfterSaleList.a(new b_2() {
            @Override
            public void a(@NonNull com.scwang.smartrefresh.layout.a.j refreshLayout) {
                page++;
                loadList();
            }
        });
    }

    private void initAdapter() {
        // The adapter wraps the same items list that loadList fills.
        adapter = new AfterSaleListAdapter(items);
        //设置申请售后点击监听
        adapter.setApplyListener(this);
        recyclerAfterSaleList.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerAfterSaleList.setAdapter(adapter);
    }

    //跳转到申请售后
    @Override
    public void onApply(String recId) {
        if (youpinOrder){
            startActivity(new Intent(mActivity, AfterSaleStartActivity.class).putExtra("type","bestitem")
                    .putExtra("recId", recId));
        }else {
            startActivity(new Intent(mActivity, AfterSaleStartActivity.class).putExtra("recId", recId));
        }
    }

    @Override
    public void onDestroyView() {
        // After the unbind, bound views are null, which any in-flight request callback checks for.
        // Unregistering stops events from reaching a fragment that has no view.
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }
}
