/*
 * Shows a paged list of the user's saved goods and lets each row add the item to the cart, remove
 * it after a confirmation, or open its detail page. Loading keeps a page counter and an
 * accumulating list. requestCollects posts page, appends non-empty results and hands the whole
 * list to the adapter; refresh restarts at page 1 and load-more advances page. Removal goes
 * through toggleCollection, which on success shows a toast picked by the returned status and then
 * reloads the list from page 1.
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
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.c.b_2;
import com.scwang.smartrefresh.layout.c.d;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.adapter.CollectAdapter;
import com.taltarex.sanheconsumer.base.DialogCallBack;
import com.taltarex.sanheconsumer.base.OkGoUtil;
import com.taltarex.sanheconsumer.base.TransparencyBarActivity;
import com.taltarex.sanheconsumer.bean.MyCollectBean;
import com.taltarex.sanheconsumer.utils.PublicMethodUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * description :收藏界面
 */
public class MyCollectActivity extends TransparencyBarActivity {

  @BindView(R.id.relative_topRed_cancel)
  RelativeLayout relativeTopRedCancel;
  @BindView(R.id.tv_topRed_title)
  TextView tvTopRedTitle;
  @BindView(R.id.recycler_myCollect)
  RecyclerView recyclerMyCollect;
  @BindView(R.id.relative_noData)
  RelativeLayout relativeNoData;
  @BindView(R.id.sr_myCollect)
  SmartRefreshLayout srMyCollect;
  private MyCollectBean collectBean;
  /**
   * Holds every row loaded since the last reload; child-click positions index into it.
   */
  private List<MyCollectBean.ListBean> collectItems = new ArrayList<>();
  private int page = 1;
  private CollectAdapter adapter;
  private Gson gson = new Gson();

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_mycollect);
    ButterKnife.bind(this);

    tvTopRedTitle.setText(getIntent().getStringExtra("activity_title"));

    // Builds adapter first, because initListeners registers a child-click listener on it.
    initRecyclerView();
    initListeners();
    requestCollects();
  }

  private void requestCollects() {
    LinkedHashMap<String, String> map = new LinkedHashMap<>();
    map.put("page", "" + page);
    OkGoUtil.post("/User/getCollectionList",
        map,
        new DialogCallBack(MyCollectActivity.this) {
          @Override
          public void againRequest() {
            requestCollects();
          }

          @Override
          public void mySuccess(String s) {
            srMyCollect.g();
            srMyCollect.h();
            Logger.e("收藏列表数据: " + s);

            collectBean = gson.fromJson(s, MyCollectBean.class);

            // An empty result shows the empty view only on page 1; on later pages the rows already
            // loaded stay listed.
            if (collectBean.getList().size() > 0) {
              relativeNoData.setVisibility(View.GONE);
              collectItems.addAll(collectBean.getList());
            } else {
              if (page == 1) {
                relativeNoData.setVisibility(View.VISIBLE);
              }
              srMyCollect.i();
            }

            // Passes the full accumulated list, so earlier pages stay listed after a load-more.
            adapter.setNewData(collectItems);
          }

          @Override
          public void myFailure(String s) {
            // Rolls back a failed load-more so the next pull retries that page: page 2 fails and
            // returns to 1, and the next pull asks for 2 again.
            if (page > 1) {
              page--;
            }
            srMyCollect.g();
            srMyCollect.h();
            if (collectItems.isEmpty()) {
              relativeNoData.setVisibility(View.VISIBLE);
            }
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

    adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // One listener serves all three clickable child views; the view id picks the action and
        // position picks the row in collectItems.
        switch (view.getId()) {
          case R.id.iv_collect_addBuy_item:
            // On success the callback shows a toast; the saved list itself is not reloaded here.
            PublicMethodUtils.addBuyCar(MyCollectActivity.this,
                collectItems.get(position).getGoods_id(),
                "1",
                new PublicMethodUtils.AddBuyCarSucceedCallBack() {
                  @Override
                  public void AddBuyCarSucceedCallBack() {
                    ToastUtils.show("加入购物车成功");
                  }
                });
            break;
          case R.id.iv_collect_delete_item:
            PublicMethodUtils.showSureDialog(MyCollectActivity.this,
                "确定要移除此商品吗",
                new PublicMethodUtils.SureDialog() {
                  @Override
                  public void sureDialog() {
                    // The row is read when the user confirms, not when the dialog opens.
                    toggleCollection(collectItems.get(position).getGoods_id());
                  }
                });
            break;
          case R.id.iv_collect_parent_item:
            startActivity(new Intent(MyCollectActivity.this,
                ShopDetailsActivity.class).putExtra("goods_id",
                collectItems.get(position).getGoods_id()));
            break;
        }
      }
    });

    srMyCollect.a(new d() {
      @Override
      public void b(@NonNull com.scwang.smartrefresh.layout.a.j refreshlayout) {
        // Clearing first makes a failed refresh leave the list empty, which makes myFailure show
        // the empty view.
        collectItems.clear();
        adapter.notifyDataSetChanged();
        page = 1;
        requestCollects();
      }
    });

    srMyCollect.a(new b_2() {
      @Override
      public void a(@NonNull com.scwang.smartrefresh.layout.a.j refreshlayout) {
        // Advanced before the request; myFailure moves it back if the request fails.
        page++;
        requestCollects();
      }
    });
  }

  // 列表取消收藏
  private void toggleCollection(String goods_id) {
    // Within this screen it is called only from the remove action, and the reply's status picks
    // which toast is shown.
    LinkedHashMap<String, String> map = new LinkedHashMap<>();
    map.put("id", goods_id);
    OkGoUtil.post("/Product/addCollection", map, new DialogCallBack(this){
      @Override
      public void againRequest() {
        // Retries with the same goods_id captured by this callback.
        toggleCollection(goods_id);
      }

      @Override
      public void mySuccess(String s) {

        try {
          // status 为0表示取消收藏，否则为收藏成功
          if (new JSONObject(s).getString("status").equals("0")) {
            ToastUtils.show("取消收藏成功");
          } else {
            ToastUtils.show("收藏成功");
          }

          // The list is rebuilt from page 1 rather than dropping the one row locally, so the shown
          // rows and their positions match the server's current list.
          srMyCollect.s(false);
          collectItems.clear();
          adapter.notifyDataSetChanged();
          page = 1;
          requestCollects();

        } catch (JSONException e) {
          e.printStackTrace();
        }
      }

      @Override
      public void myFailure(String s) {

      }
    });
  }

  private void initRecyclerView() {
    adapter = new CollectAdapter(collectItems);
    recyclerMyCollect.setLayoutManager(new LinearLayoutManager(MyCollectActivity.this));
    recyclerMyCollect.setAdapter(adapter);
  }
}
