/*
 * Loads a list of comment entries, narrowed to one order when a non-empty "order_id" is passed,
 * and opens the publish screen for a chosen row. onCreate chooses the list endpoint from the
 * "type" extra, registers with EventBus, builds the adapter, wires the listeners and loads. An
 * OrderChangeEvent only sets a flag, and the reload happens on the next onResume, so events that
 * arrive while another screen is in front cause one refresh on return. Pulling the refresh layout
 * also reloads, and the EventBus registration is removed in onDestroy.
 */
package com.taltarex.sanheconsumer.ui.activity;

import android.content.Intent;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.c.d;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.adapter.EvaluateListAdapter;
import com.taltarex.sanheconsumer.base.DialogCallBack;
import com.taltarex.sanheconsumer.base.OkGoUtil;
import com.taltarex.sanheconsumer.base.TransparencyBarActivity;
import com.taltarex.sanheconsumer.bean.CommentListBean;
import com.taltarex.sanheconsumer.bean.OrderChangeEvent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 评价列表画面
 */

public class EvaluateListActivity extends TransparencyBarActivity {

    @BindView(R.id.relative_topRed_cancel)
    RelativeLayout relativeTopRedCancel;
    @BindView(R.id.tv_topRed_title)
    TextView tvTopRedTitle;
    @BindView(R.id.recycler_evaluateList)
    RecyclerView recyclerEvaluateList;
    @BindView(R.id.relative_noData)
    RelativeLayout relativeNoData;
    @BindView(R.id.sr_evaluateList)
    SmartRefreshLayout srEvaluateList;
    private List<CommentListBean.ListBean> comments = new ArrayList<>();
    private EvaluateListAdapter adapter;
    /**
     * Set by OrderChangeEvent and consumed in onResume, so several events before one resume
     * produce a single reload.
     */
    private boolean orderChanged = false;//订单是否有改变
    private boolean isBestItem = false;
    private String listPath;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate_list);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        // Only the exact value "bestitem" selects the Youpinorder list endpoint and makes the
        // publish screen receive the same "type" extra.
        if (getIntent().getStringExtra("type") != null && getIntent().getStringExtra("type").length() > 0 &&
                getIntent().getStringExtra("type").equals("bestitem")) {
            isBestItem = true;
            listPath = "/Youpinorder/getCommentList";
        } else {
            isBestItem = false;
            listPath = "/User/getCommentList";
        }

        tvTopRedTitle.setText("评价列表");

        initRecycler();
        initListeners();
        loadComments();
    }

    /**
     * Delivered on the main thread, the same thread on which onResume reads the flag, so the write
     * and the read do not race.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderChange(OrderChangeEvent event){
        orderChanged = true;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The flag is reset before loading, so an event arriving during the request schedules
        // another reload on the next resume.
        if (orderChanged){
            orderChanged = false;
            loadComments();
        }
    }

    /**
     * order_id is added only when non-empty; without it the request carries no parameters.
     */
    private void loadComments() {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        if (getIntent().getStringExtra("order_id") != null && getIntent().getStringExtra("order_id").length() > 0)
            params.put("order_id", getIntent().getStringExtra("order_id"));//订单ID
        OkGoUtil.post(listPath, params, new DialogCallBack(EvaluateListActivity.this) {
            @Override
            public void mySuccess(String response) {
                srEvaluateList.g();
                Logger.e("可评价列表接口数据: "+response);
                CommentListBean commentListBean = new Gson().fromJson(response,CommentListBean.class);
                // Both branches replace comments and the adapter data with the server list, so an
                // empty result also clears the old rows; only the no-data view differs.
                if (commentListBean.getList().size() > 0){
                    relativeNoData.setVisibility(View.GONE);
                    comments = commentListBean.getList();
                    adapter.setNewData(comments);
                } else {
                    relativeNoData.setVisibility(View.VISIBLE);
                    comments = commentListBean.getList();
                    adapter.setNewData(comments);
                }
            }

            @Override
            public void myFailure(String error) {
                // On failure the no-data view shows, but the previous rows stay in the adapter.
                srEvaluateList.g();
                relativeNoData.setVisibility(View.VISIBLE);
            }

            @Override
            public void againRequest() {
                loadComments();
            }
        });
    }

    private void initListeners() {
        relativeTopRedCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        srEvaluateList.b(false);
        // The listener passed here reloads the list through loadComments.
        srEvaluateList.a(new d() {
            @Override
            public void b(@NonNull com.scwang.smartrefresh.layout.a.j refreshlayout) {
                loadComments();
            }
        });

        // Only taps on a row's evaluate button open the publish screen; the bean at that position
        // goes out as a Serializable extra, so its class must implement Serializable or the cast
        // throws.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_evaluateList_evaluate_item) {

                    if (isBestItem) {
                        startActivity(new Intent(EvaluateListActivity.this, EvaluatePublishActivity.class).
                                putExtra("type","bestitem").
                                putExtra("commentBean", (Serializable) comments.get(position)));
                    } else {
                        startActivity(new Intent(EvaluateListActivity.this, EvaluatePublishActivity.class).
                                putExtra("commentBean", (Serializable) comments.get(position)));
                    }
                }
            }
        });
    }

    /**
     * Creates the adapter that initListeners attaches to, so it must run first.
     */
    private void initRecycler() {
        adapter = new EvaluateListAdapter(comments);
        recyclerEvaluateList.setLayoutManager(new LinearLayoutManager(this));
        recyclerEvaluateList.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the EventBus registration made in onCreate.
        EventBus.getDefault().unregister(this);
    }

}
