/*
 * Shows a paged, sortable product list that can be filtered by category id, couId and search
 * keyword, and lets the user add items to the cart or open their details. onCreate and onNewIntent
 * read the filters from the intent. Every reload then goes through requestProductList, which
 * builds the parameters from the current fields and passes them to loadProducts for the POST. The
 * fields page, sortOrder and productItems are shared by the sort taps, the refresh layout's
 * callbacks and the network callbacks. A full reload clears productItems, notifies the adapter and
 * sets page to 1 before requesting, while loading more only increments page.
 */
package com.taltarex.sanheconsumer.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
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
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.c.b_2;
import com.scwang.smartrefresh.layout.c.d;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.adapter.ProductListAdapter;
import com.taltarex.sanheconsumer.base.DialogCallBack;
import com.taltarex.sanheconsumer.base.OkGoUtil;
import com.taltarex.sanheconsumer.base.TransparencyBarActivity;
import com.taltarex.sanheconsumer.bean.ProductListBean;
import com.taltarex.sanheconsumer.utils.PublicMethodUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductListActivity extends TransparencyBarActivity {

    //返回按钮
    @BindView(R.id.relative_topRed_cancel)
    RelativeLayout relativeTopRedCancel;

    //顶部标题
    @BindView(R.id.tv_topRed_title)
    TextView tvTopRedTitle;

    //搜索栏关键字
    @BindView(R.id.tv_productList_keyword)
    TextView tvProductListKeyword;

    //综合
    @BindView(R.id.tv_productList_synthesize)
    TextView tvProductListSynthesize;
    /**
     * Arrow beside the 综合 label: gray when another sort is active, red down for goods_id desc and
     * red up for goods_id asc.
     */
    @BindView(R.id.iv_productList_synthesize)
    ImageView ivProductListSynthesize;
    /**
     * Tap target for the combined sort; mClick handles it by its id.
     */
    @BindView(R.id.relative_productList_synthesize)
    RelativeLayout relativeProductListSynthesize;

    //新上
    @BindView(R.id.tv_productList_new)
    TextView tvProductListNew;

    //销量
    @BindView(R.id.tv_productList_sales)
    TextView tvProductListSales;

    //价格
    @BindView(R.id.tv_productList_price)
    TextView tvProductListPrice;
    /**
     * Arrow beside the price label, set the same way as the combined arrow but for shop_price desc
     * and asc.
     */
    @BindView(R.id.iv_productList_price)
    ImageView ivProductListPrice;
    @BindView(R.id.relative_productList_price)
    RelativeLayout relativeProductListPrice;

    //搜索栏整体布局
    @BindView(R.id.relative_productList_search)
    RelativeLayout relativeProductListSearch;

    //进入购物车按钮
    @BindView(R.id.iv_productList_skipBuyCar)
    ImageView ivProductListSkipBuyCar;

    //产品列表
    @BindView(R.id.recycler_productList)
    RecyclerView recyclerProductList;

    //无数据页面
    @BindView(R.id.relative_noData)
    RelativeLayout relativeNoData;

    //刷新控件
    @BindView(R.id.sr_productList)
    SmartRefreshLayout srProductList;

    /**
     * Sent unchanged as the order parameter, each a column name followed by a direction. The
     * combined and price sorts each have two values that mClick toggles between; new and sales
     * have one each.
     */
    private static final String sortGoodsIdDesc = "goods_id desc";
    private static final String sortGoodsIdAsc = "goods_id asc";
    private static final String sortLastUpdateDesc = "last_update desc";
    private static final String sortSalesVolumeDesc = "sales_volume desc";
    private static final String sortShopPriceDesc = "shop_price desc";
    private static final String sortShopPriceAsc = "shop_price asc";

    /**
     * Constructed with productItems, so changes to that list show up once the adapter is notified.
     */
    private ProductListAdapter productAdapter;
    /**
     * Holds the last parsed response; only its list is read.
     */
    private ProductListBean productListBean;
    /**
     * Collects every page loaded since the last full reload; item click positions index into it.
     */
    private List<ProductListBean.ListBean> productItems = new ArrayList<>();

    /**
     * An empty value means the keyword parameter is left out; catId and couId follow the same rule
     * in requestProductList.
     */
    private String keyword = "";
    /**
     * Page number sent with each request, starting at 1; load-more increments it before requesting
     * and a failed request can roll it back.
     */
    private int page = 1;

    private String catId = "";
    private String couId = "";

    private Gson gson = new Gson();

    /**
     * Empty only until initView sets goods_id desc; after that it always holds one of the six sort
     * constants.
     */
    private String sortOrder = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_list);
        // Views must be bound before initView and the intent handling below touch them.
        ButterKnife.bind(this);
        tvTopRedTitle.setText("产品");

        initView();

        // Must run after initView, because it registers a listener on productAdapter, which
        // initView creates.
        bindListeners();

        productItems.clear();
        page = 1;

        //获取分类id
        if (getIntent().getStringExtra("catId") != null && getIntent().getStringExtra("catId").length() > 0) {
            catId = getIntent().getStringExtra("catId");
        }

        //获取couId
        if (getIntent().getStringExtra("couId") != null && getIntent().getStringExtra("couId").length() > 0) {
            couId = getIntent().getStringExtra("couId");
        }

        //获取搜索框关键字
        if (getIntent().getStringExtra("keyWord") != null && getIntent().getStringExtra("keyWord").length() > 0) {
            // A keyword overrides the category by clearing the catId read above. An intent with
            // catId 12 and keyWord tea requests by keyword only, though couId is still sent.
            catId = "";
            keyword = getIntent().getStringExtra("keyWord");
            tvProductListKeyword.setText(keyword);
        }

        // The sort is already goods_id desc from initView, so the first request uses the default
        // order.
        requestProductList();
    }

    /**
     * When the activity is reused, sorting returns to goods_id desc and the list reloads from page
     * 1. Each filter changes only if the new intent carries a non-empty value; otherwise the
     * previous one stays. A new catId also clears the keyword.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        srProductList.s(false);

        resetSortHighlights();

        // Returns to the default combined sort, as initView does, so a reused screen does not keep
        // the previous sort.
        sortOrder = sortGoodsIdDesc;
        tvProductListSynthesize.setTextColor(getResources().getColor(R.color.red_eb5));
        ivProductListSynthesize.setImageDrawable(getResources().getDrawable(R.drawable.arrows_product_red_down_ico));

        // Clears and notifies before requesting so stale rows are not shown while the new first
        // page loads.
        productItems.clear();
        productAdapter.notifyDataSetChanged();
        page = 1;

        //获取分类id
        if (intent != null && intent.getStringExtra("catId") != null && intent.getStringExtra("catId").length() > 0) {
            catId = intent.getStringExtra("catId");
            // A new category drops the previous keyword and puts the search hint text back.
            keyword = "";
            tvProductListKeyword.setText("请输入商品名称");
        }

        //获取couId
        if (intent != null && intent.getStringExtra("couId") != null && intent.getStringExtra("couId").length() > 0) {
            couId = intent.getStringExtra("couId");
        }

        //获取搜索框关键字
        if (intent != null && intent.getStringExtra("keyWord") != null && intent.getStringExtra("keyWord").length() > 0) {
            // Checked after catId, so when both extras are present the keyword wins, as in
            // onCreate.
            catId = "";
            keyword = intent.getStringExtra("keyWord");
            tvProductListKeyword.setText(keyword);
        }

        requestProductList();
    }

    /**
     * 请求产品列表
     */
    private void requestProductList() {
        // LinkedHashMap keeps parameters in insertion order. With catId 12, no couId or keyword,
        // page 2 and price ascending, the map is cat_id=12, page=2, order=shop_price asc.
        LinkedHashMap<String, String> pMap = new LinkedHashMap<>();
        if (catId.length() > 0) {
            pMap.put("cat_id", catId);
        }
        if (couId.length() > 0) {
            pMap.put("cou_id", couId);
        }
        if (keyword.length() > 0) {
            pMap.put("keyword", keyword);
        }
        // page and order are always sent, even when no filter is set.
        pMap.put("page", page + "");
        pMap.put("order", sortOrder);
        loadProducts(pMap);
    }

    /**
     * pMap is final so againRequest can resend these exact parameters, including the page they
     * were built with, even if the fields have changed since.
     */
    private void loadProducts(final LinkedHashMap<String, String> pMap) {
        OkGoUtil.post("/Product/getlist", pMap, new DialogCallBack(this) {
            @Override
            public void mySuccess(String response) {
                srProductList.g();
                srProductList.h();
                Logger.e("产品列表数据: " + response, new Object[0]);
                // Items are appended rather than replaced, so successive pages build up in
                // productItems.
                productListBean = gson.fromJson(response, ProductListBean.class);
                if (productListBean.getList().size() > 0) {
                    relativeNoData.setVisibility(View.GONE);
                    productItems.addAll(productListBean.getList());
                } else {
                    // An empty later page leaves the loaded rows visible; only an empty first page
                    // shows the no-data view.
                    if (page == 1) {
                        relativeNoData.setVisibility(View.VISIBLE);
                    }
                    srProductList.i();
                }
                // Hands the shared list back to the adapter after both branches, so the view is
                // refreshed even when the page was empty.
                productAdapter.setNewData(productItems);
            }

            @Override
            public void myFailure(String errorRespond) {
                srProductList.g();
                srProductList.h();
                // A failure shows the no-data view only when no items are listed; items from
                // earlier pages stay visible.
                if (productItems.isEmpty()) {
                    relativeNoData.setVisibility(View.VISIBLE);
                }
                // Undoes the load-more increment only while page still equals the page this
                // request sent. For example, load-more moves page from 2 to 3 and the request
                // fails, so page returns to 2 and the next load-more asks for 3 again. If page was
                // reset to 1 in the meantime, nothing changes.
                if (page > 1 && String.valueOf(page).equals(pMap.get("page"))) {
                    page--;
                }
            }

            @Override
            public void againRequest() {
                // Resends the captured pMap, so the retry asks for the original page and filters,
                // not the current field values.
                loadProducts(pMap);
            }
        });
    }

    private void bindListeners() {
        //内嵌按钮点击监听
        productAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adaptera, View viewa, final int position) {
                // position indexes productItems directly because that list is the adapter's data.
                switch (viewa.getId()) {
                    case R.id.relative_productList_buyCar_item://添加到购物车
                        // Always adds a quantity of one.
                        addToCart(productItems.get(position).getGoods_id(), "1");
                        break;
                    case R.id.linear_productList_parent_item://商品详情
                        startActivity(new Intent(ProductListActivity.this, ShopDetailsActivity.class).putExtra("goods_id", productItems.get(position).getGoods_id()));
                        break;
                    case R.id.linear_productList_call_item://拨打电话
                        PublicMethodUtils.relationSubstService(ProductListActivity.this);
                        break;
                }
            }
        });

        //上拉加载下拉刷新监听
        srProductList.a(new d() {
            @Override
            public void b(@NonNull com.scwang.smartrefresh.layout.a.j refreshLayout) {
                // Pull-to-refresh drops all loaded pages and reloads page 1 with the current
                // filters and sort.
                productItems.clear();
                productAdapter.notifyDataSetChanged();
                page = 1;
                requestProductList();
            }
        });
        srProductList.a(new b_2() {
            @Override
            public void a(@NonNull com.scwang.smartrefresh.layout.a.j refreshLayout) {
                // Load-more advances page before the request; loadProducts' failure path moves it
                // back.
                page++;
                requestProductList();
            }
        });

    }

    /**
     * 添加到购物车
     */
    private void addToCart(final String goodsId, final String num) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("id", goodsId);
        params.put("goods_number", num);
        params.put("cart_type", "0");
        OkGoUtil.post("/Cart/addToCart", params, new DialogCallBack(this) {
            @Override
            public void mySuccess(String response) {
                Logger.e("加入购物车接口数据: " + response, new Object[0]);
                ToastUtils.show("加入购物车成功");
                // The callback body is empty, so the returned count is not used here.
                PublicMethodUtils.getBuyCarCount(new PublicMethodUtils.BuyCarCountCallBack() {
                    @Override
                    public void buyCarCountCallBack(String buyCarCount) {

                    }
                });

                try {
                    // Matches rows by the goods_id the response returns, because this local
                    // shadows the goodsId argument. It then copies the response's number into
                    // cart_number of each matching row.
                    JSONObject object = new JSONObject(response);
                    String goodsId = object.getString("goods_id");
                    for (ProductListBean.ListBean productItem : productItems) {
                        if (productItem.getGoods_id().equals(goodsId)) {
                            productItem.setCart_number(object.getString("number"));
                            productAdapter.setNewData(productItems);
                        }
                    }
                } catch (JSONException e) {
                    // If the response is not JSON or lacks goods_id or number, no row is updated;
                    // the success toast has already been shown.
                    e.printStackTrace();
                }
            }

            @Override
            public void myFailure(String errorRespond) {

            }

            @Override
            public void againRequest() {
                // Retries with the same goods id and quantity.
                addToCart(goodsId, num);
            }
        });
    }

    private void initView() {

        resetSortHighlights();

        // Default sort is the combined one, descending, drawn with the red color and a down arrow
        // once resetSortHighlights has grayed every option.
        sortOrder = sortGoodsIdDesc;
        tvProductListSynthesize.setTextColor(getResources().getColor(R.color.red_eb5));
        ivProductListSynthesize.setImageDrawable(getResources().getDrawable(R.drawable.arrows_product_red_down_ico));

        productAdapter = new ProductListAdapter(productItems);
        // The list lays out rows vertically, one product per row.
        recyclerProductList.setLayoutManager(new LinearLayoutManager(this));
        recyclerProductList.setAdapter(productAdapter);
    }

    @OnClick({R.id.relative_topRed_cancel, R.id.relative_productList_synthesize,
            R.id.tv_productList_new, R.id.tv_productList_sales,
            R.id.relative_productList_price, R.id.relative_productList_search
            , R.id.iv_productList_skipBuyCar})
    void mClick(View view) {
        switch (view.getId()) {
            case R.id.relative_topRed_cancel://返回
                finish();
                break;
            case R.id.relative_productList_synthesize://综合
                // Tapping the active combined sort flips its direction; tapping it while another
                // sort is active selects it descending. In both cases the list reloads from page
                // 1.
                if (sortOrder.equals(sortGoodsIdDesc) || sortOrder.equals(sortGoodsIdAsc)) {
                    if (sortOrder.equals(sortGoodsIdDesc)) {
                        sortOrder = sortGoodsIdAsc;
                        ivProductListSynthesize.setImageDrawable(getResources().getDrawable(R.drawable.arrows_product_red_up_ico));
                    } else {
                        sortOrder = sortGoodsIdDesc;
                        ivProductListSynthesize.setImageDrawable(getResources().getDrawable(R.drawable.arrows_product_red_down_ico));
                    }
                } else {
                    resetSortHighlights();

                    sortOrder = sortGoodsIdDesc;
                    tvProductListSynthesize.setTextColor(getResources().getColor(R.color.red_eb5));
                    ivProductListSynthesize.setImageDrawable(getResources().getDrawable(R.drawable.arrows_product_red_down_ico));
                }
                srProductList.s(false);
                productItems.clear();
                productAdapter.notifyDataSetChanged();
                page = 1;
                requestProductList();
                break;
            case R.id.tv_productList_new://新上
                // This sort has a single direction, so a repeat tap does nothing and sends no
                // request.
                if (!sortOrder.equals(sortLastUpdateDesc)) {
                    resetSortHighlights();

                    sortOrder = sortLastUpdateDesc;
                    tvProductListNew.setTextColor(getResources().getColor(R.color.red_eb5));
                    srProductList.s(false);
                    productItems.clear();
                    productAdapter.notifyDataSetChanged();
                    page = 1;
                    requestProductList();
                }
                break;
            case R.id.tv_productList_sales://销量
                // As with 新上, only switching to this sort reloads the list.
                if (!sortOrder.equals(sortSalesVolumeDesc)) {
                    resetSortHighlights();

                    sortOrder = sortSalesVolumeDesc;
                    tvProductListSales.setTextColor(getResources().getColor(R.color.red_eb5));
                    srProductList.s(false);
                    productItems.clear();
                    productAdapter.notifyDataSetChanged();
                    page = 1;
                    requestProductList();
                }
                break;
            case R.id.relative_productList_price://价格
                // From shop_price desc a tap gives shop_price asc with an up arrow; from the sales
                // sort it gives shop_price desc with a down arrow.
                if (sortOrder.equals(sortShopPriceDesc) || sortOrder.equals(sortShopPriceAsc)) {
                    if (sortOrder.equals(sortShopPriceDesc)) {
                        sortOrder = sortShopPriceAsc;
                        ivProductListPrice.setImageDrawable(getResources().getDrawable(R.drawable.arrows_product_red_up_ico));
                    } else {
                        sortOrder = sortShopPriceDesc;
                        ivProductListPrice.setImageDrawable(getResources().getDrawable(R.drawable.arrows_product_red_down_ico));
                    }
                } else {
                    resetSortHighlights();

                    sortOrder = sortShopPriceDesc;
                    tvProductListPrice.setTextColor(getResources().getColor(R.color.red_eb5));
                    ivProductListPrice.setImageDrawable(getResources().getDrawable(R.drawable.arrows_product_red_down_ico));
                }
                srProductList.s(false);
                productItems.clear();
                productAdapter.notifyDataSetChanged();
                page = 1;
                requestProductList();
                break;
            case R.id.relative_productList_search://搜索整条
                startActivity(SearchActivity.class);
                break;
            case R.id.iv_productList_skipBuyCar://购物车按钮
                startActivity(BuyCarActivity.class);
                break;
        }
    }

    /**
     * Gives all four labels the unselected color and both arrows the gray icon. Callers then color
     * only the active option, so every sort change starts from the same state.
     */
    private void resetSortHighlights() {
        tvProductListSynthesize.setTextColor(getResources().getColor(R.color.black_565));
        tvProductListNew.setTextColor(getResources().getColor(R.color.black_565));
        tvProductListSales.setTextColor(getResources().getColor(R.color.black_565));
        tvProductListPrice.setTextColor(getResources().getColor(R.color.black_565));
        ivProductListSynthesize.setImageDrawable(getResources().getDrawable(R.drawable.arrows_product_gray_ico));
        ivProductListPrice.setImageDrawable(getResources().getDrawable(R.drawable.arrows_product_gray_ico));
    }
}
