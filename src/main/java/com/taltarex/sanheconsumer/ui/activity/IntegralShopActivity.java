/*
 * Shows the exchange goods list as a two-column grid, loaded page by page from
 * "/Product/getGoodsExchange" and sorted by one of three keys chosen with the header tabs.
 * onCreate binds the views, initViews sets the starting sort "eid DESC" and the adapter, and
 * setListeners hooks item taps and the two pull gestures, and then the first page is fetched.
 * Every load goes through loadData, which sends the shared fields sortOrder and page; its callback
 * appends the results to goodsList and hands that list to the adapter. Changing the sort or
 * pulling to refresh clears goodsList and resets page to 1 before loading, while loading more only
 * raises page.
 */
package com.taltarex.sanheconsumer.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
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
import com.taltarex.sanheconsumer.adapter.IntegralShopAdapter;
import com.taltarex.sanheconsumer.base.DialogCallBack;
import com.taltarex.sanheconsumer.base.OkGoUtil;
import com.taltarex.sanheconsumer.base.TransparencyBarActivity;
import com.taltarex.sanheconsumer.bean.IntegralShopListBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Description 积分商城
 */

public class IntegralShopActivity extends TransparencyBarActivity {

    @BindView(R.id.relative_topRed_cancel)   // 返回
            RelativeLayout relativeTopRedCancel;
    @BindView(R.id.tv_topRed_title)          // 标题
            TextView tvTopRedTitle;
    @BindView(R.id.tv_integralShop_default)  // 默认排序
            TextView tvIntegralShopDefault;
    @BindView(R.id.iv_integralShop_default)  // 默认箭头
            ImageView ivIntegralShopDefault;
    @BindView(R.id.relative_integralShop_default)
    RelativeLayout relativeIntegralShopDefault;
    @BindView(R.id.tv_integralShop_count)    // 销量
            TextView tvIntegralShopCount;
    @BindView(R.id.iv_integralShop_count)    // 小箭头
            ImageView ivIntegralShopCount;
    @BindView(R.id.relative_integralShop_count)
    RelativeLayout relativeIntegralShopCount;
    @BindView(R.id.tv_integralShop_integral)  // 积分
            TextView tvIntegralShopIntegral;
    @BindView(R.id.iv_integralShop_integral)  // 小箭头
            ImageView ivIntegralShopIntegral;
    @BindView(R.id.relative_integralShop_integral)
    RelativeLayout relativeIntegralShopIntegral;
    @BindView(R.id.recycler_integralShop)    // 列表
            RecyclerView recyclerIntegralShop;
    @BindView(R.id.relative_noData)     // 暂无数据
            RelativeLayout relativeNoData;
    @BindView(R.id.sr_integralShop)      // 刷新
            SmartRefreshLayout srIntegralShop;

    // 积分商品列表
    private int page = 1;
    private Gson gson = new Gson();
    private IntegralShopAdapter adapter;
    /**
     * Holds only the latest parsed response; each success replaces it, and goodsList is what keeps
     * the items across pages.
     */
    private IntegralShopListBean listBean;
    /**
     * All items loaded so far, in server order across pages. Item taps index into it by adapter
     * position, so it must stay in step with what the adapter shows.
     */
    private List<IntegralShopListBean.ListBean> goodsList = new ArrayList<>();

