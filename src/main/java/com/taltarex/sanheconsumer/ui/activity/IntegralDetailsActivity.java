/*
 * Shows a paged list of integral detail entries. loadData posts listtype "1" and the page number
 * to "/User/getIntegralList" and parses the reply as a WalletDetailsBean. Each non-empty page is
 * appended to items and passed to the adapter. Pull-to-refresh clears the rows and restarts at
 * page 1. Load-more raises page first, and a failure lowers it again. The cancel click is wired by
 * hand in setupListeners, not through @OnClick.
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
import com.taltarex.sanheconsumer.adapter.IntegralDetailsAdapter;
import com.taltarex.sanheconsumer.base.DialogCallBack;
import com.taltarex.sanheconsumer.base.OkGoUtil;
import com.taltarex.sanheconsumer.base.TransparencyBarActivity;
import com.taltarex.sanheconsumer.bean.WalletDetailsBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class IntegralDetailsActivity extends TransparencyBarActivity {

	@BindView(R.id.relative_topRed_cancel)
	RelativeLayout relativeTopRedCancel;
	@BindView(R.id.tv_topRed_title)
	TextView tvTopRedTitle;
	@BindView(R.id.recycler_integralDetails)
	RecyclerView recyclerIntegralDetails;
	@BindView(R.id.relative_noData)
	RelativeLayout relativeNoData;
	@BindView(R.id.sr_integralDetails)
	SmartRefreshLayout srIntegralDetails;

	//适配器
	private IntegralDetailsAdapter adapter;
	//适配器数据源
	private List<WalletDetailsBean.ListBean> items = new ArrayList<>();
	//解析器
	private Gson gson = new Gson();
	//后台数据Bean
	private WalletDetailsBean detailsBean;
	//页码
	private int page = 1;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_integral_details);
		ButterKnife.bind(this);

		//初始化
		tvTopRedTitle.setText("积分明细");
		setupRecycler();
		setupListeners();
		// Runs after setupRecycler because mySuccess calls adapter.setNewData.
		loadData();
	}

	//请求数据
	private void loadData(){
		LinkedHashMap<String,String> map = new LinkedHashMap<>();
		// listtype is "1" on every request; only page changes between calls.
		map.put("listtype","1");
		map.put("page",page + "");
		OkGoUtil.post("/User/getIntegralList", map, new DialogCallBack(IntegralDetailsActivity.this) {

			@Override
			public void mySuccess(String success) {
				srIntegralDetails.g();
				srIntegralDetails.h();
				Logger.d("积分明细数据: " + success);
				detailsBean = gson.fromJson(success, WalletDetailsBean.class);
				if(detailsBean.getList().size() > 0){
					relativeNoData.setVisibility(View.GONE);
					items.addAll(detailsBean.getList());
				}else{
					// Only an empty first page shows the empty-state view. An empty later page
					// keeps the earlier rows.
					if(page == 1){
						relativeNoData.setVisibility(View.VISIBLE);
					}
					srIntegralDetails.i();
				}
				adapter.setNewData(items);
			}

			@Override
			public void myFailure(String failure) {
				srIntegralDetails.g();
				srIntegralDetails.h();
				// For example, if page 3 fails, page drops back to 2, and the next load-more
				// raises it to 3 and asks again.
				if(page > 1){
					page--;
				}
				// Shown on every failure, even when rows from earlier pages are still in items.
				relativeNoData.setVisibility(View.VISIBLE);
			}

			@Override
			public void againRequest() {
				loadData();
			}
		});
	}

	private void setupListeners() {
		// The cancel view closes the screen through a plain listener set here.
		relativeTopRedCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		srIntegralDetails.a(new d() {
			@Override
			public void b(@NonNull com.scwang.smartrefresh.layout.a.j refreshLayout) {
				// Rows are cleared and page reset before loading, so a refresh restarts from page
				// 1 with no old rows left.
				items.clear();
				adapter.notifyDataSetChanged();
				page = 1;
				loadData();
			}
		});
		srIntegralDetails.a(new b_2() {
			@Override
			public void a(@NonNull com.scwang.smartrefresh.layout.a.j refreshLayout) {
				// page rises before the request, so the response is appended as the next page.
				page++;
				loadData();
			}
		});
	}

	private void setupRecycler() {
		adapter = new IntegralDetailsAdapter(items);
		recyclerIntegralDetails.setLayoutManager(new LinearLayoutManager(IntegralDetailsActivity.this));
		recyclerIntegralDetails.setAdapter(adapter);
	}

}
