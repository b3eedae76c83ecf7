/*
 * Shows the user's commission records from a single request to "/Youpinflow/getTakeslog", with no
 * paging and no parameters. onCreate sets a fixed title, builds the adapter and the refresh
 * listener, then loads. A non-empty response replaces items and is handed to the adapter. An empty
 * response or a failure shows the empty-state view. Pull-to-refresh clears the list and repeats
 * the same request.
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
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.c.d;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.adapter.GoodShopRecordAdapter;
import com.taltarex.sanheconsumer.base.DialogCallBack;
import com.taltarex.sanheconsumer.base.OkGoUtil;
import com.taltarex.sanheconsumer.base.TransparencyBarActivity;
import com.taltarex.sanheconsumer.bean.GoodShopRecordBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class GoodShopRecordActivity extends TransparencyBarActivity {

	@BindView(R.id.relative_topRed_cancel)
	RelativeLayout relativeTopRedCancel;
	@BindView(R.id.tv_topRed_title)
	TextView tvTopRedTitle;
	@BindView(R.id.recycler_goodShopRecord)
	RecyclerView recyclerGoodShopRecord;
	@BindView(R.id.relative_noData)
	RelativeLayout relativeNoData;
	@BindView(R.id.sr_goodShopRecord)
	SmartRefreshLayout srGoodShopRecord;

	//适配器
	private GoodShopRecordAdapter adapter;
	//适配器数据源
	private List<GoodShopRecordBean.ListBean> items = new ArrayList<>();
	//解析器
	private Gson gson = new Gson();
	//后台数据
	private GoodShopRecordBean recordBean;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_goodshop_record);
		ButterKnife.bind(this);

		//初始化
		tvTopRedTitle.setText("我的提成记录");
		setupRecycler();
		setupRefresh();
		// Comes after setupRecycler because mySuccess calls adapter.setNewData.
		loadData();
	}

	private void loadData(){
		//发送请求
		OkGoUtil.post("/Youpinflow/getTakeslog", new LinkedHashMap<>(), new DialogCallBack(GoodShopRecordActivity.this) {

			@Override
			public void mySuccess(String success) {
				srGoodShopRecord.g();
				srGoodShopRecord.h();
				Logger.d("优品提成推荐接口数据: " + success);
				//解析数据
				recordBean = gson.fromJson(success, GoodShopRecordBean.class);
				if(recordBean.getList().size() > 0){
					relativeNoData.setVisibility(View.GONE);
					// The response list replaces the items reference instead of being appended, so
					// the screen shows only the latest response.
					items = recordBean.getList();
				}else{
					// With a single page, any empty response counts as no data.
					relativeNoData.setVisibility(View.VISIBLE);
					srGoodShopRecord.i();
				}
				//数据刷新
				adapter.setNewData(items);
			}

			@Override
			public void myFailure(String failure) {
				srGoodShopRecord.g();
				srGoodShopRecord.h();
				// Shown on every failure, including when rows from an earlier load are still
				// listed.
				relativeNoData.setVisibility(View.VISIBLE);
			}

			@Override
			public void againRequest() {
				loadData();
			}
		});
	}

	@OnClick({R.id.relative_topRed_cancel})
	void mClick(View view) {
		switch (view.getId()) {
			case R.id.relative_topRed_cancel:
				finish();
				break;
		}
	}

	private void setupRefresh() {
		srGoodShopRecord.b(false);
		srGoodShopRecord.a(new d() {
			@Override
			public void b(@NonNull com.scwang.smartrefresh.layout.a.j refreshLayout) {
				// Rows are cleared before loading, so a refresh that fails leaves an empty list
				// under the empty-state view.
				items.clear();
				adapter.notifyDataSetChanged();
				loadData();
			}
		});
	}

	private void setupRecycler() {
		adapter = new GoodShopRecordAdapter(items);
		recyclerGoodShopRecord.setLayoutManager(new LinearLayoutManager(GoodShopRecordActivity.this));
		recyclerGoodShopRecord.setAdapter(adapter);
	}

}
