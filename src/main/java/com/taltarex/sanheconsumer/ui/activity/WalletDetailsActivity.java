/*
 * A paged list of balance changes with pull-to-refresh and load-more. page and listData are shared
 * by the request and the two refresh callbacks. Each request posts listtype and the current page,
 * and a non-empty response appends its entries to listData, which is also the adapter's list.
 * Refresh clears the rows and goes back to page 1. Load-more advances page before it requests, and
 * a failed request moves page back so the same page is fetched again.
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
import com.taltarex.sanheconsumer.adapter.WalletDetailsAdapter;
import com.taltarex.sanheconsumer.base.DialogCallBack;
import com.taltarex.sanheconsumer.base.OkGoUtil;
import com.taltarex.sanheconsumer.base.TransparencyBarActivity;
import com.taltarex.sanheconsumer.bean.WalletDetailsBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 钱包余额明细
 */

public class WalletDetailsActivity extends TransparencyBarActivity {

    @BindView(R.id.relative_topRed_cancel)
    RelativeLayout relativeTopRedCancel;
    @BindView(R.id.tv_topRed_title)
    TextView tvTopRedTitle;

    @BindView(R.id.sr_walletDetails)
    SmartRefreshLayout srWalletDetails;
    @BindView(R.id.recycler_walletDetails)
    RecyclerView recyclerWalletDetails;
    @BindView(R.id.relative_noData)
    RelativeLayout relativeNoData;

    private WalletDetailsAdapter adapter;

    /**
     * Holds the rows of every page loaded so far; the adapter is built over this same list.
     */
    private List<WalletDetailsBean.ListBean> listData = new ArrayList<>();
    /**
     * Holds the last parsed response; only its list is read.
     */
    private WalletDetailsBean details;
    /**
     * One-based page number, sent to the server as a string.
     */
    private int page = 1;
    /**
     * A single Gson instance is reused for every page response.
     */
    private Gson gson = new Gson();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_details);
        ButterKnife.bind(this);
        tvTopRedTitle.setText("余额明细");
        initRecyclerView();
        setupListeners();
        // Must follow initRecyclerView and setupListeners, since the response handler uses the
        // adapter.
        loadDetails();
    }

    private void loadDetails() {
        Map<String, Object> params = new LinkedHashMap<>();
        // Both values are sent as strings.
        params.put("listtype", "0");
        params.put("page", page + "");
        OkGoUtil.post("/User/getIntegralList", params, new DialogCallBack(this) {
            @Override
            public void mySuccess(String response) {
                srWalletDetails.g();
                srWalletDetails.h();
                Logger.e("资金明细数据: " + response);
                details = gson.fromJson(response, WalletDetailsBean.class);
                // A non-empty page is appended, so rows from earlier pages stay in the list.
                if (details.getList().size() > 0) {
                    relativeNoData.setVisibility(View.GONE);
                    listData.addAll(details.getList());
                } else {
                    // The no-data panel appears only for an empty first page; for example, an
                    // empty page 3 after two full pages keeps those rows visible.
                    if (page == 1)
                        relativeNoData.setVisibility(View.VISIBLE);
                    srWalletDetails.i();
                }
                // Runs in both branches, so the adapter always shows the accumulated list.
                adapter.setNewData(listData);
            }

            @Override
            public void myFailure(String s) {
                srWalletDetails.g();
                srWalletDetails.h();
                // Undoes the load-more advance: if page went from 2 to 3 and the request fails,
                // page returns to 2 and the next load-more asks for 3 again. Page 1 is never
                // decremented.
                if (page > 1)
                    --page;
                // The panel is shown only when no rows at all have been loaded, so a failed
                // load-more keeps the existing list.
                if (listData.isEmpty())
                    relativeNoData.setVisibility(View.VISIBLE);
            }

            @Override
            public void againRequest() {
                loadDetails();
            }
        });
    }

    private void setupListeners() {
        relativeTopRedCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        srWalletDetails.a(new d() {
            @Override
            public void b(@NonNull com.scwang.smartrefresh.layout.a.j refreshlayout) {
                // Clears the rows and resets to page 1 before reloading, so the response replaces
                // the list instead of extending it.
                listData.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                loadDetails();
            }
        });
        srWalletDetails.a(new b_2() {
            @Override
            public void a(@NonNull com.scwang.smartrefresh.layout.a.j refreshlayout) {
                // Advanced before the request; a failed request steps it back so the same page is
                // asked for again.
                ++page;
                loadDetails();
            }
        });
    }

    /**
     * The adapter shares listData, so the appends and clears made by the request and refresh code
     * act on its rows directly.
     */
    private void initRecyclerView() {
        adapter = new WalletDetailsAdapter(listData);
        recyclerWalletDetails.setLayoutManager(new LinearLayoutManager(this));
        recyclerWalletDetails.setAdapter(adapter);
    }
}
