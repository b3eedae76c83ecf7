/*
 * Shows a paged list of commission records for one query date, with the order count and total
 * amount that the server sends in each response. onCreate binds the views, sets the query date to
 * today, builds the adapter and the refresh and load-more listeners, then requests page 1.
 * loadData posts page and datetime to "/Youpinflow/getTakes". Each successful non-empty response
 * appends its rows to items and rewrites the count and total labels. Pull-to-refresh and the time
 * toggle both clear items and set page back to 1 before loading. Load-more raises page first, so
 * page names the page being requested.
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
import com.scwang.smartrefresh.layout.c.b_2;
import com.scwang.smartrefresh.layout.c.d;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.adapter.GoodShopCommissionAdapter;
import com.taltarex.sanheconsumer.base.DialogCallBack;
import com.taltarex.sanheconsumer.base.OkGoUtil;
import com.taltarex.sanheconsumer.base.TransparencyBarActivity;
import com.taltarex.sanheconsumer.bean.GoodShopCommissionBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;

public class GoodShopCommissionActivity extends TransparencyBarActivity {

	@BindView(R.id.relative_topRed_cancel)
	RelativeLayout relativeTopRedCancel;
	@BindView(R.id.tv_topRed_title)
	TextView tvTopRedTitle;
	@BindView(R.id.tv_goodShopCommission_record)
	TextView tvGoodShopCommissionRecord;
	@BindView(R.id.tv_goodShopCommission_count)
	TextView tvGoodShopCommissionCount;
	@BindView(R.id.tv_goodShopCommission_money)
	TextView tvGoodShopCommissionMoney;
	@BindView(R.id.recycler_goodShopCommission)
	RecyclerView recyclerGoodShopCommission;
	@BindView(R.id.relative_noData)
	RelativeLayout relativeNoData;
	@BindView(R.id.sr_goodShopCommission)
	SmartRefreshLayout srGoodShopCommission;
	@BindView(R.id.tv_goodShopCommission_time)
	TextView tvGoodShopCommissionTime;

	//适配器
	private GoodShopCommissionAdapter adapter;
	//适配器数据源
	private List<GoodShopCommissionBean.ListBean> items = new ArrayList<>();
	//页码
	private int page = 1;
	//解析器
	private Gson gson = new Gson();
	//用于区分时间查询
	private boolean showLastMonth = true;
	//日历
	private Calendar calendar = Calendar.getInstance();
	//查询日期
	private String queryDate;
	//后台接口数据Bean
	private GoodShopCommissionBean commissionBean;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_goodshop_commission);
		ButterKnife.bind(this);

		//初始化
		tvTopRedTitle.setText(getIntent().getStringExtra("activity_title"));
		// Starts as today's date in year-month-day form with two-digit month and day, which
		// matches showLastMonth's initial value of true.
		queryDate = getTodayDate();
		setupRecycler();
		setupRefresh();
		// Runs after setupRecycler because mySuccess calls adapter.setNewData, and adapter would
		// otherwise still be null.
		loadData();
	}

	private void loadData(){
		//发送请求
		LinkedHashMap<String,String> map = new LinkedHashMap<>();
		// Page goes out as a decimal string, e.g. page 3 is sent as "3".
		map.put("page",page + "");
		map.put("datetime",queryDate);
		OkGoUtil.post("/Youpinflow/getTakes", map, new DialogCallBack(GoodShopCommissionActivity.this) {

			@Override
			public void mySuccess(String success) {
				srGoodShopCommission.g();
				srGoodShopCommission.h();
				Logger.d("优品提成推荐接口数据: " + success);
				//解析数据
				commissionBean = gson.fromJson(success, GoodShopCommissionBean.class);
				// Both labels take the latest response's values, so each new page overwrites them
				// instead of adding to them.
				tvGoodShopCommissionCount.setText(commissionBean.getNumber() + "单");
				tvGoodShopCommissionMoney.setText(commissionBean.getTctotal() + "元");
				// A non-empty page is appended after the rows already loaded. An empty page shows
				// the empty-state view only when it is page 1, so rows from earlier pages stay on
				// screen.
				if(commissionBean.getList().size() > 0){
					relativeNoData.setVisibility(View.GONE);
					items.addAll(commissionBean.getList());
				}else{
					if(page == 1){
						relativeNoData.setVisibility(View.VISIBLE);
					}
					srGoodShopCommission.i();
				}
				//数据刷新
				adapter.setNewData(items);
			}

			@Override
			public void myFailure(String failure) {
				srGoodShopCommission.g();
				srGoodShopCommission.h();
				// Shown on a failure only when the list is empty; earlier pages stay visible.
				if(items.isEmpty()){
					relativeNoData.setVisibility(View.VISIBLE);
				}
				// Step back so the next load-more requests the failed page again.
				if(page > 1){
					page--;
				}
			}

			@Override
			public void againRequest() {
				// Repeats the request with the current page and queryDate unchanged.
				loadData();
			}
		});
	}

	@OnClick({R.id.relative_topRed_cancel, R.id.tv_goodShopCommission_record, R.id.tv_goodShopCommission_time})
	void mClick(View view) {
		switch (view.getId()) {
			case R.id.relative_topRed_cancel:
				finish();
				break;
			case R.id.tv_goodShopCommission_record:
				startActivity(GoodShopRecordActivity.class);
				break;
			case R.id.tv_goodShopCommission_time:
				//切换时间
				showLastMonth = !showLastMonth;
				if(showLastMonth){
					tvGoodShopCommissionTime.setText("上月订单");
					queryDate = getTodayDate();
				}else{
					tvGoodShopCommissionTime.setText("本月订单");
					queryDate = getLastMonthFirstDay();
				}
				// Clearing the rows and resetting page before loadData keeps rows from the old
				// date out of the new query's list.
				items.clear();
				adapter.notifyDataSetChanged();
				page = 1;
				loadData();
				break;
		}
	}

	//获取当前年月日
	private String getTodayDate(){
		// Reads the Calendar created with the activity, so the date stays fixed at the moment the
		// screen was built and does not change on later calls.
		String year = calendar.get(Calendar.YEAR) + "";
		// Calendar.MONTH counts from 0, so index 2 becomes "3" here and "03" after padding below.
		String month = (calendar.get(Calendar.MONTH) + 1) + "";
		String day = calendar.get(Calendar.DAY_OF_MONTH) + "";
		if(month.length() == 1){
			month = "0" + month;
		}
		if(day.length() == 1){
			day = "0" + day;
		}
		Logger.d("当前年月日: " + year + "-" + month + "-" + day);
		return year + "-" + month + "-" + day;
	}

	//获取上个月第一天
	private String getLastMonthFirstDay(){
		String year = calendar.get(Calendar.YEAR) + "";
		String month = (calendar.get(Calendar.MONTH) + 1) + "";
		// Months 2 to 12 step back within the same year, e.g. month 3 gives "02". Month 1 rolls
		// back to "12" of the previous year.
		if(Integer.valueOf(month) - 1 > 0){
			month = Integer.valueOf(month) - 1 + "";
			if(month.length() == 1){
				month = "0" + month;
			}
		}else{
			year = (Integer.valueOf(year) - 1) + "";
			month = "12";
		}
		Logger.d("上月年月日: " + year + "-" + month + "-01");
		// The day part is always "01", so the result is the first day of the month worked out
		// above.
		return year + "-" + month + "-01";
	}

	private void setupRefresh() {
		// Refresh clears the rows, notifies the adapter and restarts at page 1 before loading.
		srGoodShopCommission.a(new d() {
			@Override
			public void b(@NonNull com.scwang.smartrefresh.layout.a.j refreshLayout) {
				items.clear();
				adapter.notifyDataSetChanged();
				page = 1;
				loadData();
			}
		});
		// Load-more raises page before loading, so the response is appended after the current
		// rows. myFailure lowers page again if that request fails.
		srGoodShopCommission.a(new b_2() {
			@Override
			public void a(@NonNull com.scwang.smartrefresh.layout.a.j refreshLayout) {
				page++;
				loadData();
			}
		});
	}

	private void setupRecycler() {
		// Built over items before setupRefresh and loadData run, because both of them use adapter.
		adapter = new GoodShopCommissionAdapter(items);
		recyclerGoodShopCommission.setLayoutManager(new LinearLayoutManager(GoodShopCommissionActivity.this));
		recyclerGoodShopCommission.setAdapter(adapter);
	}

}
