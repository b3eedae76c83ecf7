/*
 * Builds a brand directory screen. onCreate binds the views, titles the screen, creates the
 * adapter over the shared brandItems list, and attaches listeners to it. Then it posts an empty
 * request to /Product/getBrandList. Each letter group in the response is flattened into one list
 * as a type 2 header row followed by that letter's type 1 brand rows. Tapping a brand row opens
 * BrandDetailsActivity with that row's brand id, while header rows ignore taps.
 */
package com.taltarex.sanheconsumer.ui.activity;

import android.content.Intent;
import android.os.Bundle;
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
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.adapter.BrandListAdapter;
import com.taltarex.sanheconsumer.base.DialogCallBack;
import com.taltarex.sanheconsumer.base.OkGoUtil;
import com.taltarex.sanheconsumer.base.TransparencyBarActivity;
import com.taltarex.sanheconsumer.bean.BrandListBean;
import com.taltarex.sanheconsumer.bean.BrandListDataBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * @description : 品牌墙
 */
public class BrandListActivity extends TransparencyBarActivity {
	@BindView(R.id.relative_topRed_cancel)
	RelativeLayout relativeTopRedCancel;
	@BindView(R.id.tv_topRed_title)
	TextView tvTopRedTitle;
	@BindView(R.id.recycler_brandList)
	RecyclerView recyclerBrandList;
	@BindView(R.id.relative_noData)
	RelativeLayout relativeNoData;
	
	/**
	 * One flat list backs the adapter and the click handler, so a position from the adapter
	 * indexes straight into it; headers and brands sit side by side, told apart only by item type.
	 */
	private List<BrandListBean> brandItems = new ArrayList<>();
	private BrandListAdapter adapter;
	
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_brand_list);
		ButterKnife.bind(this);
		tvTopRedTitle.setText("品牌街");
		
		// setupRecyclerView must run before bindListeners, because bindListeners attaches its
		// click listener to the adapter that setupRecyclerView creates.
		setupRecyclerView();
		bindListeners();
		loadBrandList();
	}
	
	/**
	 * 加载品牌列表
	 */
	private void loadBrandList() {
		// The endpoint takes no parameters, so the map is sent empty.
		LinkedHashMap<String, String> params = new LinkedHashMap<>();
		OkGoUtil.post("/Product/getBrandList", params, new DialogCallBack(this) {
			@Override
			public void mySuccess(String result) {
				Logger.e("品牌列表数据: " + result);
				BrandListDataBean brandListDataBean = new Gson().fromJson(result, BrandListDataBean.class);
				if (brandListDataBean.getList().size() > 0) {
					relativeNoData.setVisibility(View.GONE);
					// Flattening example: groups A with two brands and B with one become five
					// rows: header A, brand, brand, header B, brand.
					for (int i = 0; i < brandListDataBean.getList().size(); i++) {
						// 类型 2：字母分组标题
						brandItems.add(new BrandListBean(2, "0", brandListDataBean.getList().get(i).getLetter(), ""));
						
						// A letter with no brands still gets its header row, just with nothing
						// under it.
						if (brandListDataBean.getList().get(i).getLists().size() > 0) {
							for (int x = 0; x < brandListDataBean.getList().get(i).getLists().size(); x++) {
								// 类型 1：品牌条目
								brandItems.add(new BrandListBean(1,
										brandListDataBean.getList().get(i).getLists().get(x).getBrand_id(),
										brandListDataBean.getList().get(i).getLists().get(x).getBrand_name(),
										brandListDataBean.getList().get(i).getLists().get(x).getBrand_logo()));
							}
						}
					}
				} else {
					relativeNoData.setVisibility(View.VISIBLE);
				}
				// Runs for both outcomes, so an empty response hands the adapter an empty list
				// alongside the no-data view.
				adapter.setNewData(brandItems);
			}
			
			@Override
			public void myFailure(String errorMsg) {
				// On failure the list is left untouched and only the no-data view is shown.
				relativeNoData.setVisibility(View.VISIBLE);
			}
			
			@Override
			public void againRequest() {
				// Repeats the same parameterless request; rows from an earlier success stay in
				// brandItems and new ones are appended after them.
				loadBrandList();
			}
		});
	}
	
	private void bindListeners() {
		relativeTopRedCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
				// Only brand rows (type 1) navigate; taps on a type 2 letter header fall through
				// and do nothing.
				if (brandItems.get(i).getItemType() == 1) {
					startActivity(new Intent(BrandListActivity.this, BrandDetailsActivity.class)
							.putExtra("brand_id", brandItems.get(i).getBrand_id()));
				}
			}
		});
	}
	
	private void setupRecyclerView() {
		adapter = new BrandListAdapter(brandItems);
		recyclerBrandList.setLayoutManager(new LinearLayoutManager(this));
		recyclerBrandList.setAdapter(adapter);
	}
}
