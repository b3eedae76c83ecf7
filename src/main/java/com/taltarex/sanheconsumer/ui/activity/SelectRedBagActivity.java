/*
 * Shows a red-packet picker screen. onCreate sets the layout, binds the views and sets the title,
 * then builds the adapter before attaching listeners. bindListeners registers on the adapter that
 * initAdapter creates, so the order matters. The backing list starts empty and no code in this
 * class adds to it. Tapping a row's select button only shows a toast, while the top cancel area
 * and the header's no-use button close the screen without setting a result.
 */
package com.taltarex.sanheconsumer.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.adapter.SelectRedBagAdapter;
import com.taltarex.sanheconsumer.base.TransparencyBarActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择红包页面
 */
public class SelectRedBagActivity extends TransparencyBarActivity {

//    上部分取消,中间文字,下部分列表
    @BindView(R.id.relative_topRed_cancel)
    RelativeLayout relativeTopRedCancel;
    @BindView(R.id.tv_topRed_title)
    TextView tvTopRedTitle;
    @BindView(R.id.recycler_selectRedBag)
    RecyclerView recyclerSelectRedBag;

    private SelectRedBagAdapter adapter;
    /**
     * Handed to the adapter as its data list and never filled in this class.
     */
    private List<String> redBagList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_redbag);
        ButterKnife.bind(this);
        tvTopRedTitle.setText("选择红包");
        // Must run before bindListeners, which calls a method on the adapter field set here and
        // would hit a null adapter otherwise.
        initAdapter();
        bindListeners();
    }

    private void bindListeners() {
        // Only the select button's id is handled; child clicks with any other id fall through the
        // switch and do nothing.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.tv_selectRedBag_select_item:
//                        选择当前列表的红包
                        ToastUtils.show("即将开放");
                        break;
                }
            }
        });
        relativeTopRedCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initAdapter() {
        adapter = new SelectRedBagAdapter(redBagList);
        // The header's no-use button just finishes, so the caller receives the default canceled
        // result with no data.
        View view = LayoutInflater.from(this).inflate(R.layout.headview_select_redbag, null);
        View tvNoUse = view.findViewById(R.id.tv_selectRedBag_noUse_headView);
        tvNoUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter.addHeaderView(view);
        recyclerSelectRedBag.setLayoutManager(new LinearLayoutManager(this));
        recyclerSelectRedBag.setAdapter(adapter);
    }
}
