/*
 * Shows one brand's goods in a two-column grid, filtered by three tabs (all, new, hot), with
 * pull-to-refresh and paged loading. Two POST requests both send brandId and catId.
 * loadBrandDetail fills the count for each tab, and loadGoods appends one page of goods for the
 * current goodsType to goodsList, the same list the adapter displays. The first load waits until
 * setUserVisibleHint reports the fragment visible; after that, the refresh callback, tab taps and
 * load-more callback reset or advance page and call loadGoods again. The network callbacks that
 * touch views return early once onDestroyView has cleared the bound views.
 */
package com.taltarex.sanheconsumer.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.orhanobut.logger.Logger;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.c.b_2;
import com.scwang.smartrefresh.layout.c.d;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.adapter.BrandDetailsAdapter;
import com.taltarex.sanheconsumer.base.BaseFragment;
import com.taltarex.sanheconsumer.base.CommonCallBack;
import com.taltarex.sanheconsumer.base.DialogCallBack;
import com.taltarex.sanheconsumer.base.OkGoUtil;
import com.taltarex.sanheconsumer.bean.BrandDetailsBean;
import com.taltarex.sanheconsumer.bean.BrandShopBean;
import com.taltarex.sanheconsumer.ui.activity.ShopDetailsActivity;
import com.taltarex.sanheconsumer.utils.PublicMethodUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class BrandDetailsFragment extends BaseFragment {
    @BindView(R.id.tv_brandDetails_show_all)
    TextView tvBrandDetailsShowAll;
    @BindView(R.id.tv_brandDetails_name_all)
    TextView tvBrandDetailsNameAll;
    @BindView(R.id.linear_brandDetails_all)
    LinearLayout linearBrandDetailsAll;
    @BindView(R.id.tv_brandDetails_show_new)
    TextView tvBrandDetailsShowNew;
    @BindView(R.id.tv_brandDetails_name_new)
    TextView tvBrandDetailsNameNew;
    @BindView(R.id.linear_brandDetails_new)
    LinearLayout linearBrandDetailsNew;
    @BindView(R.id.tv_brandDetails_show_hot)
    TextView tvBrandDetailsShowHot;
    @BindView(R.id.tv_brandDetails_name_hot)
    TextView tvBrandDetailsNameHot;
    @BindView(R.id.linear_brandDetails_hot)
    LinearLayout linearBrandDetailsHot;
    @BindView(R.id.recycler_brandDetails)
    RecyclerView recyclerBrandDetails;
    @BindView(R.id.relative_noData)
    RelativeLayout relativeNoData;
    @BindView(R.id.sr_brandDetails)
    SmartRefreshLayout srBrandDetails;

    private String brandId;// 当前品牌的id
    private String catId;// 品牌所属分类的id

    /**
     * Created in initView over goodsList itself, so the grid shows whatever that list holds after
     * a notify or setNewData.
     */
    private BrandDetailsAdapter adapter;
    private BrandDetailsBean detailsBean;
    private BrandShopBean shopBean;
    /**
     * Cleared on the first visible hint so the initial requests run once; later visibility changes
     * do not reload.
     */
    private boolean needLoad = true; //判断是否需要加载数据(网络请求)
    /**
     * Collects every loaded page in order; cleared on refresh and on a tab change before page 1 is
     * requested again.
     */
    private List<BrandShopBean.ListBean> goodsList = new ArrayList<>();
    /**
     * 1-based page number sent as text; load-more raises it, and a failed later page lowers it,
     * never below 1.
     */
    private int page = 1;
    private Gson gson = new Gson();
    /**
     * Sent as the type parameter; it starts equal to TYPE_ALL, so the all tab counts as already
     * selected and tapping it first triggers no reload.
     */
    private String goodsType = "";
    private static final String TYPE_ALL = "";
    private static final String TYPE_NEW = "new";
    private static final String TYPE_HOT = "hot";

    Unbinder unbinder;

    /**
     * No-argument constructor for system re-creation. brandId and catId then come back from the
     * saved state in onCreate.
     */
    public BrandDetailsFragment() {

    }

    /**
     * The ids are kept in fields and saved with the fragment's state, so they survive the system
     * re-creating the fragment.
     */
    @SuppressLint("ValidFragment")
    public BrandDetailsFragment(String brandId, String catId) {
        this.brandId = brandId;
        this.catId = catId;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a fragment re-created through the no-argument constructor lacks brandId, so the
        // saved values are used only then and a fragment built with ids keeps its own.
        if (savedInstanceState != null && brandId == null) {
            brandId = savedInstanceState.getString("brandId");
            catId = savedInstanceState.getString("catId");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read in onCreate.
        outState.putString("brandId", brandId);
        outState.putString("catId", catId);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_brand_details, container, false);
        unbinder = ButterKnife.bind(this, view);
        // initView must run before initListeners, which attaches a listener to the adapter that
        // initView creates, and both need the views bound on the line above.
        initView();
        initListeners();
        return view;
    }

    /**
     * 当前Fragment是否对用户可见的接口
     *
     * @param isVisibleToUser 是否可见
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The counts and page 1 of the goods are requested side by side; neither waits for the
        // other.
        if (isVisibleToUser && needLoad) {
            needLoad = false;
            loadBrandDetail();
            loadGoods();
        }
    }

    private void loadGoods() {
        // LinkedHashMap keeps the parameters in insertion order.
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("brand_id", brandId);
        map.put("cat_id", catId);
        map.put("type", goodsType);
        map.put("page", "" + page);
        OkGoUtil.post("/Product/getBrandGoods", map, new DialogCallBack(mActivity) {
            @Override
            public void mySuccess(String result) {
                // The unbinder nulls the bound views in onDestroyView, so a response arriving
                // after that returns before touching them.
                if (srBrandDetails == null) return;
                srBrandDetails.g();// 结束刷新
                srBrandDetails.h();// 结束加载
                Logger.e("品牌产品列表数据: " + result, new Object[0]);
                shopBean = gson.fromJson(result, BrandShopBean.class);
                // A non-empty page is appended. An empty page shows the no-data view only on page
                // 1: if page 3 returns nothing, the two pages already loaded stay visible.
                if (shopBean.getList().size() > 0) {
                    relativeNoData.setVisibility(View.GONE);
                    goodsList.addAll(shopBean.getList());
                } else {
                    if (page == 1) {
                        relativeNoData.setVisibility(View.VISIBLE);
                    }
                    srBrandDetails.i();
                }
                // Passes the whole collected list, so the grid shows every page loaded so far, not
                // just this response.
                adapter.setNewData(goodsList);
            }

            @Override
            public void myFailure(String result) {
                if (page > 1) {
                    page--;
                }
                if (srBrandDetails == null) return;
                srBrandDetails.g();// 结束刷新
                srBrandDetails.h();// 结束加载
                // A failure steps page back and shows the no-data view only over an empty list.
                if (goodsList.isEmpty()) {
                    relativeNoData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void againRequest() {
                // Retrying rebuilds the parameters from the fields, so a tab change made in the
                // meantime changes what is retried.
                loadGoods();
            }
        });
    }

    private void loadBrandDetail() {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("brand_id", brandId);
        map.put("cat_id", catId);
        OkGoUtil.post("/Product/getBrandDetail", map, new CommonCallBack() {
            @Override
            public void mySuccess(String result) {
                if (srBrandDetails == null) return;
                Logger.e("品牌分类数量数据: " + result, new Object[0]);
                // Only the three counts are used; a failure leaves the previous counts on screen
                // because myFailure does nothing.
                detailsBean = gson.fromJson(result, BrandDetailsBean.class);
                tvBrandDetailsShowAll.setText(detailsBean.getTotal().getCount_all());
                tvBrandDetailsShowNew.setText(detailsBean.getTotal().getCount_new());
                tvBrandDetailsShowHot.setText(detailsBean.getTotal().getCount_hot());
            }

            @Override
            public void myFailure(String result) {

            }

            @Override
            public void againRequest() {
                loadBrandDetail();
            }
        });
    }

    private void initListeners() {
        // position indexes goodsList directly, which works because the adapter was built over that
        // same list.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_brandDetails_buyCar_item:
                        // Adds a quantity of one for the tapped item's goods id; only success
                        // shows feedback here.
                        PublicMethodUtils.addBuyCar(mActivity, goodsList.get(position).getGoods_id(), "1", new PublicMethodUtils.AddBuyCarSucceedCallBack() {
                            @Override
                            public void AddBuyCarSucceedCallBack() {
                                ToastUtils.show("加入购物车成功");
                            }
                        });
                        break;
                    case R.id.iv_brandDetails_call_item:
                        PublicMethodUtils.relationSubstService(mActivity);
                        break;
                    case R.id.linear_brandDetails_parent_item:
                        startActivity(new Intent(mActivity, ShopDetailsActivity.class).putExtra("goods_id", goodsList.get(position).getGoods_id()));
                        break;
                }
            }
        });

        srBrandDetails.a(new d() {
            @Override
            public void b(@NonNull com.scwang.smartrefresh.layout.a.j refreshLayout) {
                // Clears the grid before the request so stale items disappear, restarts at page 1
                // and also reloads the counts.
                goodsList.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                loadGoods();
                loadBrandDetail();
            }
        });
        srBrandDetails.a(new b_2() {
            @Override
            public void a(@NonNull com.scwang.smartrefresh.layout.a.j refreshLayout) {
                // page advances before the request, a retry reuses the advanced number, and a
                // failure steps it back.
                page++;
                loadGoods();
            }
        });
    }

    @OnClick({R.id.linear_brandDetails_all, R.id.linear_brandDetails_hot, R.id.linear_brandDetails_new})
    void mClick(View view) {
        // All six labels go back to their default colors first, so only the tapped tab ends up
        // red.
        resetTabColors();
        switch (view.getId()) {
            case R.id.linear_brandDetails_all:
                tvBrandDetailsShowAll.setTextColor(mActivity.getResources().getColor(R.color.red_eb5));
                tvBrandDetailsNameAll.setTextColor(mActivity.getResources().getColor(R.color.red_eb5));
                // Tapping the active tab again only recolors it; a different tab clears the list
                // and loads page 1 of its type. Example: on hot, tapping new sets TYPE_NEW,
                // empties goodsList, sets page to 1 and calls loadGoods.
                if (!goodsType.equals(TYPE_ALL)) {
                    goodsType = TYPE_ALL;
                    srBrandDetails.s(false);
                    goodsList.clear();
                    adapter.notifyDataSetChanged();
                    page = 1;
                    loadGoods();
                }
                break;
            case R.id.linear_brandDetails_hot:
                tvBrandDetailsShowHot.setTextColor(mActivity.getResources().getColor(R.color.red_eb5));
                tvBrandDetailsNameHot.setTextColor(mActivity.getResources().getColor(R.color.red_eb5));
                if (!goodsType.equals(TYPE_HOT)) {
                    goodsType = TYPE_HOT;
                    srBrandDetails.s(false);
                    goodsList.clear();
                    adapter.notifyDataSetChanged();
                    page = 1;
                    loadGoods();
                }
                break;
            case R.id.linear_brandDetails_new:
                tvBrandDetailsShowNew.setTextColor(mActivity.getResources().getColor(R.color.red_eb5));
                tvBrandDetailsNameNew.setTextColor(mActivity.getResources().getColor(R.color.red_eb5));
                if (!goodsType.equals(TYPE_NEW)) {
                    goodsType = TYPE_NEW;
                    srBrandDetails.s(false);
                    goodsList.clear();
                    adapter.notifyDataSetChanged();
                    page = 1;
                    loadGoods();
                }
                break;
        }
    }

    private void initView() {
        resetTabColors();
        // Makes all the starting filter, matching the red labels set next.
        goodsType = TYPE_ALL;
        tvBrandDetailsShowAll.setTextColor(mActivity.getResources().getColor(R.color.red_eb5));
        tvBrandDetailsNameAll.setTextColor(mActivity.getResources().getColor(R.color.red_eb5));

        adapter = new BrandDetailsAdapter(goodsList);
        // Two items per row; the adapter gets the list before the first request fills it.
        recyclerBrandDetails.setLayoutManager(new GridLayoutManager(mActivity, 2));
        recyclerBrandDetails.setAdapter(adapter);
    }

    /**
     * Default colors are black for the counts and gray for the names; mClick and initView then
     * make one tab red.
     */
    private void resetTabColors() {
        tvBrandDetailsShowAll.setTextColor(mActivity.getResources().getColor(R.color.black_1c1));
        tvBrandDetailsNameAll.setTextColor(mActivity.getResources().getColor(R.color.gray_aba));
        tvBrandDetailsShowNew.setTextColor(mActivity.getResources().getColor(R.color.black_1c1));
        tvBrandDetailsNameNew.setTextColor(mActivity.getResources().getColor(R.color.gray_aba));
        tvBrandDetailsShowHot.setTextColor(mActivity.getResources().getColor(R.color.black_1c1));
        tvBrandDetailsNameHot.setTextColor(mActivity.getResources().getColor(R.color.gray_aba));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are null, which is what the early returns in the network
        // callbacks check.
        unbinder.unbind();
    }
}
