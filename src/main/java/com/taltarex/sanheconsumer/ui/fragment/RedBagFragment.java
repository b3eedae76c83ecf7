/*
 * Shows a list of strings in a RecyclerView inside a pull-to-refresh layout. onCreateView inflates
 * the layout and lets ButterKnife fill the annotated view fields. It then builds the adapter over
 * dataList before wiring the listeners, because the listener setup reads the adapter. The refresh
 * callback registered on srRedBag only passes 500 to srRedBag.c and does not touch dataList, and
 * the no-data layout is made visible unconditionally.
 */
package com.taltarex.sanheconsumer.ui.fragment;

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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.c.d;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.adapter.RedBagAdapter;
import com.taltarex.sanheconsumer.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * @Desc:   红包
 */

public class RedBagFragment extends BaseFragment {

    @BindView(R.id.recycler_redBag)
    RecyclerView recyclerRedBag;
    @BindView(R.id.relative_noData)
    RelativeLayout relativeNoData;
    @BindView(R.id.sr_redBag)
    SmartRefreshLayout srRedBag;
    /**
     * Holds the binding returned by ButterKnife.bind; onDestroyView releases it, which sets the
     * bound view fields back to null.
     */
    Unbinder unbinder;

    private boolean firstVisible = true;
    /**
     * Backing list handed to the adapter; it is created once and nothing shown here adds to it, so
     * it stays empty.
     */
    private List<String> dataList = new ArrayList<>();
    private RedBagAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_redbag, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Must run before initListeners, which calls adapter.setOnItemChildClickListener and would
        // hit a null adapter otherwise.
        initRecyclerView();
        initListeners();
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // firstVisible flips to false the first time the fragment becomes visible to the user;
        // later visibility changes leave it as it is.
        if (isVisibleToUser && firstVisible) {
            firstVisible = false;
        }
    }

    private void initListeners() {
        srRedBag.b(false);
        srRedBag.a(new d() {
            @Override
            public void b(@NonNull j refreshLayout) {
                srRedBag.c(500);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {

                }
            }
        });
        relativeNoData.setVisibility(View.VISIBLE);  // TODO: 没有数据显示空布局
    }

    private void initRecyclerView() {
        adapter = new RedBagAdapter(dataList);
        // The layout manager is built on mActivity, a field inherited from BaseFragment.
        recyclerRedBag.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerRedBag.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
