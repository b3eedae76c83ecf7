/*
 * This screen shows a paged list of gold conversion records. loadRecords posts the current page
 * number to /goldtask/getOrderList, parses the reply with Gson and appends its entries to the
 * records list that backs the adapter. Two listeners on the refresh layout drive paging: one
 * clears the list and reloads page 1, the other advances page and loads the next page. A failed
 * request rolls page back, and an empty first page reveals the no-data view.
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
import com.taltarex.sanheconsumer.adapter.GoldConvertRecordAdapter;
import com.taltarex.sanheconsumer.base.DialogCallBack;
import com.taltarex.sanheconsumer.base.OkGoUtil;
import com.taltarex.sanheconsumer.base.TransparencyBarActivity;
import com.taltarex.sanheconsumer.bean.GoldConvertRecordBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class GoldConvertRecordActivity extends TransparencyBarActivity {

    @BindView(R.id.relative_topRed_cancel)
    RelativeLayout relativeTopRedCancel;
    @BindView(R.id.tv_topRed_title)
    TextView tvTopRedTitle;
    @BindView(R.id.recycler_goldConvertRecord)
    RecyclerView recyclerGoldConvertRecord;
    @BindView(R.id.relative_noData)
    RelativeLayout relativeNoData;
    @BindView(R.id.sr_goldConvertRecord)
    SmartRefreshLayout srGoldConvertRecord;

    /**
     * This holds the most recently parsed response; only its list is used.
     */
    private GoldConvertRecordBean recordBean;
    /**
     * This same list instance is passed to the adapter at construction and to every setNewData
     * call. Clearing it or appending to it therefore changes what the list displays.
     */
    private List<GoldConvertRecordBean.ListBean> records = new ArrayList<>();
    private GoldConvertRecordAdapter recordAdapter;
    private Gson gson = new Gson();
    /**
     * This is the 1-based number of the page requested next. The listeners change it, and
     * myFailure rolls it back.
     */
    private int page = 1;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gold_convert_record);
        ButterKnife.bind(this);
        tvTopRedTitle.setText("兑换记录");
        // The adapter must exist before the listeners are set and the first load starts, because
        // both use recordAdapter.
        initRecyclerView();
        setListeners();
        loadRecords();
    }

    private void loadRecords() {
        final LinkedHashMap map = new LinkedHashMap();
        // The page number is sent as a string, for example "2".
        map.put("page", "" + page);
        OkGoUtil.post("/goldtask/getOrderList", map, new DialogCallBack() {
            @Override
            public void mySuccess(String s) {
                srGoldConvertRecord.g();
                srGoldConvertRecord.h();
                Logger.e("兑换记录接口数据:" + s);
                recordBean = gson.fromJson(s, GoldConvertRecordBean.class);
                if (recordBean.getList().size() > 0) {
                    relativeNoData.setVisibility(View.GONE);
                    // New entries are appended after the existing ones, so page 2's rows follow
                    // page 1's rows.
                    records.addAll(recordBean.getList());
                } else {
                    // The empty placeholder appears only for page 1. An empty later page keeps the
                    // rows already shown.
                    if (page == 1) {
                        relativeNoData.setVisibility(View.VISIBLE);
                    }
                    //没有更多数据
                    srGoldConvertRecord.i();
                }
                recordAdapter.setNewData(records);
            }

            @Override
            public void myFailure(String s) {
                srGoldConvertRecord.g();
                srGoldConvertRecord.h();
                // Rolling page back means the next load-more asks for the same page again. For
                // example, if page 3 fails, page becomes 2 and the next attempt requests 3. Page 1
                // is never decremented.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void againRequest() {
                // A retry reuses the current value of page.
                loadRecords();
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
        srGoldConvertRecord.a(new d() {
            @Override
            public void b(@NonNull com.scwang.smartrefresh.layout.a.j refreshLayout) {
                //下拉刷新,清空数据和页码,重新加载第一页数据
                records.clear();
                // The adapter is notified right away, so the list empties before the reload's
                // reply arrives.
                recordAdapter.notifyDataSetChanged();
                page = 1;
                loadRecords();
            }
        });
        srGoldConvertRecord.a(new b_2() {
            @Override
            public void a(@NonNull com.scwang.smartrefresh.layout.a.j refreshLayout) {
                // The page number is incremented before loading; myFailure undoes this if the
                // request fails.
                page++;
                loadRecords();
            }
        });
    }

    private void initRecyclerView() {
        // The adapter gets the shared records list, which is filled later by loadRecords.
        recordAdapter = new GoldConvertRecordAdapter(records);
        recyclerGoldConvertRecord.setLayoutManager(new LinearLayoutManager(this));
        recyclerGoldConvertRecord.setAdapter(recordAdapter);
    }
}