    /**
     * Starts empty, but initViews sets it to EID_DESC before the first load, and mClick only ever
     * assigns one of the six constants below. It is sent as the "sort" parameter.
     */
    private String sortOrder = "";    // 排序 键名
    /**
     * Each value is a column name followed by a direction and is sent as-is. Each tab toggles
     * between its own DESC and ASC pair.
     */
    private static final String EID_DESC = "eid DESC";           // 默认排序降序
    private static final String EID_ASC = "eid ASC";             // 默认排序升序
    private static final String SALES_VOLUME_DESC = "sales_volume DESC";   // 销量
    private static final String SALES_VOLUME_ASC = "sales_volume ASC";     // 销量
    private static final String EXCHANGE_INTEGRAL_DESC = "exchange_integral DESC";  // 积分
    private static final String EXCHANGE_INTEGRAL_ASC = "exchange_integral ASC";    // 积分

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_shop);
        ButterKnife.bind(this);
        tvTopRedTitle.setText("积分商城");

        initViews();
        setListeners();

        goodsList.clear();
        page = 1;
        loadData();
    }

    /**
     * Posts the current sortOrder and page, and on success appends the returned page to goodsList.
     * Callers must set page and, for a fresh list, clear goodsList first, because this method only
     * adds.
     */
    private void loadData() {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("sort", sortOrder);
        // The page number goes out as a decimal string, e.g. "2".
        params.put("page", "" + page);
        OkGoUtil.post("/Product/getGoodsExchange", params, new DialogCallBack(this) {
            @Override
            public void mySuccess(String result) {
                srIntegralShop.g();
                srIntegralShop.h();
                Logger.e("积分商品列表数据: " + result, new Object[0]);
                listBean = gson.fromJson(result, IntegralShopListBean.class);
                // A non-empty page hides the no-data view. An empty page 1 shows it, while an
                // empty later page leaves the items already shown in place. For example, if page 3
                // returns no items, pages 1–2 stay listed and the no-data view stays hidden.
                if (listBean.getList().size() > 0) {
                    relativeNoData.setVisibility(View.GONE);
                    goodsList.addAll(listBean.getList());
                } else {
                    if (page == 1) {
                        relativeNoData.setVisibility(View.VISIBLE);
                    }
                    srIntegralShop.i();
                }
                // This runs on both branches, so the adapter is always handed the whole
                // accumulated list, not just the new page.
                adapter.setNewData(goodsList);
            }

            @Override
            public void myFailure(String error) {
                srIntegralShop.g();
                srIntegralShop.h();
                // Shown on a failure only when no items are listed.
                if (goodsList.isEmpty()) {
                    relativeNoData.setVisibility(View.VISIBLE);
                }
                // A failed load-more goes back to the last loaded page, so it is asked for again.
                if (page > 1) {
                    page = page - 1;
                }
            }

            @Override
            public void againRequest() {
                // Repeats the request with whatever page and sortOrder hold at that moment.
                loadData();
            }
        });
    }

    private void setListeners() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the details screen for the tapped item, passing its goods_id under the
                // "goods_id" extra. The position indexes goodsList directly.
                startActivity(new Intent(IntegralShopActivity.this, IntegralShopDetailsActivity.class)
                        .putExtra("goods_id", goodsList.get(position).getGoods_id()));
            }
        });

        // 刷新
        srIntegralShop.a(new d() {
            @Override
            public void b(@NonNull com.scwang.smartrefresh.layout.a.j refreshLayout) {
                // Starts over from page 1 with the current sort. The list is emptied and the
                // adapter told before the request; without the clear, page 1 would be appended
                // after the items already shown.
                goodsList.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                loadData();
            }
        });
        // 加载
        srIntegralShop.a(new b_2() {
            @Override
            public void a(@NonNull com.scwang.smartrefresh.layout.a.j refreshLayout) {
                // Raises page before loading, e.g. from 2 to 3, so the results are appended after
                // the first two pages.
                page = page + 1;
                loadData();
            }
        });
    }

    @OnClick({R.id.relative_topRed_cancel,
            R.id.relative_integralShop_default,
            R.id.relative_integralShop_count,
            R.id.relative_integralShop_integral})
    void mClick(View view) {
        // Each sort tab first greys all three tabs, then marks itself red and chooses a direction.
        // Pressing the active tab flips its direction, and pressing another tab starts it at DESC.
        // For example, with sortOrder "sales_volume DESC", pressing the integral tab gives
        // "exchange_integral DESC", and pressing it again gives "exchange_integral ASC".
        switch (view.getId()) {
            case R.id.relative_topRed_cancel:
                finish();
                break;

            case R.id.relative_integralShop_default:  // 默认排序
                resetSortColors();
                tvIntegralShopDefault.setTextColor(getResources().getColor(R.color.red_eb5));
                if (sortOrder.equals(EID_DESC)) {  // 降序变升序
                    sortOrder = EID_ASC;
                    ivIntegralShopDefault.setImageDrawable(getResources().getDrawable(R.drawable.arrows_product_red_up_ico));
                } else if (sortOrder.equals(EID_ASC)) {  // 升序变降序
                    sortOrder = EID_DESC;
                    ivIntegralShopDefault.setImageDrawable(getResources().getDrawable(R.drawable.arrows_product_red_down_ico));
                } else {  // 默认降序
                    // This branch is reached when another tab's key is active, so switching tabs
                    // always starts descending.
                    sortOrder = EID_DESC;
                    ivIntegralShopDefault.setImageDrawable(getResources().getDrawable(R.drawable.arrows_product_red_down_ico));
                }
                srIntegralShop.s(false);
                // Every sort change discards the loaded items and reloads from page 1, because the
                // earlier pages were fetched under the old order.
                goodsList.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                loadData();
                break;

            case R.id.relative_integralShop_count:  // 销量排序
                resetSortColors();
                tvIntegralShopCount.setTextColor(getResources().getColor(R.color.red_eb5));
                if (sortOrder.equals(SALES_VOLUME_DESC)) {  // 降序变升序
                    sortOrder = SALES_VOLUME_ASC;
                    ivIntegralShopCount.setImageDrawable(getResources().getDrawable(R.drawable.arrows_product_red_up_ico));
                } else if (sortOrder.equals(SALES_VOLUME_ASC)) {  // 升序变降序
                    sortOrder = SALES_VOLUME_DESC;
                    ivIntegralShopCount.setImageDrawable(getResources().getDrawable(R.drawable.arrows_product_red_down_ico));
                } else {  // 默认降序
                    sortOrder = SALES_VOLUME_DESC;
                    ivIntegralShopCount.setImageDrawable(getResources().getDrawable(R.drawable.arrows_product_red_down_ico));
                }
                srIntegralShop.s(false);
                goodsList.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                loadData();
                break;

            case R.id.relative_integralShop_integral:  // 积分排序
                resetSortColors();
                tvIntegralShopIntegral.setTextColor(getResources().getColor(R.color.red_eb5));
                if (sortOrder.equals(EXCHANGE_INTEGRAL_DESC)) {  // 降序变升序
                    sortOrder = EXCHANGE_INTEGRAL_ASC;
                    ivIntegralShopIntegral.setImageDrawable(getResources().getDrawable(R.drawable.arrows_product_red_up_ico));
                } else if (sortOrder.equals(EXCHANGE_INTEGRAL_ASC)) {  // 升序变降序
                    sortOrder = EXCHANGE_INTEGRAL_DESC;
                    ivIntegralShopIntegral.setImageDrawable(getResources().getDrawable(R.drawable.arrows_product_red_down_ico));
                } else {  // 默认降序
                    sortOrder = EXCHANGE_INTEGRAL_DESC;
                    ivIntegralShopIntegral.setImageDrawable(getResources().getDrawable(R.drawable.arrows_product_red_down_ico));
                }
                srIntegralShop.s(false);
                goodsList.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                loadData();
                break;
        }
    }

    // 恢复默认颜色
    private void resetSortColors() {
        // Greys every tab's text and arrow. The callers then set the chosen tab's red text and
        // arrow after this call, so only that tab appears selected.
        tvIntegralShopDefault.setTextColor(getResources().getColor(R.color.black_565));
        ivIntegralShopDefault.setImageDrawable(getResources().getDrawable(R.drawable.arrows_product_gray_ico));
        tvIntegralShopCount.setTextColor(getResources().getColor(R.color.black_565));
        ivIntegralShopCount.setImageDrawable(getResources().getDrawable(R.drawable.arrows_product_gray_ico));
        tvIntegralShopIntegral.setTextColor(getResources().getColor(R.color.black_565));
        ivIntegralShopIntegral.setImageDrawable(getResources().getDrawable(R.drawable.arrows_product_gray_ico));
    }

    private void initViews() {
        // Sets the starting sort to match the red down arrow drawn on the default tab, so the
        // first tap on that tab flips it to ascending.
        sortOrder = EID_DESC;
        resetSortColors();
        tvIntegralShopDefault.setTextColor(getResources().getColor(R.color.red_eb5));
        ivIntegralShopDefault.setImageDrawable(getResources().getDrawable(R.drawable.arrows_product_red_down_ico));
        // The adapter must exist before setListeners registers the item listener on it, and before
        // loadData, whose callback calls setNewData on it.
        adapter = new IntegralShopAdapter(goodsList);
        // Two items per row.
        recyclerIntegralShop.setLayoutManager(new GridLayoutManager(IntegralShopActivity.this, 2));
        recyclerIntegralShop.setAdapter(adapter);
    }
}
