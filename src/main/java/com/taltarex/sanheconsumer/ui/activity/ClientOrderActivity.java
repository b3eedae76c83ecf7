/*
 * Shows one customer's details and a paged list of that customer's orders; both requests use the
 * user_id passed in the launching Intent. Orders accumulate in orderList, the same list the
 * adapter was built on, and page holds the page to request next. One listener on the
 * SmartRefreshLayout clears the list and restarts at page 1; another increments page and appends
 * the results. Each response updates orderList, the no-data view and the layout.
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
import com.taltarex.sanheconsumer.adapter.ClientOrderAdapter;
import com.taltarex.sanheconsumer.base.DialogCallBack;
import com.taltarex.sanheconsumer.base.OkGoUtil;
import com.taltarex.sanheconsumer.base.TransparencyBarActivity;
import com.taltarex.sanheconsumer.bean.ClientOrderBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ClientOrderActivity extends TransparencyBarActivity {

  @BindView(R.id.relative_topRed_cancel) RelativeLayout relativeTopRedCancel;
  @BindView(R.id.tv_topRed_title) TextView tvTopRedTitle;
  @BindView(R.id.tv_clientOrder_name) TextView tvClientOrderName;
  @BindView(R.id.tv_clientOrder_phone) TextView tvClientOrderPhone;
  @BindView(R.id.tv_clientOrder_address) TextView tvClientOrderAddress;
  @BindView(R.id.recycler_clientOrder) RecyclerView recyclerClientOrder;
  @BindView(R.id.sr_clientOrder) SmartRefreshLayout srClientOrder;
  @BindView(R.id.relative_noData) RelativeLayout relativeNoData;

  private ClientOrderAdapter adapter;
  private ClientOrderBean orderBean;
  /**
   * Shared with the adapter from initRecycler, so clearing or adding here changes what the list
   * shows once the adapter is notified.
   */
  private List<ClientOrderBean.ListBean> orderList=new ArrayList<>();
  private Gson gson=new Gson();
  /**
   * 1-based page number sent with each order request; it is raised before a load and lowered again
   * when a later page fails.
   */
  private int page=1;

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_client_order);
    ButterKnife.bind(this);
    tvTopRedTitle.setText("推荐订单");
    // initRecycler runs first because both listeners and the order response use adapter.
    initRecycler();
    initListeners();
    loadCustomerInfo();
    loadOrders();
  }

  private void loadOrders() {
    LinkedHashMap<String,String> params=new LinkedHashMap<>();
    // getStringExtra returns null when the Intent carries no user_id, in which case the map holds
    // null for that key.
    params.put("user_id",getIntent().getStringExtra("user_id"));
    // page is sent as a decimal string, for example "2" for the second page.
    params.put("page",page+"");
    requestOrders(params);
  }

  private void requestOrders(final LinkedHashMap params) {
    OkGoUtil.post("/User/cuorderlist",params,new DialogCallBack(this) {
      @Override public void mySuccess(String data) {
        srClientOrder.g();
        srClientOrder.h();
        Logger.e("我的客户订单列表接口数据: "+data);
        orderBean = gson.fromJson(data, ClientOrderBean.class);
        // A non-empty page is appended to what is already shown. An empty page shows the no-data
        // view only when it is page 1; an empty page 3, for instance, leaves the rows from pages 1
        // and 2 visible.
        if (orderBean.getList().size()>0){
          relativeNoData.setVisibility(View.GONE);
          orderList.addAll(orderBean.getList());
        }else {
          if (page==1)
            relativeNoData.setVisibility(View.VISIBLE);
          srClientOrder.i();
        }
        // Passes the same orderList instance the adapter already holds, so the adapter redraws
        // with every page loaded so far.
        adapter.setNewData(orderList);
      }

      @Override public void myFailure(String msg) {
        srClientOrder.g();
        srClientOrder.h();
        // Shown on a failure only when no rows are loaded; earlier pages stay on screen.
        if (orderList.isEmpty())
          relativeNoData.setVisibility(View.VISIBLE);
        // The page that failed is requested again by the next load-more.
        if (page>1)
          page--;
      }

      @Override
      public void againRequest() {
        requestOrders(params);
      }
    });
  }

  private void loadCustomerInfo() {
    LinkedHashMap<String,String> params=new LinkedHashMap<>();
    params.put("user_id",getIntent().getStringExtra("user_id"));
    OkGoUtil.post("/User/cuorderinfo", params, new DialogCallBack(this) {
      @Override public void mySuccess(String data) {
        Logger.e("客户信息接口数据: "+data);
        try {
          // getString throws when a key is absent, so the later fields stay unset: with no
          // mobile_phone, the name is shown but the phone and address are not.
          JSONObject object=new JSONObject(data);
          tvClientOrderName.setText("店名："+object.getString("nick_name"));
          tvClientOrderPhone.setText("电话："+object.getString("mobile_phone"));
          tvClientOrderAddress.setText("地址："+object.getString("address"));
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }

      @Override public void myFailure(String msg) {

      }

      @Override
      public void againRequest() {
        // Rebuilds the params from the Intent instead of reusing an earlier map.
        loadCustomerInfo();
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

    srClientOrder.a(new d() {
      @Override
      public void b(@NonNull com.scwang.smartrefresh.layout.a.j refreshLayout) {
        // Rows are cleared and the adapter notified before the reload, so the old rows are gone
        // while the first page is requested.
        orderList.clear();
        adapter.notifyDataSetChanged();
        page=1;
        loadOrders();
      }
    });

    srClientOrder.a(new b_2() {
      @Override
      public void a(@NonNull com.scwang.smartrefresh.layout.a.j refreshLayout) {
        // page is raised before the request, so the request asks for the next page; myFailure
        // undoes the raise if that page fails.
        page++;
        loadOrders();
      }
    });
  }

  private void initRecycler() {
    adapter=new ClientOrderAdapter(orderList);
    recyclerClientOrder.setLayoutManager(new LinearLayoutManager(this));
    recyclerClientOrder.setAdapter(adapter);
  }
}
