/*
 * This screen shows a paged list of gold transaction details. loadDetails posts the current page
 * number to /goldtask/getGoldLogList, parses the reply with Gson and appends its entries to the
 * details list that backs the adapter. Two listeners on the refresh layout drive paging: one
 * clears the list and reloads page 1, the other advances page and loads more. A failed request
 * rolls page back, and an empty first page reveals the no-data view.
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
import com.taltarex.sanheconsumer.adapter.GoldDetailsAdapter;
import com.taltarex.sanheconsumer.base.DialogCallBack;
import com.taltarex.sanheconsumer.base.OkGoUtil;
import com.taltarex.sanheconsumer.base.TransparencyBarActivity;
import com.taltarex.sanheconsumer.bean.GoldDetailsBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class GoldDetailsActivity extends TransparencyBarActivity {

    @BindView(R.id.relative_topRed_cancel)
    RelativeLayout relativeTopRedCancel;
    @BindView(R.id.tv_topRed_title)
    TextView tvTopRedTitle;
    @BindView(R.id.recycler_goldDetails)
    RecyclerView recyclerGoldDetails;
    @BindView(R.id.relative_noData)
    RelativeLayout relativeNoData;
    @BindView(R.id.sr_goldDetails)
    SmartRefreshLayout srGoldDetails;

    /**
     * This holds the most recently parsed response; only its list is read.
     */
    private GoldDetailsBean detailsBean;
    /**
     * This same list instance is passed to the adapter and to every setNewData call, so changes to
     * it are what the list displays.
     */
    private List<GoldDetailsBean.ListBean> details = new ArrayList<>();
    private GoldDetailsAdapter detailsAdapter;
    private Gson gson = new Gson();
    /**
     * This is the 1-based page requested next. It is changed by the listeners and rolled back on
     * failure.
     */
    private int page = 1;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gold_details);
        ButterKnife.bind(this);
        tvTopRedTitle.setText("金币明细");
        // The adapter has to exist before the listeners and the first load run, since both use
        // detailsAdapter.
        initRecyclerView();
        setListeners();
        loadDetails();
    }

    private void loadDetails() {
        final LinkedHashMap map = new LinkedHashMap();
        map.put("page", "" + page);
        OkGoUtil.post("/goldtask/getGoldLogList", map, new DialogCallBack() {
            @Override
            public void mySuccess(String s) {
                srGoldDetails.g();
                srGoldDetails.h();
                Logger.e("金币明细接口数据:" + s);
                detailsBean = gson.fromJson(s, GoldDetailsBean.class);
                if (detailsBean.getList().size() > 0) {
                    relativeNoData.setVisibility(View.GONE);
                    // Entries are appended, so later pages follow earlier ones in the list.
                    details.addAll(detailsBean.getList());
                } else {
                    // The placeholder is shown only when the first page is empty. An empty later
                    // page leaves the existing rows in place.
                    if (page == 1) {
                        relativeNoData.setVisibility(View.VISIBLE);
                    }
                    //没有更多数据
                    srGoldDetails.i();
                }
                detailsAdapter.setNewData(details);
            }

            @Override
            public void myFailure(String s) {
                srGoldDetails.g();
                srGoldDetails.h();
                // This undoes the load-more increment so the next attempt requests the same page.
                // For example, a failed page 4 sets page back to 3.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void againRequest() {
                // A retry reuses the current value of page.
                loadDetails();
            }
        });
    }

    private void setListeners() {
        //返回按钮
        relativeTopRedCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        srGoldDetails.a(new d() {
            @Override
            public void b(@NonNull com.scwang.smartrefresh.layout.a.j refreshLayout) {
                //下拉刷新,清空数据和页码,重新加载第一页数据
                details.clear();
                // The adapter is notified immediately, so the list appears empty while page 1
                // reloads.
                detailsAdapter.notifyDataSetChanged();
                page = 1;
                loadDetails();
            }
        });
        srGoldDetails.a(new b_2() {
            @Override
            public void a(@NonNull com.scwang.smartrefresh.layout.a.j refreshLayout) {
                // The page is incremented before the request; myFailure reverts it if the request
                // fails.
                page++;
                loadDetails();
            }
        });
    }

    private void initRecyclerView() {
        // The adapter wraps the shared details list, which starts empty.
        detailsAdapter = new GoldDetailsAdapter(details);
        recyclerGoldDetails.setLayoutManager(new LinearLayoutManager(this));
        recyclerGoldDetails.setAdapter(detailsAdapter);
    }
}
