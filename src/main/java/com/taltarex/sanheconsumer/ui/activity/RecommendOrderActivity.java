/*
 * Shows a paged list of orders fetched from the "/User/affiliate" endpoint, which receives a page
 * form parameter, in a RecyclerView whose adapter shares the orderList field. onCreate binds the
 * views, builds the adapter, registers the listeners and requests page 1. Every successful
 * response appends its rows to orderList and hands the list back to the adapter. Two listeners on
 * the SmartRefreshLayout call loadOrders: one first clears the list and restarts at page 1, the
 * other first adds one to page. The page counter is shared state that failures roll back and that
 * the empty-state check reads.
 */
package com.taltarex.sanheconsumer.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.c.b_2;
import com.scwang.smartrefresh.layout.c.d;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.adapter.RecommendOrderAdapter;
import com.taltarex.sanheconsumer.base.DialogCallBack;
import com.taltarex.sanheconsumer.base.OkGoUtil;
import com.taltarex.sanheconsumer.base.TransparencyBarActivity;
import com.taltarex.sanheconsumer.bean.RecommendOrderBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 推荐订单列表页
 * */
public class RecommendOrderActivity extends TransparencyBarActivity {
    @BindView(R.id.relative_topRed_cancel)
    RelativeLayout relativeTopRedCancel;
    @BindView(R.id.tv_topRed_title)
    TextView tvTopRedTitle;
    @BindView(R.id.recycler_recommendOrder)
    RecyclerView recyclerRecommendOrder;
    @BindView(R.id.relative_noData)
    RelativeLayout relativeNoData;
    @BindView(R.id.sr_recommendOrder)
    SmartRefreshLayout srRecommendOrder;

    /**
     * Built over orderList in initRecyclerView, so it must exist before any response arrives.
     */
    private RecommendOrderAdapter adapter;
    private RecommendOrderBean recommendBean;
    /**
     * The one list the adapter is given; the callbacks and listeners change it in place and never
     * replace it.
     */
    private List<RecommendOrderBean.ListBean> orderList = new ArrayList<>();
    /**
     * 1-based number of the page most recently requested.
     */
    private int page = 1;
    private Gson gson = new Gson();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend_order);
        ButterKnife.bind(this);
        tvTopRedTitle.setText(getIntent().getStringExtra("activity_title"));

        // The adapter is created first because the success callback and the restart listener both
        // use it.
        initRecyclerView();
        initListeners();
        loadOrders();
    }

    private void loadOrders() {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("page", "" + page);
        // againRequest repeats the call with whatever value page holds at that moment.
        OkGoUtil.post("/User/affiliate", params, new DialogCallBack(this) {
            @Override
            public void myFailure(String error) {
                srRecommendOrder.g();
                srRecommendOrder.h();
                // Steps page back so the next advance asks for the failed page again; e.g. if page
                // 3 fails, page returns to 2 and the next increment requests 3.
                if (page > 1) {
                    page--;
                }
                // The empty panel appears only when nothing has loaded yet, so a failed later page
                // keeps the existing rows visible.
                if (orderList.isEmpty()) {
                    relativeNoData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void mySuccess(String result) {
                srRecommendOrder.g();
                srRecommendOrder.h();
                Logger.e("推荐订单接口数据: " + result, new Object[0]);
                recommendBean = gson.fromJson(result, RecommendOrderBean.class);
                // A non-empty page appends its rows after the earlier pages. An empty page shows
                // the panel only when it is page 1, because an empty later page leaves earlier
                // rows on screen.
                if (recommendBean.getList().size() > 0) {
                    relativeNoData.setVisibility(View.GONE);
                    orderList.addAll(recommendBean.getList());
                } else {
                    if (page == 1) {
                        relativeNoData.setVisibility(View.VISIBLE);
                    }
                    srRecommendOrder.i();
                }

                adapter.setNewData(orderList);
            }

            @Override
            public void againRequest() {
                loadOrders();
            }
        });
    }

    private void initListeners() {
        relativeTopRedCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        srRecommendOrder.a(new d() {
            @Override
            public void b(@NonNull com.scwang.smartrefresh.layout.a.j refreshLayout) {
                // Clears and notifies before the request so stale rows disappear at once, then
                // restarts numbering from page 1.
                orderList.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                loadOrders();
            }
        });
        srRecommendOrder.a(new b_2() {
            @Override
            public void a(@NonNull com.scwang.smartrefresh.layout.a.j refreshLayout) {
                page++;
                loadOrders();
            }
        });
    }

    private void initRecyclerView() {
        adapter = new RecommendOrderAdapter(orderList);
        recyclerRecommendOrder.setLayoutManager(new LinearLayoutManager(this));
        recyclerRecommendOrder.setAdapter(adapter);
    }
}
