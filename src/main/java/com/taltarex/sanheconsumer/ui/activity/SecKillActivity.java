/*
 * Shows a flash-sale screen: a row of time-bucket tabs fetched from the server and, for the
 * selected bucket, a status line, a countdown and its goods. onCreate binds the views and
 * registers with EventBus, then creates the goods adapter before its click handler and before the
 * first load, because both use it. Each load posts to the bucket endpoint, parses the JSON with
 * Gson, selects the first bucket and rebuilds the tab adapter. Both a tab click and a load pass
 * through showTimeBucket, which swaps the goods list shared with the click handler. Reloads come
 * from the refresh layout's callback, from a countdown reaching its end, and on resume after a
 * MeDataRefreshEvent.
 */
package com.taltarex.sanheconsumer.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.iwgang.countdownview.CountdownView;

import com.orhanobut.logger.Logger;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.c.d;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.adapter.SecKillAdapter;
import com.taltarex.sanheconsumer.adapter.SecKillTitleAdapter;
import com.taltarex.sanheconsumer.base.DialogCallBack;
import com.taltarex.sanheconsumer.base.OkGoUtil;
import com.taltarex.sanheconsumer.base.TransparencyBarActivity;
import com.taltarex.sanheconsumer.bean.MeDataRefreshEvent;
import com.taltarex.sanheconsumer.bean.SecKillTimeBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SecKillActivity extends TransparencyBarActivity {

    @BindView(R.id.relative_topRed_cancel)
    RelativeLayout relativeTopRedCancel;
    @BindView(R.id.tv_topRed_title)
    TextView tvTopRedTitle;
    @BindView(R.id.recycler_secKillTitle)
    RecyclerView recyclerSecKillTitle;
    @BindView(R.id.relative_secKill_noKill)
    RelativeLayout relativeSecKillNoKill;
    @BindView(R.id.sr_secKill)
    SmartRefreshLayout srSecKill;
    @BindView(R.id.tv_secKill_title)
    TextView tvSecKillTitle;
    @BindView(R.id.tv_secKill_status)
    TextView tvSecKillStatus;
    @BindView(R.id.cv_secKill)
    CountdownView cvSecKill;
    @BindView(R.id.recycler_secKillList)
    RecyclerView recyclerSecKillList;
    @BindView(R.id.relative_noData)
    RelativeLayout relativeNoData;

    private SecKillTitleAdapter titleAdapter;
    private SecKillAdapter killAdapter;

    //秒杀时间段列表
    private SecKillTimeBean timeBean;
    /**
     * Holds the buckets from the latest response; tab clicks change the select flags on these same
     * objects and index into this list by position.
     */
    private List<SecKillTimeBean.ListBean> bucketList = new ArrayList<>();
    private Gson gson = new Gson();

    /**
     * Set by the event handler and consumed in onResume, so any number of events that arrive while
     * the screen is in the background lead to a single reload when it returns.
     */
    private boolean needRefresh = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sec_kill);
        ButterKnife.bind(this);
        // Pairs with unregister in onDestroy; without that call the bus would keep a reference to
        // the finished activity.
        EventBus.getDefault().register(this);

        tvTopRedTitle.setText("秒杀活动");

        initListeners();
        initRecyclerView();
        initGoodsClick();

        //加载时间段数据
        loadTimeBuckets();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (needRefresh) {
            needRefresh = false;
            loadTimeBuckets();
        }
    }

    /**
     * Delivered on the main thread, the same thread that reads the flag in onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderChange(MeDataRefreshEvent event) {
        needRefresh = true;
    }

    private void loadTimeBuckets() {
        // Sends an empty parameter map. Each call builds a new tab adapter and selects the first
        // bucket, so a reload after a countdown or a resume drops the user's tab choice.
        OkGoUtil.post("/Seckill/getTimeBucketList", new LinkedHashMap<>(), new DialogCallBack(this) {
            @Override
            public void mySuccess(String body) {
                srSecKill.g();

                Logger.e("秒杀时段接口数据: " + body, new Object[0]);
                timeBean = gson.fromJson(body, SecKillTimeBean.class);
                if (timeBean.getList().size() > 0) {
                    relativeSecKillNoKill.setVisibility(View.GONE);

                    //标题
                    bucketList = timeBean.getList();
                    bucketList.get(0).setSelect(true);
                    showTimeBucket(bucketList.get(0));

                    titleAdapter = new SecKillTitleAdapter(bucketList);
                    // One column per bucket keeps every tab in a single row; four buckets give
                    // four columns.
                    recyclerSecKillTitle.setLayoutManager(new GridLayoutManager(SecKillActivity.this, bucketList.size()));
                    recyclerSecKillTitle.setAdapter(titleAdapter);
                    titleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // Clearing every flag first leaves exactly one tab selected; the same
                            // list is then handed back to the adapter so it redraws with the new
                            // flags.
                            for (SecKillTimeBean.ListBean bean : bucketList) {
                                bean.setSelect(false);
                            }
                            bucketList.get(position).setSelect(true);
                            titleAdapter.setNewData(bucketList);

                            showTimeBucket(bucketList.get(position));
                        }
                    });
                } else {
                    relativeSecKillNoKill.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void myFailure(String s) {
                // On failure the no-sale panel is shown, while tabs and goods from an earlier
                // successful load stay in place.
                srSecKill.g();
                relativeSecKillNoKill.setVisibility(View.VISIBLE);
            }

            @Override
            public void againRequest() {
                loadTimeBuckets();
            }
        });
    }

    private void showTimeBucket(SecKillTimeBean.ListBean listBean) {
        tvSecKillStatus.setText(listBean.getStatus().getCountdown_prefix_msg());

        // The timestamp is in seconds, so it is multiplied by 1000 before comparing with millis.
        // For example, 90 s ahead gives 90000 ms to count down. A past timestamp stops the countdown
        // of the bucket shown before at zero, and non-numeric text throws NumberFormatException.
        if (Long.valueOf(listBean.getStatus().getCountdown_timestamp())*1000 > System.currentTimeMillis()) {
            cvSecKill.a(Long.valueOf(listBean.getStatus().getCountdown_timestamp()) * 1000 - System.currentTimeMillis());
            // A new end listener is set on each call; when the countdown finishes the buckets are
            // fetched again, so status texts and countdowns come fresh from the server.
            cvSecKill.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                @Override
                public void onEnd(CountdownView cv) {
                    Logger.e("秒杀活动列表倒计时结束--", new Object[0]);
                    loadTimeBuckets();
                }
            });
        } else {
            cvSecKill.a(0);
        }

        // Both branches replace goodsList and the adapter's data together, so the position passed
        // to the goods click handler indexes the list the adapter is showing; an empty bucket gets
        // a new empty list instead of keeping the previous goods.
        if (listBean.getGoods_list().size() > 0) {
            relativeNoData.setVisibility(View.GONE);

            goodsList = listBean.getGoods_list();
            killAdapter.setNewData(goodsList);
        } else {
            relativeNoData.setVisibility(View.VISIBLE);
            goodsList = new ArrayList<>();
            killAdapter.setNewData(goodsList);
        }
    }

    private void initListeners() {
        relativeTopRedCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        srSecKill.b(false);
        // The anonymous object's b method reloads the buckets with the same request that onCreate
        // makes.
        srSecKill.a(new d() {
            @Override
            public void b(@NonNull com.scwang.smartrefresh.layout.a.j refreshLayout) {
                loadTimeBuckets();
            }
        });
    }

    private void initGoodsClick() {
        killAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen with the clicked item's id and its status day, both read
                // from goodsList at the adapter position.
                startActivity(new Intent(SecKillActivity.this, SecKillShopDetailsActivity.class)
                                .putExtra("goodsId", goodsList.get(position).getId())
                                .putExtra("day", goodsList.get(position).getStatus().getDay()));
            }
        });
    }

    /**
     * Though declared after the methods, this runs with the other field initialisers during
     * construction, before onCreate, so initRecyclerView hands the adapter a non-null list.
     */
    private List<SecKillTimeBean.ListBean.GoodsListBean> goodsList = new ArrayList<>();
    private void initRecyclerView() {
        killAdapter = new SecKillAdapter(goodsList);
        recyclerSecKillList.setLayoutManager(new LinearLayoutManager(this));
        recyclerSecKillList.setAdapter(killAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
