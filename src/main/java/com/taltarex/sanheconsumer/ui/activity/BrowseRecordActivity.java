/*
 * Shows the user's paged browsing history with pull-to-refresh and load-more. records collects
 * every page loaded so far, page holds the page to request next, and both are shared by all the
 * network callbacks. Pull-to-refresh, single delete and clear-all each empty the list, set page
 * back to 1 and reload. Load-more increments page first, and a failed request undoes that
 * increment. Row child views add a goods item to the cart, delete it after confirmation, or open
 * its details.
 */
package com.taltarex.sanheconsumer.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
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
import com.scwang.smartrefresh.layout.c.b_2;
import com.scwang.smartrefresh.layout.c.d;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.adapter.BrowseRecordAdapter;
import com.taltarex.sanheconsumer.base.DialogCallBack;
import com.taltarex.sanheconsumer.base.OkGoUtil;
import com.taltarex.sanheconsumer.base.TransparencyBarActivity;
import com.taltarex.sanheconsumer.bean.BrowseRecordBean;
import com.taltarex.sanheconsumer.utils.PublicMethodUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * @description : 浏览记录
 */
public class BrowseRecordActivity extends TransparencyBarActivity {
	@BindView(R.id.relative_topRed_cancel)
	RelativeLayout relativeTopRedCancel;
	@BindView(R.id.tv_topRed_title)
	TextView tvTopRedTitle;
	@BindView(R.id.recycler_browseRecord)
	RecyclerView recyclerBrowseRecord;
	@BindView(R.id.relative_noData)
	RelativeLayout relativeNoData;
	@BindView(R.id.sr_browseRecord)
	SmartRefreshLayout srBrowseRecord;
	@BindView(R.id.linear_browseRecord_deleteAll)
	LinearLayout linearBrowseRecordDeleteAll;
	@BindView(R.id.tv_browseRecord_count)
	TextView tvBrowseRecordCount;
	
