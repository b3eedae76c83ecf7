/*
 * Shows the gold mall home screen as one list: its header shows today's and total gold plus a
 * two-column grid of goods, and its rows are gold tasks. loadData posts to "/goldtask/index",
 * parses the reply into homeBean, fills the header through bindHead and the rows through the
 * adapter. The data is reloaded on pull to refresh, after a successful exchange, and on the next
 * onResume after a GoldTaskOverEvent arrives. initViews must run before loadData because the
 * request callback dereferences adapter and headView.
 */
package com.taltarex.sanheconsumer.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.c.d;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.adapter.GoldHomeAdapter;
import com.taltarex.sanheconsumer.adapter.GoldHomeHeadShopAdapter;
import com.taltarex.sanheconsumer.base.DialogCallBack;
import com.taltarex.sanheconsumer.base.OkGoUtil;
import com.taltarex.sanheconsumer.base.TransparencyBarActivity;
import com.taltarex.sanheconsumer.bean.GoldHomeBean;
import com.taltarex.sanheconsumer.bean.GoldTaskOverEvent;
import com.taltarex.sanheconsumer.utils.PublicMethodUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
* 金币商城首页
* */
public class GoldHomeActivity extends TransparencyBarActivity {

  @BindView(R.id.relative_goldHome_cancel) //返回
      RelativeLayout relativeGoldHomeCancel;
  @BindView(R.id.tv_goldHome_goldDetails) //金币明细
      TextView tvGoldHomeGoldDetails;
  @BindView(R.id.recycler_goldHome) //任务列表
      RecyclerView recyclerGoldHome;
  @BindView(R.id.sr_goldHome) //刷新
      SmartRefreshLayout srGoldHome;

