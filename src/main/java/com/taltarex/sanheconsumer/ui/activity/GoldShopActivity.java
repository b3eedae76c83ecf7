/*
 * Shows all gold goods as a paged two-column grid. loadGoods posts the current page to
 * "/goldtask/getGoodsList" and appends the results to goodsList, the list the adapter displays.
 * Pull to refresh clears the list and restarts at page 1, load more increments page, and a failed
 * load rolls page back. An exchange posts "/goldtask/exchange", broadcasts GoldTaskOverEvent and
 * reloads from page 1. Because this activity is registered too, it also receives that event, so
 * its next onResume reloads once more.
 */
package com.taltarex.sanheconsumer.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.c.b_2;
import com.scwang.smartrefresh.layout.c.d;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.adapter.GoldShopAdapter;
import com.taltarex.sanheconsumer.base.DialogCallBack;
import com.taltarex.sanheconsumer.base.OkGoUtil;
import com.taltarex.sanheconsumer.base.TransparencyBarActivity;
import com.taltarex.sanheconsumer.bean.GoldShopBean;
import com.taltarex.sanheconsumer.bean.GoldTaskOverEvent;
import com.taltarex.sanheconsumer.utils.PublicMethodUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
* 金币全部商品
* */
public class GoldShopActivity extends TransparencyBarActivity {

  @BindView(R.id.relative_goldShop_cancel) //返回
      RelativeLayout relativeGoldShopCancel;
  @BindView(R.id.tv_goldShop_convertRecord) //兑换记录
      TextView tvGoldShopConvertRecord;
  @BindView(R.id.recycler_goldShop) //商品列表
      RecyclerView recyclerGoldShop;
  @BindView(R.id.sr_goldShop) //刷新
      SmartRefreshLayout srGoldShop;
  @BindView(R.id.relative_noData) //无数据
      RelativeLayout relativeNoData;

  private GoldShopAdapter adapter;
  private Gson gson = new Gson();
  /**
   * Accumulates every loaded page; the adapter is built on it and later given it again through
   * setNewData.
   */
  private List<GoldShopBean.ListBean> goodsList = new ArrayList<>();
  /**
   * One-based page number. It is raised before a load-more request and lowered again if that
   * request fails.
   */
  private int page = 1;
  private GoldShopBean shopBean;
  /**
   * Set by the event handler and consumed in onResume.
   */
  private boolean needsRefresh = false;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_gold_shop);
    ButterKnife.bind(this);
    EventBus.getDefault().register(this);

    initRecycler();
    setListeners();
    loadGoods();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onOrderChange(GoldTaskOverEvent event) {
    needsRefresh = true;
  }

  @Override
  protected void onResume() {
    super.onResume();
    if (needsRefresh) {
      needsRefresh = false;
      // The list is cleared and the adapter notified before page resets, so stale items disappear
      // right away.
      goodsList.clear();
      adapter.notifyDataSetChanged();
      page = 1;
      loadGoods();
    }
  }

  private void loadGoods() {
    LinkedHashMap<String, String> map = new LinkedHashMap<>();
    // The page is sent as a string; for example, page 3 becomes "3".
    map.put("page", "" + page);
    OkGoUtil.post("/goldtask/getGoodsList", map, new DialogCallBack() {
      @Override
      public void mySuccess(String result) {
        srGoldShop.g();
        srGoldShop.h();
        Logger.e("全部金币商品接口数据: " + result, new Object[0]);
        shopBean = gson.fromJson(result, GoldShopBean.class);
        // A non-empty page hides the no-data view and is appended. An empty page 1 shows the
        // no-data view. An empty later page, for example page 2 with 0 items, leaves the list
        // unchanged. Both empty cases call i().
        if (shopBean.getList().size() > 0) {
          relativeNoData.setVisibility(View.GONE);
          goodsList.addAll(shopBean.getList());
        } else {
          if (page == 1) {
            relativeNoData.setVisibility(View.VISIBLE);
          }
          srGoldShop.i();
        }
        // Passes the same accumulated list, so the adapter shows every page loaded so far.
        adapter.setNewData(goodsList); //绑定数据
      }

      @Override
      public void myFailure(String error) {
        srGoldShop.g();
        srGoldShop.h();
        // Rolls back a failed page; for example, if loading page 3 fails, page returns to 2 and
        // the next load more asks for 3 again. Page 1 is never lowered.
        if (page > 1) {
          page--;
        }
      }

      @Override
      public void againRequest() {
        // Retries with the current page value.
        loadGoods();
      }
    });
  }

  private void setListeners() {
    // On refresh, the list is cleared and loading restarts from page 1.
    srGoldShop.a(new d() {
      @Override
      public void b(@NonNull com.scwang.smartrefresh.layout.a.j refreshLayout) {
        goodsList.clear();
        adapter.notifyDataSetChanged();
        page = 1;
        loadGoods();
      }
    });
    srGoldShop.a(new b_2() {
      @Override
      public void a(@NonNull com.scwang.smartrefresh.layout.a.j refreshLayout) {
        // Raised before the request; myFailure undoes this if the load fails.
        page++;
        loadGoods();
      }
    });
    adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
        switch (view.getId()) {
          case R.id.linear_goldShop_parent_item:
            startActivity(new Intent(GoldShopActivity.this, GoldShopDetailsActivity.class)
                .putExtra("goldId", goodsList.get(position).getGoods_id()));
            break;
          case R.id.tv_goldShop_convert_item:
            PublicMethodUtils.showSureDialog(GoldShopActivity.this, "确定要兑换此商品吗", new PublicMethodUtils.SureDialog() {
              @Override
              public void sureDialog() {
                // The goods id is looked up from goodsList when the user confirms, not when the
                // item is tapped.
                exchangeGoods(goodsList.get(position).getGoods_id());
              }
            });
            break;
        }
      }
    });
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
        // Notifies every registered subscriber, including GoldHomeActivity, which then reloads on
        // its next onResume.
        EventBus.getDefault().post(new GoldTaskOverEvent());
        // Resets to page 1 so the grid reflects the exchange.
        goodsList.clear();
        adapter.notifyDataSetChanged();
        page = 1;
        loadGoods();
        PublicMethodUtils.showNoCallDialog(GoldShopActivity.this, "兑换成功,兑换进度可在兑换记录中查看");
      }

      @Override
      public void myFailure(String error) {
      }

      @Override
      public void againRequest() {
        exchangeGoods(goods_id);
      }
    });
  }

  private void initRecycler() {
    // The adapter wraps goodsList itself, so changes to that list appear after notify or
    // setNewData.
    adapter = new GoldShopAdapter(goodsList);
    recyclerGoldShop.setLayoutManager(new GridLayoutManager(GoldShopActivity.this, 2));
    recyclerGoldShop.setAdapter(adapter);
  }

  /**
   * The back button finishes the screen; the record text opens GoldConvertRecordActivity.
   */
  @OnClick({R.id.relative_goldShop_cancel,
      R.id.tv_goldShop_convertRecord})
  void mClick(View view) {
    switch (view.getId()) {
      case R.id.relative_goldShop_cancel: //返回
        finish();
        break;
      case R.id.tv_goldShop_convertRecord: //兑换记录
        startActivity(GoldConvertRecordActivity.class);
        break;
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Pairs with the registration in onCreate.
    EventBus.getDefault().unregister(this);
  }
}