	/**
	 * Grows across pages and is the same list the adapter shows, so positions from adapter
	 * callbacks index it directly.
	 */
	private List<BrowseRecordBean.ListBean> records = new ArrayList<>();
	private BrowseRecordAdapter adapter;
	/**
	 * 1-based page number sent to the server; it only moves back to 1 on refresh, delete or clear.
	 */
	private int page = 1;
	private Gson gson = new Gson();
	/**
	 * Keeps the most recent response, whose total fills the count label.
	 */
	private BrowseRecordBean recordBean;
	
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_browse_record);
		ButterKnife.bind(this);
		tvTopRedTitle.setText(getIntent().getStringExtra("activity_title"));
		
		setupRecyclerView();
		bindListeners();
		loadRecords();
	}
	
	/**
	 * 加载浏览记录列表
	 */
	private void loadRecords() {
		LinkedHashMap<String, String> params = new LinkedHashMap<>();
		// The page number is sent as a string, built by concatenating it onto an empty string.
		params.put("page", "" + page);
		OkGoUtil.post("/User/getHistoryList", params, new DialogCallBack(this) {
			@Override
			public void mySuccess(String result) {
				srBrowseRecord.g();
				srBrowseRecord.h();
				Logger.e("浏览记录数据: " + result);
				recordBean = gson.fromJson(result, BrowseRecordBean.class);
				tvBrowseRecordCount.setText(recordBean.getTotal());
				// Each non-empty page is appended, not replaced: page 1 with 10 items and then
				// page 2 with 5 leave 15 records.
				if (recordBean.getList().size() > 0) {
					relativeNoData.setVisibility(View.GONE);
					records.addAll(recordBean.getList());
				} else {
					// An empty later page keeps the rows already loaded; the no-data view appears
					// only when the first page is empty.
					if (page == 1){
						relativeNoData.setVisibility(View.VISIBLE);
					}
					srBrowseRecord.i();
				}
				// Hands the adapter the same accumulated list each time, including when the page
				// added nothing.
				adapter.setNewData(records);
			}
			
			@Override
			public void myFailure(String errorMsg) {
				srBrowseRecord.g();
				srBrowseRecord.h();
				// On failure the no-data view is shown only when no records are listed.
				if (records.isEmpty()) {
					relativeNoData.setVisibility(View.VISIBLE);
				}
				// Rolls back the increment from load-more, so after a failed page 3 the value
				// returns to 2 and the next load-more asks for page 3 again; page 1 is never
				// decremented.
				if (page > 1) {
					page--;
				}
			}
			
			@Override
			public void againRequest() {
				// Retries with whatever page currently holds.
				loadRecords();
			}
		});
	}
	
	private void bindListeners() {
		adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
			@Override
			public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
				// Three child views in each row share this listener, and the clicked view's id
				// picks the action.
				switch (view.getId()) {
					case R.id.iv_browseRecord_addBuy_item:
						PublicMethodUtils.addBuyCar(BrowseRecordActivity.this, records.get(position).getGoods_id(), "1",
								new PublicMethodUtils.AddBuyCarSucceedCallBack() {
									@Override
									public void AddBuyCarSucceedCallBack() {
										ToastUtils.show("加入购物车成功");
									}
								});
						break;
					case R.id.iv_browseRecord_delete_item:
						PublicMethodUtils.showSureDialog(BrowseRecordActivity.this, "确定要移除此商品吗",
								new PublicMethodUtils.SureDialog() {
									@Override
									public void sureDialog() {
										// Reads the goods id only when the user confirms, using
										// the position captured at tap time.
										deleteRecord(records.get(position).getGoods_id());
									}
								});
						break;
					case R.id.iv_browseRecord_parent_item:
						startActivity(new Intent(BrowseRecordActivity.this, ShopDetailsActivity.class)
								.putExtra("goods_id", records.get(position).getGoods_id()));
						break;
				}
			}
		});
		
		// 下拉刷新：从第一页重新加载
		srBrowseRecord.a(new d() {
			@Override
			public void b(@NonNull com.scwang.smartrefresh.layout.a.j refreshLayout) {
				// Emptying the list before setting page back to 1 stops the reloaded first page
				// from being appended after stale rows.
				records.clear();
				adapter.notifyDataSetChanged();
				page = 1;
				loadRecords();
			}
		});
		// 上拉加载：请求下一页
		srBrowseRecord.a(new b_2() {
			@Override
			public void a(@NonNull com.scwang.smartrefresh.layout.a.j refreshLayout) {
				page++;
				loadRecords();
			}
		});
	}
	
	/**
	 * 单条浏览记录删除
	 */
	private void deleteRecord(final String goods_id) {
		LinkedHashMap<String, String> params = new LinkedHashMap<>();
		params.put("goods_id", goods_id);
		OkGoUtil.post("/User/delHistoryList", params, new DialogCallBack(this) {
			@Override
			public void mySuccess(String result) {
				ToastUtils.show("操作成功");
				srBrowseRecord.s(false);
				// After a delete, the list is rebuilt from page 1 so it matches the server, not
				// patched in place.
				records.clear();
				adapter.notifyDataSetChanged();
				page = 1;
				loadRecords();
			}
			
			@Override
			public void myFailure(String errorMsg) {
			
			}
			
			@Override
			public void againRequest() {
				deleteRecord(goods_id);
			}
		});
	}
	
	/**
	 * Both ids route to this method through the binding class's click listeners.
	 */
	@OnClick({R.id.relative_topRed_cancel, R.id.linear_browseRecord_deleteAll})
	void mClick(View v) {
		switch (v.getId()) {
			case R.id.relative_topRed_cancel:
				finish();
				break;
			case R.id.linear_browseRecord_deleteAll:
				PublicMethodUtils.showSureDialog(BrowseRecordActivity.this, "确定要清空浏览记录吗",
						new PublicMethodUtils.SureDialog() {
							@Override
							public void sureDialog() {
								clearRecords();
							}
						});
				break;
		}
	}
	
	/**
	 * 清空浏览记录
	 */
	private void clearRecords() {
		LinkedHashMap<String, String> params = new LinkedHashMap<>();
		// Clears all history with no parameters, then reloads from page 1 the same way a single
		// delete does.
		OkGoUtil.post("/User/cleanHistoryList", params, new DialogCallBack(this) {
			@Override
			public void mySuccess(String result) {
				ToastUtils.show("操作成功");
				srBrowseRecord.s(false);
				records.clear();
				adapter.notifyDataSetChanged();
				page = 1;
				loadRecords();
			}
			
			@Override
			public void myFailure(String errorMsg) {
			
			}
			
			@Override
			public void againRequest() {
				clearRecords();
			}
		});
	}
	
	private void setupRecyclerView() {
		// The adapter shares the records list, so every later change to records shows up in the
		// adapter.
		adapter = new BrowseRecordAdapter(records);
		recyclerBrowseRecord.setLayoutManager(new LinearLayoutManager(this));
		recyclerBrowseRecord.setAdapter(adapter);
	}
}