  /**
   * Latest parsed index response; it is null until the first success, and bindHead does nothing
   * while it is null.
   */
  private GoldHomeBean homeBean;
  private GoldHomeAdapter adapter;
  /**
   * Inflated once in initViews and reused on every load, so each load overwrites the header's
   * texts and grid in place.
   */
  private View headView;
  /**
   * Replaced by the server's task list on each successful load; the row click handler reads this
   * same list by position.
   */
  private List<GoldHomeBean.GoldtaskBean> taskList = new ArrayList<>();
  /**
   * Set by the event handler and consumed in onResume, so each burst of events causes at most one
   * reload, and only when the screen is visible again.
   */
  private boolean needsRefresh = false;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_gold_home);
    // Binding must come before initViews, which uses srGoldHome and recyclerGoldHome.
    ButterKnife.bind(this);
    // Registration is paired with the unregister call in onDestroy.
    EventBus.getDefault().register(this);

    initViews();
    loadData();
  }

  /**
   * Delivered on the main thread. It only sets the flag; the reload waits until onResume.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onOrderChange(GoldTaskOverEvent event) {
    needsRefresh = true;
  }

  @Override
  protected void onResume() {
    super.onResume();
    if (needsRefresh) {
      needsRefresh = false;
      loadData();
    }
  }

  private void loadData() {
    // The index request sends no parameters.
    LinkedHashMap<String, String> map = new LinkedHashMap<>();
    OkGoUtil.post("/goldtask/index", map, new DialogCallBack() {
      @Override
      public void mySuccess(String result) {
        Logger.e("金币商城首页接口数据: " + result, new Object[0]);
        // Called on both the success and failure paths, before the reply is parsed.
        srGoldHome.g();
        homeBean = new Gson().fromJson(result, GoldHomeBean.class);
        bindHead(headView); //绑定头部View
        // Reassigning the field keeps the click handler and the adapter on the same list.
        taskList = homeBean.getGoldtask();
        adapter.setNewData(taskList); //设置数据
        // The header's no-task label is shown only when the list is empty; for example, 0 tasks
        // makes it visible and 3 tasks hides it.
        if (taskList.size() > 0) {
          headView.findViewById(R.id.tv_goldHomeHead_noTask).setVisibility(View.GONE);
        } else {
          headView.findViewById(R.id.tv_goldHomeHead_noTask).setVisibility(View.VISIBLE);
        }
      }

      @Override
      public void myFailure(String error) {
        srGoldHome.g();
      }

      @Override
      public void againRequest() {
        // Retries by starting a fresh request with a new callback.
        loadData(); //重新请求
      }
    });
  }

  /**
   * Called only with headView, so view and headView name the same header.
   */
  private void bindHead(View view) {
    if (homeBean != null) {
      ((TextView) headView.findViewById(R.id.tv_goldHomeHead_todayGold)) //今日获得
          .setText("+" + homeBean.getData1().getGoldtoday());
      ((TextView) headView.findViewById(R.id.tv_goldHomeHead_countGold)) //累计获得
          .setText(homeBean.getData1().getGoldtotal());
      // With no goods the grid is emptied so no earlier goods stay visible.
      if (homeBean.getGoods().size() > 0) {
        // Each load builds a new adapter and layout manager for the goods grid.
        RecyclerView shopList = view.findViewById(R.id.recycler_goldHomeHead_goldShopList);
        GoldHomeHeadShopAdapter headShopAdapter =
            new GoldHomeHeadShopAdapter(homeBean.getGoods()); //商品Adapter
        shopList.setLayoutManager(new GridLayoutManager(this, 2));
        shopList.setAdapter(headShopAdapter);
        // Position indexes homeBean's goods at click time, so after a reload the newer response is
        // used.
        headShopAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
          @Override
          public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
            switch (view.getId()) {
              case R.id.linear_goldHomeHeadShop_parent_item: //商品详情
                startActivity(new Intent(GoldHomeActivity.this, GoldShopDetailsActivity.class)
                    .putExtra("goldId", homeBean.getGoods().get(position).getGoods_id()));
                break;
              case R.id.tv_goldHomeHeadShop_convert_item: //兑换
                // The exchange runs only after the user confirms the dialog.
                PublicMethodUtils.showSureDialog(GoldHomeActivity.this, "确定要兑换此商品吗", new PublicMethodUtils.SureDialog() {
                  @Override
                  public void sureDialog() {
                    exchangeGoods(homeBean.getGoods().get(position).getGoods_id());
                  }
                });
                break;
            }
          }
        });
      } else {
        ((RecyclerView) view.findViewById(R.id.recycler_goldHomeHead_goldShopList)).setAdapter(null);
      }
    }
  }

  /*
  * 兑换金币商品
  * */
  private void exchangeGoods(final String goods_id) {
    LinkedHashMap<String, String> map = new LinkedHashMap<>();
    map.put("goods_id", goods_id);
    OkGoUtil.post("/goldtask/exchange", map, new DialogCallBack() {
      @Override
      public void mySuccess(String result) {
        Logger.e("兑换金币商品接口数据: " + result, new Object[0]);
        // The reload refreshes the gold totals and the goods after the exchange.
        loadData(); //重新刷新数据
        PublicMethodUtils.showNoCallDialog(GoldHomeActivity.this, "兑换成功,兑换进度可在兑换记录中查看");
      }

      @Override
      public void myFailure(String error) {
      }

      @Override
      public void againRequest() {
        // Retries with the same goods id.
        exchangeGoods(goods_id);
      }
    });
  }

  /**
   * Sets up the task list with the header, the row clicks and pull to refresh. It runs once, from
   * onCreate.
   */
  private void initViews() {
    // The adapter starts with the empty initial list; loadData later swaps in the real one through
    // setNewData.
    adapter = new GoldHomeAdapter(taskList);
    // Inflated without a parent; the adapter attaches it when it is added as the header.
    headView = LayoutInflater.from(this).inflate(R.layout.headview_gold_home, null);
    headView.findViewById(R.id.tv_goldHomeHead_goldConvertRecord) //金币兑换记录
        .setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            startActivity(GoldConvertRecordActivity.class);
          }
        });
    headView.findViewById(R.id.tv_goldHomeHead_allGoldShop) //全部金币商品
        .setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            startActivity(GoldShopActivity.class);
          }
        });
    // The header is added before the adapter is set on the RecyclerView.
    adapter.addHeaderView(headView); //添加头部View
    recyclerGoldHome.setLayoutManager(new LinearLayoutManager(this));
    recyclerGoldHome.setAdapter(adapter);
    adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
          case R.id.tv_goldHome_taskDo_item:
            // The string "0" marks an undone task and opens its task list; any other value only
            // shows a toast.
            if (taskList.get(position).getIs_done().equals("0")) { //未做:0
              startActivity(new Intent(GoldHomeActivity.this, GoldTaskListActivity.class)
                  .putExtra("taskId", taskList.get(position).getAct_id()));
            } else {
              ToastUtils.show("此任务已完成");
            }
            break;
        }
      }
    });

    //刷新
    srGoldHome.b(false);
    // Pull to refresh simply repeats the full index load.
    srGoldHome.a(new d() {
      @Override
      public void b(@NonNull com.scwang.smartrefresh.layout.a.j refreshLayout) {
        loadData();
      }
    });
  }

  /**
   * Handles the clicks bound by the view binding: the back button closes the screen and the
   * details text opens GoldDetailsActivity.
   */
  @OnClick({R.id.relative_goldHome_cancel,
      R.id.tv_goldHome_goldDetails})
  void mClick(View view) {
    switch (view.getId()) {
      case R.id.relative_goldHome_cancel: //返回
        finish();
        break;
      case R.id.tv_goldHome_goldDetails: //金币明细
        startActivity(GoldDetailsActivity.class);
        break;
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }
}
