/*
 * Shows a paged list of the user's customers. onCreate binds the views, builds the adapter over
 * clientItems, registers the listeners and asks for the first page. Each request posts the current
 * page number. A success appends the returned rows to clientItems and hands the whole list back to
 * the adapter, while a failure rolls page back. The refresh callback empties the list and restarts
 * at page 1, the load-more callback advances page, and a row tap opens that customer's orders by
 * user_id.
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
import com.scwang.smartrefresh.layout.c.b_2;
import com.scwang.smartrefresh.layout.c.d;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.adapter.MyClientAdapter;
import com.taltarex.sanheconsumer.base.DialogCallBack;
import com.taltarex.sanheconsumer.base.OkGoUtil;
import com.taltarex.sanheconsumer.base.TransparencyBarActivity;
import com.taltarex.sanheconsumer.bean.MyClientBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * description :我的客户界面
 */
public class MyClientActivity extends TransparencyBarActivity {

  @BindView(R.id.relative_topRed_cancel)
  RelativeLayout relativeTopRedCancel;
  @BindView(R.id.tv_topRed_title)
  TextView tvTopRedTitle;
  @BindView(R.id.recycler_myClient)
  RecyclerView recyclerMyClient;
  @BindView(R.id.relative_noData)
  RelativeLayout relativeNoData;
  @BindView(R.id.sr_myClient)
  SmartRefreshLayout srMyClient;
  private MyClientBean clientBean;
  /**
   * Accumulates rows from every page loaded since the last refresh; click positions from the
   * adapter index straight into this list, so its order must match the adapter's data.
   */
  private List<MyClientBean.ListBean> clientItems = new ArrayList<>();
  /**
   * Page number sent to the server, starting at 1; the empty view is tied to page == 1 because
   * only an empty first page means there are no customers at all.
   */
  private int page = 1;
  private MyClientAdapter adapter;
  private Gson gson = new Gson();

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_myclient);
    ButterKnife.bind(this);

    tvTopRedTitle.setText(getIntent().getStringExtra("activity_title"));

    // Must run before initListeners, which registers a click listener on adapter and would hit a
    // null field if the adapter were not built yet.
    initRecyclerView();
    initListeners();
    requestClients();
  }

  private void requestClients() {
    LinkedHashMap<String, String> map = new LinkedHashMap<>();
    // Sent as a string, e.g. "3" after two load-more pulls from a fresh start.
    map.put("page", "" + page);
    OkGoUtil.post("/User/mycustomer",
        map,
        new DialogCallBack(MyClientActivity.this) {
          @Override
          public void againRequest() {
            // Retries with the same page value, since only the listeners and a failure change page.
            requestClients();
          }

          @Override
          public void mySuccess(String s) {
            srMyClient.g();
            srMyClient.h();
            Logger.e("我的客户接口数据: " + s);

            clientBean = gson.fromJson(s, MyClientBean.class);

            // A non-empty page is appended; an empty one shows the empty view only on page 1, so
            // rows already loaded stay visible when a later page comes back empty.
            if (clientBean.getList().size() > 0) {
              relativeNoData.setVisibility(View.GONE);
              clientItems.addAll(clientBean.getList());
            } else {
              if (page == 1) {
                relativeNoData.setVisibility(View.VISIBLE);
              }
              srMyClient.i();
            }

            // Passes the whole accumulated list, not just the new page, so earlier rows stay shown
            // after a load-more.
            adapter.setNewData(clientItems);
          }

          @Override
          public void myFailure(String s) {
            srMyClient.g();
            srMyClient.h();
            // Undoes the increment made by the load-more callback, so the next pull asks for the
            // same page again: page 3 fails, page returns to 2, and the next pull requests 3
            // again. Page 1 is never taken below 1.
            if (page > 1) {
              page--;
            }
            // A failure shows the empty view only when no rows are listed; a failed load-more
            // keeps the rows already shown.
            if (clientItems.isEmpty()) {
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

    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position comes from the adapter and indexes clientItems directly, which gives the tapped
        // customer's user_id.
        startActivity(new Intent(MyClientActivity.this, ClientOrderActivity.class).putExtra("user_id",
            clientItems.get(position).getUser_id()));
      }
    });
    srMyClient.a(new d() {
      @Override
      public void b(@NonNull com.scwang.smartrefresh.layout.a.j refreshlayout) {
        // Clearing before the request means a failed refresh leaves the list empty, so myFailure
        // then shows the empty view.
        clientItems.clear();
        adapter.notifyDataSetChanged();
        page = 1;
        requestClients();
      }
    });

    srMyClient.a(new b_2() {
      @Override
      public void a(@NonNull com.scwang.smartrefresh.layout.a.j refreshlayout) {
        // Advanced before the request; myFailure moves it back if the request fails.
        page++;
        requestClients();
      }
    });
  }

  private void initRecyclerView() {
    adapter = new MyClientAdapter(clientItems);
    recyclerMyClient.setLayoutManager(new LinearLayoutManager(MyClientActivity.this));
    recyclerMyClient.setAdapter(adapter);
  }
}
