/*
 * Shows a paged list of after-sale progress entries from one of two endpoints, chosen by
 * youpinOrder. Tapping an entry's details view opens the result screen for that entry's ret_id.
 * Pages accumulate in items, which the adapter shares. Pull-to-refresh, becoming visible and
 * resuming while visible reset to page 1, while load-more increments page. An OrderChangeEvent
 * only sets needsReload, so the reload waits until the page is visible. Bound views exist only
 * between onCreateView and onDestroyView, so request callbacks return early when the refresh
 * layout is null.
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
import com.scwang.smartrefresh.layout.c.b_2;
import com.scwang.smartrefresh.layout.c.d;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.adapter.AfterSalePlanAdapter;
import com.taltarex.sanheconsumer.base.BaseFragment;
import com.taltarex.sanheconsumer.base.DialogCallBack;
import com.taltarex.sanheconsumer.base.OkGoUtil;
import com.taltarex.sanheconsumer.bean.AfterSalePlanBean;
import com.taltarex.sanheconsumer.bean.OrderChangeEvent;
import com.taltarex.sanheconsumer.ui.activity.AfterSaleResultActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 售后进度列表
 */
public class AfterSalePlanFragment extends BaseFragment {
    @BindView(R.id.recycler_afterSalePlan)
    RecyclerView recyclerAfterSalePlan;
    @BindView(R.id.relative_noData)
    RelativeLayout relativeNoData;
    Unbinder unbinder;
    @BindView(R.id.sr_afterSalePlan)
    SmartRefreshLayout srAfterSalePlan;
    /**
     * Built in onCreateView. It is null before then, hence the null check in setUserVisibleHint.
     */
    private AfterSalePlanAdapter adapter;
    private AfterSalePlanBean planBean;
    /**
     * Starts true so that the first visible moment loads page 1.
     */
    private boolean needsReload = true;
    /**
     * Holds the latest visibility hint, so that onResume reloads only when the page is on screen.
     */
    private boolean visibleToUser = false;
    private boolean youpinOrder = false;
    /**
     * One list instance is shared with the adapter. Clearing or appending to it changes what the
     * adapter shows.
     */
    private List<AfterSalePlanBean.ListBean> items = new ArrayList<>();
    /**
     * Page numbers start at 1. Load-more raises the value before the request, and failure lowers
     * it again.
     */
    private int page = 1;
    private Gson gson = new Gson();
    /**
     * Null when the no-argument constructor is used, until onCreate restores it.
     */
    private String url;

    /**
     * Used by the framework when recreating the fragment. Fields then return only through
     * onCreate.
     */
    public AfterSalePlanFragment() {
    }

    @SuppressLint("ValidFragment")
    public AfterSalePlanFragment(boolean youpinOrder) {
        this.youpinOrder = youpinOrder;
        if (youpinOrder){
            url = "/Youpinorder/getRefoundprogList";
        }else {
            url = "/Order/getRefoundprogList";
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores state only for an instance whose url is null, meaning it came from the
        // no-argument constructor.
        if (savedInstanceState != null && url == null) {
            youpinOrder = savedInstanceState.getBoolean("youpinOrder");
            url = savedInstanceState.getString("url");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read in onCreate.
        outState.putBoolean("youpinOrder", youpinOrder);
        outState.putString("url", url);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_aftersale_plan, container,
                false);
        unbinder = ButterKnife.bind(this, view);
        // Registration is paired with the unregister call in onDestroyView, once per created view.
        EventBus.getDefault().register(this);
        initAdapter();
        initListeners();
        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderChange(OrderChangeEvent object) {
        // Only marks the list stale. The next visible moment does the reload.
        needsReload = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // May be called before onCreateView, when adapter is still null. needsReload is cleared
        // before loading, so repeated hints do not start duplicate requests.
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
        // Handles returning to an already visible page, where no new visibility hint arrives.
        // adapter exists by now because onResume follows onCreateView.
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
     * Sends only the page number. Unlike the after-sale list, there is no status or order filter.
     */
    private void loadList() {
        LinkedHashMap hashMap = new LinkedHashMap<>();
        hashMap.put("page", page + "");
        OkGoUtil.post(url, hashMap, new DialogCallBack(mActivity) {
            @Override
            public void mySuccess(String response) {
                // A response that arrives after onDestroyView finds the bound views null and is
                // ignored.
                if (srAfterSalePlan == null) return;
                srAfterSalePlan.s(false);
                needsReload = false;
                srAfterSalePlan.g();
                srAfterSalePlan.h();
                Logger.e("售后进度列表数据: " + response);
                // The parsed list is assumed to be non-null. An empty list is treated as the end
                // of the data.
                planBean = gson.fromJson(response, AfterSalePlanBean.class);
                if (planBean.getList().size() > 0) {
                    relativeNoData.setVisibility(View.GONE);
                    items.addAll(planBean.getList());
                } else {
                    // The no-data view is shown only for an empty first page. An empty later page
                    // keeps the rows already loaded.
                    if (page == 1) {
                        relativeNoData.setVisibility(View.VISIBLE);
                    }
                    srAfterSalePlan.i();
                }
                // The whole accumulated list is handed over each time. After page 3 it holds the
                // rows of pages 1 to 3.
                adapter.setNewData(items);
            }

            @Override
            public void myFailure(String error) {
                // Rolls back the page that failed, so the next load-more repeats it. If page 2
                // fails, page returns to 1, and the next load-more asks for 2 again. This runs
                // before the view check so the counter stays consistent.
                if (page > 1) {
                    page--;
                }
                if (srAfterSalePlan == null) return;
                srAfterSalePlan.g();
                srAfterSalePlan.h();
                // The no-data view appears only when nothing has loaded. Earlier pages remain
                // after a later page fails.
                if (items.isEmpty()) {
                    relativeNoData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void againRequest() {
                // Retries using the current page value, which is the page that just failed.
                loadList();
            }
        });
    }

    private void initListeners() {
        // Only the details view inside a row reacts to clicks. position indexes items, the same
        // list the adapter shows.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_afterSalePlan_lookDetails_item) {
                    // Youpin entries add type "bestitem". The entry's ret_id is passed in both
                    // cases.
                    if (youpinOrder){
                        startActivity(new Intent(mActivity, AfterSaleResultActivity.class).putExtra("type","bestitem")
                        .putExtra("ret_id", items.get(position).getRet_id()));
                    }else {
                        startActivity(new Intent(mActivity, AfterSaleResultActivity.class).putExtra("ret_id",
                                items.get(position).getRet_id()));
                    }
                }
            }
        });
        //刷新
        srAfterSalePlan.a(new d() {
            @Override
            public void b(@NonNull com.scwang.smartrefresh.layout.a.j refreshLayout) {
                // Empties the rows and notifies the adapter before reloading, so old entries
                // disappear at once. The page restarts at 1.
                items.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                loadList();
            }
        });
        //加载
        srAfterSalePlan.a(new b_2() {
            @Override
            public void a(@NonNull com.scwang.smartrefresh.layout.a.j refreshLayout) {
                // Raises the page before the request. A failure rolls it back in myFailure.
                page++;
                loadList();
            }
        });
    }

    private void initAdapter() {
        // Wraps the items list that loadList appends to.
        adapter = new AfterSalePlanAdapter(items);
        recyclerAfterSalePlan.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerAfterSalePlan.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        // Unbinding nulls the views that in-flight callbacks check for. Unregistering stops events
        // reaching a fragment without a view.
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }
}
