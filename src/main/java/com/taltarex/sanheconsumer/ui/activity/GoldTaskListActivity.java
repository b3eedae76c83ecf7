/*
 * Runs a browse-for-gold task: it lists the task's goods in a paged two-column grid and counts
 * down how long the user must keep browsing. When the countdown ends, it asks the server to pay
 * the reward. loadTaskList appends into goodsList, which the adapter shares, and the first
 * successful load also starts the timer from the server's task time. On reward success it
 * broadcasts a task-over event. If the server names a further task, it offers to relaunch this
 * activity with that id. Refresh resets page to 1 and clears the list, while load-more increments
 * page and undoes the increment on failure.
 */
package com.taltarex.sanheconsumer.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.c.b_2;
import com.scwang.smartrefresh.layout.c.d;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.adapter.GoldTaskListAdapter;
import com.taltarex.sanheconsumer.base.DialogCallBack;
import com.taltarex.sanheconsumer.base.OkGoUtil;
import com.taltarex.sanheconsumer.base.TransparencyBarActivity;
import com.taltarex.sanheconsumer.bean.GoldTaskListBean;
import com.taltarex.sanheconsumer.bean.GoldTaskOverBean;
import com.taltarex.sanheconsumer.bean.GoldTaskOverEvent;
import com.taltarex.sanheconsumer.utils.PublicMethodUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GoldTaskListActivity extends TransparencyBarActivity {


    @BindView(R.id.relative_topRed_cancel)
    RelativeLayout relativeTopRedCancel;
    @BindView(R.id.tv_topRed_title)
    TextView tvTopRedTitle;
    @BindView(R.id.recycler_goldTaskList)
    RecyclerView recyclerGoldTaskList;
    @BindView(R.id.sr_goldTaskList)
    SmartRefreshLayout srGoldTaskList;
    @BindView(R.id.tv_goldTaskList_time)
    TextView tvGoldTaskListTime;
    @BindView(R.id.relative_noData)
    RelativeLayout relativeNoData;

    private String taskId;  //金币任务id
    /**
     * The same list instance is given to the adapter and appended to on every page load, so
     * clearing it empties the grid.
     */
    private List<GoldTaskListBean.InfoBean.GoodsListBean> goodsList = new ArrayList<>();
    private GoldTaskListAdapter taskAdapter;
    private Gson gson = new Gson();
    /**
     * One-based page number, starting at 1 and raised by each load-more.
     */
    private int page = 1;
    private CountDownTimer countDownTimer;
    /**
     * Last parsed response, so only the latest page's data is kept here.
     */
    private GoldTaskListBean taskBean;
    /**
     * Counts countdown starts; only a success while it is 0 starts the timer, so refreshes and
     * later pages never restart it.
     */
    private int timerStarted = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gold_task_list);
        ButterKnife.bind(this);
        tvTopRedTitle.setText("金币任务");
        taskId = getIntent().getStringExtra("taskId");
        // Reset before the first load so the countdown starts once per activity instance.
        timerStarted = 0;

        // The adapter must exist before setupListeners attaches its child-click listener and
        // before the first load calls setNewData.
        setupRecycler();
        setupListeners();

        loadTaskList();
    }

    private void loadTaskList() {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("page", page + "");
        params.put("id", taskId);

        OkGoUtil.post("/goldtask/getGoldtaskInfo", params, new DialogCallBack() {
            @Override
            public void mySuccess(String result) {

                // These two calls run on both success and failure, before any parsing.
                srGoldTaskList.g();
                srGoldTaskList.h();

                Logger.e("金币任务列表接口数据: " + result);

                taskBean = gson.fromJson(result, GoldTaskListBean.class);

                // A non-empty page is appended. An empty page shows the no-data view only when it
                // is page 1, so earlier goods stay visible when a later page comes back empty.
                if (taskBean.getInfo().getGoodsList().size() > 0) {
                    relativeNoData.setVisibility(View.GONE);
                    goodsList.addAll(taskBean.getInfo().getGoodsList());
                } else {
                    if (page == 1) {
                        relativeNoData.setVisibility(View.VISIBLE);
                    }
                    srGoldTaskList.i();
                }

                // Passes the accumulated list, so the grid shows every page loaded so far.
                taskAdapter.setNewData(goodsList);

                if (timerStarted == 0) {
                    // task_time is in seconds and must parse as an integer, or valueOf throws. For
                    // example, "30" gives a 30000 ms countdown.
                    startCountDown(Integer.valueOf(taskBean.getInfo().getTask_time()) * 1000);
                    timerStarted++;
                }
            }

            @Override
            public void myFailure(String result) {
                srGoldTaskList.g();
                srGoldTaskList.h();
                // Undoes the load-more increment so the next attempt asks for the same page; page
                // never drops below 1.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void againRequest() {
                loadTaskList();
            }
        });
    }


    /**
     * Cancels any running timer first so at most one countdown exists, then ticks every 1000 ms
     * for the given duration.
     */
    private void startCountDown(final long time) {
        cancelCountDown();
        countDownTimer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates; for example, 29600 ms left is shown as 29.
                int seconds = (int) (millisUntilFinished / 1000);
                tvGoldTaskListTime.setText("再浏览" + seconds + "秒");
            }

            @Override
            public void onFinish() {
                Logger.e("倒计时结束----");
                // Clears the finished timer reference before claiming, so a later onDestroy finds
                // nothing to cancel.
                cancelCountDown();
                claimReward();//完成浏览任务
            }
        };
        countDownTimer.start();
    }


    /**
     * Reports the browse task for taskId as done; the response lists any further tasks.
     */
    private void claimReward() {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("task_id", taskId);

        OkGoUtil.post("/goldtask/setReward", params, new DialogCallBack() {
            @Override
            public void mySuccess(String result) {
                EventBus.getDefault().post(new GoldTaskOverEvent());

                tvGoldTaskListTime.setText("金币已发放");

                Logger.e("完成浏览任务接口数据: " + result);
                final GoldTaskOverBean taskOverBean = gson.fromJson(result, GoldTaskOverBean.class);
                // With at least one further task, the user may jump to it: the first entry's
                // act_id becomes the new taskId and this screen finishes. With none, a plain
                // notice is shown.
                if (taskOverBean.getList().size() > 0) {
                    PublicMethodUtils.showSureDialog(GoldTaskListActivity.this, "当前金币任务已完成,是否跳转下一个任务?", new PublicMethodUtils.SureDialog() {
                        @Override
                        public void sureDialog() {
                            startActivity(new Intent(GoldTaskListActivity.this, GoldTaskListActivity.class)
                                    .putExtra("taskId", taskOverBean.getList().get(0).getAct_id()));
                            finish();
                        }
                    });
                } else {
                    PublicMethodUtils.showNoCallDialog(GoldTaskListActivity.this, "今日金币任务已全部完成,明日再来吧");
                }
            }

            @Override
            public void myFailure(String result) {

            }

            @Override
            public void againRequest() {
                claimReward();
            }
        });
    }

    private void setupListeners() {
        taskAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Child clicks are told apart by view id, and position indexes goodsList directly.
                switch (view.getId()) {

                    case R.id.iv_goldTaskList_call_item:  //呼叫服务
                        PublicMethodUtils.relationSubstService((GoldTaskListActivity.this));
                        break;
                    case R.id.iv_goldTaskList_addBuy_item:  //加入购物车
                        // Always adds a quantity of one.
                        addToCart(goodsList.get(position).getGoods_id(), "1");
                        break;
                    case R.id.linear_goldTaskList_parent_item:  //item点击
                        startActivity(new Intent(mContext, ShopDetailsActivity.class)
                                .putExtra("goods_id", goodsList.get(position).getGoods_id()));
                        break;
                }
            }
        });

        srGoldTaskList.a(new d() {
            @Override
            public void b(@NonNull com.scwang.smartrefresh.layout.a.j refreshLayout) {
                // Clearing the shared list and notifying first empties the grid before page 1 is
                // requested again.
                goodsList.clear();
                taskAdapter.notifyDataSetChanged();
                page = 1;
                loadTaskList();
            }
        });

        srGoldTaskList.a(new b_2() {
            @Override
            public void a(@NonNull com.scwang.smartrefresh.layout.a.j refreshLayout) {
                // Asks for the next page; if the request fails, myFailure steps page back.
                page++;
                loadTaskList();
            }
        });

        relativeTopRedCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void addToCart(final String id, final String num) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("id", id);
        params.put("goods_number", num);
        // cart_type is sent as "0" for every add from this screen.
        params.put("cart_type", "0");

        OkGoUtil.post("/Cart/addToCart", params, new DialogCallBack(this) {
            @Override
            public void mySuccess(String result) {
                Logger.e("加入购物车接口数据: " + result);
                ToastUtils.show("加入购物车成功");
                // Fetches the cart count again, but the returned count is not used here.
                PublicMethodUtils.getBuyCarCount(new PublicMethodUtils.BuyCarCountCallBack() {
                    @Override
                    public void buyCarCountCallBack(String buyCarCount) {
                    }
                });
            }

            @Override
            public void myFailure(String result) {
            }

            @Override
            public void againRequest() {
                // Retry resends the same goods id and quantity.
                addToCart(id, num);
            }
        });
    }

    private void setupRecycler() {
        taskAdapter = new GoldTaskListAdapter(goodsList);
        // The header is inflated without a parent and added before the adapter is attached to the
        // list.
        View view = LayoutInflater.from(this).inflate(R.layout.headview_gold_task_list, null);
        taskAdapter.addHeaderView(view);
        // Lays the goods out two per row.
        recyclerGoldTaskList.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerGoldTaskList.setAdapter(taskAdapter);
    }


    /**
     * Does nothing when no timer exists; otherwise it stops the timer and clears the reference so
     * a later start creates a new one.
     */
    public void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so claimReward cannot fire after the activity is destroyed.
        cancelCountDown();
    }

}
