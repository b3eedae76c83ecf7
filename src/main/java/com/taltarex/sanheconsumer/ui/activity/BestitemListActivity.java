/*
 * Shows a paged, sortable and searchable product list, with an optional category filter from the
 * "catId" extra. loadProducts posts the page number, sort order and optional cat_id and keyword to
 * "/Youpinproduct/getPorList", then appends the returned items to products, which the adapter
 * displays. Search, refresh and every sort change first clear products and set pageNo to 1;
 * load-more only increments pageNo, so its results are appended. Taps on an item's child views add
 * one unit to the cart, call PublicMethodUtils.relationSubstService, or open
 * BestitemShopDetailsActivity. After a cart add, the returned count is written back into the
 * matching items.
 */
package com.taltarex.sanheconsumer.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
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
import com.scwang.smartrefresh.layout.c.d;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.adapter.ProductListAdapter;
import com.taltarex.sanheconsumer.base.DialogCallBack;
import com.taltarex.sanheconsumer.base.OkGoUtil;
import com.taltarex.sanheconsumer.base.TransparencyBarActivity;
import com.taltarex.sanheconsumer.bean.ProductListBean;
import com.taltarex.sanheconsumer.utils.KeyboardUtils;
import com.taltarex.sanheconsumer.utils.PublicMethodUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 优品列表页面
 */
public class BestitemListActivity extends TransparencyBarActivity {
    @BindView(R.id.relative_topRed_cancel)
    RelativeLayout relativeTopRedCancel;
    @BindView(R.id.et_bestitemList_input)
    EditText etBestitemListInput;
    @BindView(R.id.tv_bestitemList_search)
    TextView tvBestitemListSearch;
    @BindView(R.id.iv_bestitemList_skipBuyCar)
    ImageView ivBestitemListSkipBuyCar;
    @BindView(R.id.tv_topRed_title)
    TextView tvTopRedTitle;
    @BindView(R.id.relative_bestitemList_synthesize)
    RelativeLayout relativeBestitemListSynthesize;
    @BindView(R.id.tv_bestitemList_synthesize)
    TextView tvBestitemListSynthesize;
    @BindView(R.id.iv_bestitemList_synthesize)
    ImageView ivBestitemListSynthesize;
    @BindView(R.id.tv_bestitemList_new)
    TextView tvBestitemListNew;
    @BindView(R.id.tv_bestitemList_sales)
    TextView tvBestitemListSales;
    @BindView(R.id.relative_bestitemList_price)
    RelativeLayout relativeBestitemListPrice;
    @BindView(R.id.tv_bestitemList_price)
    TextView tvBestitemListPrice;
    @BindView(R.id.iv_bestitemList_price)
    ImageView ivBestitemListPrice;
    @BindView(R.id.recycler_bestitemList)
    RecyclerView recyclerBestitemList;
    @BindView(R.id.sr_bestitemList)
    SmartRefreshLayout srBestitemList;
    @BindView(R.id.relative_noData)
    RelativeLayout relativeNoData;


    /**
     * Pages accumulate here in request order; each fresh query clears the list before page 1 is
     * requested.
     */
    private List<ProductListBean.ListBean> products = new ArrayList<>();
    /**
     * Holds only the last parsed page.
     */
    private ProductListBean productListBean;
    private ProductListAdapter productAdapter; // 商品列表适配器
    private Gson gson = new Gson();
    /**
     * Page 1 marks a fresh list, and anything higher marks a load-more. Two pull-ups from a fresh
     * list request pages 2 and then 3.
     */
    private int pageNo = 1; // 当前页数，初始为1

    /**
     * An empty value means no cat_id parameter is sent.
     */
    private String categoryId = ""; // 类别id
    /**
     * Only loadProducts assigns it, and only when a page-1 request is built.
     */
    private String keyword = ""; // 关键字检索
    // 排序
    private static final String sortGoodsIdDesc = "goods_id desc"; // 商品ID降序
    private static final String sortGoodsIdAsc = "goods_id asc"; // 商品ID升序
    private static final String sortShopPriceDesc = "shop_price desc"; // 售价降序
    private static final String sortShopPriceAsc = "shop_price asc"; // 售价升序
    private static final String sortLastUpdateDesc = "last_update desc"; // 更新时间降序
    private static final String sortSalesVolumeDesc = "sales_volume desc"; // 销量降序
    /**
     * initViews sets this to sortGoodsIdDesc before the first load, so the first request already
     * carries "goods_id desc".
     */
    private String sortOrder = ""; // 默认按商品ID降序

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bestitem_list);
        ButterKnife.bind(this);
        tvTopRedTitle.setText("云朵优品");
        // A missing or empty extra leaves categoryId as "", so the requests are not filtered by
        // category.
        if (getIntent().getStringExtra("catId") != null && getIntent().getStringExtra("catId").length() > 0) {
            categoryId = getIntent().getStringExtra("catId");
        }
        initViews();
        setListeners();
        // The same reset every fresh query performs before loadProducts.
        products.clear();
        pageNo = 1;
        loadProducts();
    }

    /**
     * 优品产品列表数据
     */
    private void loadProducts() {
        // Captured so the callbacks know which page this request asked for, even if pageNo changes
        // before the reply arrives, for example after another pull-up or a refresh.
        final int requestedPage = pageNo;
        // The keyword is read from the box for a first page. Re-sorts therefore use the text there
        // now, even if search was never pressed; load-more keeps the keyword of the list it extends.
        if (pageNo == 1 && etBestitemListInput.getText() != null && etBestitemListInput.getText().toString().length() != 0) {
            keyword = etBestitemListInput.getText().toString();
        } else if (pageNo == 1) {
            keyword = "";
        }

        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        // Sent as a decimal string: pageNo 2 becomes "2".
        params.put("page", "" + pageNo);
        // Always sent. After initViews it is one of the six sort constants.
        params.put("order", sortOrder);
        // cat_id and keyword are left out when empty rather than sent blank.
        if (categoryId.length() > 0) {
            params.put("cat_id", categoryId);
        }
        if (keyword.length() > 0) {
            params.put("keyword", keyword);
        }
        OkGoUtil.post("/Youpinproduct/getPorList", params, new DialogCallBack(BestitemListActivity.this) {
            @Override
            public void mySuccess(String response) {
                srBestitemList.s(false); // 开启上拉加载
                srBestitemList.g(); // 结束下拉刷新
                srBestitemList.h(); // 结束上拉加载
                Logger.e("优品产品列表数据: " + response);
                productListBean = gson.fromJson(response, ProductListBean.class);
                // The size check requires getList() to be non-null.
                if (productListBean.getList().size() > 0) {
                    relativeNoData.setVisibility(View.GONE);
                    // addAll appends, so a page-1 result is correct only because every caller
                    // clears products before asking for page 1.
                    products.addAll(productListBean.getList());
                } else {
                    // An empty first page shows the no-data view. An empty later page keeps the
                    // rows already shown.
                    if (pageNo == 1) {
                        relativeNoData.setVisibility(View.VISIBLE);
                    }
                    srBestitemList.i(); // 结束上拉加载并提示没有更多数据
                }
                // products is passed whether or not this page added rows, so the adapter redraws
                // from the whole accumulated list.
                productAdapter.setNewData(products);
            }

            // Failure shows the no-data view only over an empty list and redraws products as they
            // stand; a failed load-more steps pageNo back so the next pull-up asks for the same page.
            @Override
            public void myFailure(String response) {
                srBestitemList.g(); // 结束下拉刷新
                srBestitemList.h(); // 结束上拉加载
                if (products.isEmpty()) {
                    relativeNoData.setVisibility(View.VISIBLE);
                }
                productAdapter.setNewData(products);
                // Example: a pull-up moves pageNo from 1 to 2 and the request fails; pageNo is
                // still 2, so it returns to 1. If a refresh has meanwhile reset pageNo to 1, the
                // comparison fails and pageNo is left alone.
                if (requestedPage > 1 && pageNo == requestedPage) {
                    pageNo -= 1;
                }
            }

            // Retry repeats the request for the page that failed, with the current sortOrder.
            @Override
            public void againRequest() {
                // myFailure may have lowered pageNo, so it is restored to the failed page here.
                // When that page is 1, the keyword is read again from the input box.
                pageNo = requestedPage;
                loadProducts();
            }
        });
    }

    /**
     * 设置监听
     */
    private void setListeners() {
        // 适配器里视图的监听
        productAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only these three child ids are handled; taps on other child views do nothing.
                switch (view.getId()) {
                    case R.id.relative_productList_buyCar_item: // 加入购物车

                        // Always adds a quantity of "1" for the item at the tapped position in the
                        // current products list.
                        addToCart(products.get(position).getGoods_id(), "1");
                        break;
                    case R.id.linear_productList_call_item:
                        PublicMethodUtils.relationSubstService(BestitemListActivity.this);
                        break;
                    case R.id.linear_productList_parent_item: // 商品项
                        // The product id is passed under the "goods_id" extra.
                        startActivity(new Intent(BestitemListActivity.this, BestitemShopDetailsActivity.class)
                                .putExtra("goods_id", products.get(position).getGoods_id()));
                        break;

                }
            }
        });

        // 动态搜索监听
        etBestitemListInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is consumed. Returning false for any other action
                // leaves it to the TextView's default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtils.hideSoftKeyboard(BestitemListActivity.this);
                    // The same reset as the search button, so a search from the keyboard and one
                    // from the button behave alike.
                    products.clear();
                    pageNo = 1;
                    loadProducts();
                    return true;
                }
                return false;
            }
        });

        // 启用下拉刷新和刷新监听
        srBestitemList.a(new d() {
            @Override
            public void b(@NonNull com.scwang.smartrefresh.layout.a.j refreshLayout) {
                products.clear();
                pageNo = 1;
                loadProducts();
            }
        });

        // 上拉加载监听
        srBestitemList.a(new com.scwang.smartrefresh.layout.c.b_2() {
            @Override
            public void a(@NonNull com.scwang.smartrefresh.layout.a.j refreshLayout) {
                pageNo += 1; // 页数递增
                loadProducts();
            }
        });
    }

    /**
     * 加入购物车
     *
     * @param goodsId     商品ID
     * @param goodsNumber 商品数量（此处默认为1）
     */
    private void addToCart(final String goodsId, final String goodsNumber) {
        final LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("id", goodsId);
        params.put("goods_number", goodsNumber);
        params.put("cart_type", "0"); // 购物车类型
        OkGoUtil.post("/Youpincart/addToCart", params, new DialogCallBack(BestitemListActivity.this) {
            @Override
            public void mySuccess(String response) {
                Logger.e("优品加入购物车接口数据: " + response);
                ToastUtils.show("加入购物车成功");
                // 接口调用成功后更新购物车数量
                PublicMethodUtils.getBestitemBuyCarCount(new PublicMethodUtils.BestiemBuyCarCountCallBack() {
                    @Override
                    public void buyCarCountCallBack(String currentCount) {
                    }
                });
                // The reply must carry "goods_id" and "number". If either is missing, getString
                // throws JSONException, which is caught here, and no item is updated.
                try {
                    JSONObject rootObject = new JSONObject(response);
                    String currentGoodsId = rootObject.getString("goods_id"); // 当前加入购物车的这一项的商品ID
                    // Every item whose goods_id matches is updated, and the adapter is refreshed
                    // once per match. If the same id appears on two loaded pages, both rows get
                    // the new count.
                    for (ProductListBean.ListBean productItem : products) {
                        if (productItem.getGoods_id().equals(currentGoodsId)) {
                            productItem.setCart_number(rootObject.getString("number")); // 刷新后台返回到当前页数据中对应的当前加入购物车的这一项数据的商品数量
                            productAdapter.setNewData(products); // 更新
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void myFailure(String response) {

            }

            @Override
            public void againRequest() {
                // Retry resends the same goods id and quantity.
                addToCart(goodsId, goodsNumber);
            }
        });
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        // Sets the default sort state: all labels are reset, then the synthesize label and its
        // down arrow are highlighted. This must happen before the first loadProducts so the order
        // parameter is not empty.
        resetSortColors();
        sortOrder = sortGoodsIdDesc;
        tvBestitemListSynthesize.setTextColor(getResources().getColor(R.color.red_eb5));
        ivBestitemListSynthesize.setImageDrawable(getResources().getDrawable(R.drawable.arrows_product_red_down_ico));

        // 适配器里面的视图
        productAdapter = new ProductListAdapter(products);
        recyclerBestitemList.setLayoutManager(new LinearLayoutManager(this));
        recyclerBestitemList.setAdapter(productAdapter);
    }

    /**
     * ButterKnife's generated binding routes clicks on these ids here.
     */
    @OnClick({R.id.relative_topRed_cancel, R.id.tv_bestitemList_search, R.id.iv_bestitemList_skipBuyCar, R.id.relative_bestitemList_synthesize, R.id.tv_bestitemList_new,
            R.id.tv_bestitemList_sales, R.id.relative_bestitemList_price})
    void mClick(View view) {
        switch (view.getId()) {
            case R.id.relative_topRed_cancel:
                finish();
                break;
            case R.id.iv_bestitemList_skipBuyCar: // 购物车标识
                startActivity(new Intent(BestitemListActivity.this, BuyCarActivity.class).putExtra("type", "bestitem"));
                break;
            case R.id.tv_bestitemList_search: // 搜索图标
                KeyboardUtils.hideSoftKeyboard(BestitemListActivity.this);
                products.clear();
                pageNo = 1;
                loadProducts();
                break;
            case R.id.relative_bestitemList_synthesize: // 综合
                // Coming from any other sort, the first tap selects goods_id desc and recolours
                // the labels. Further taps only flip the direction and the arrow: desc, then asc,
                // then desc.
                if (!sortOrder.equals(sortGoodsIdDesc) && !sortOrder.equals(sortGoodsIdAsc)) {
                    resetSortColors();
                    sortOrder = sortGoodsIdDesc;
                    tvBestitemListSynthesize.setTextColor(getResources().getColor(R.color.red_eb5));
                    ivBestitemListSynthesize.setImageDrawable(getResources().getDrawable(R.drawable.arrows_product_red_down_ico));
                } else {
                    if (sortOrder.equals(sortGoodsIdDesc)) {
                        sortOrder = sortGoodsIdAsc;
                        ivBestitemListSynthesize.setImageDrawable(getResources().getDrawable(R.drawable.arrows_product_red_up_ico));
                    } else {
                        sortOrder = sortGoodsIdDesc;
                        ivBestitemListSynthesize.setImageDrawable(getResources().getDrawable(R.drawable.arrows_product_red_down_ico));
                    }
                }
                // Every sort branch ends with the same call on srBestitemList, then clears the
                // list, sets page 1 and loads.
                srBestitemList.s(false); // 开启上拉加载
                products.clear();
                pageNo = 1;
                loadProducts();
                break;
            case R.id.tv_bestitemList_new: // 最新
                // Tapping the active "newest" sort again returns early and sends no request; it
                // has no direction to toggle.
                if (sortOrder.equals(sortLastUpdateDesc)) {
                    return;
                }
                resetSortColors();
                sortOrder = sortLastUpdateDesc;
                tvBestitemListNew.setTextColor(getResources().getColor(R.color.red_eb5));
                srBestitemList.s(false); // 开启上拉加载
                products.clear();
                pageNo = 1;
                loadProducts();
                break;
            case R.id.tv_bestitemList_sales: // 销量
                // As with "newest", tapping the active sales sort again does nothing.
                if (sortOrder.equals(sortSalesVolumeDesc)) {
                    return;
                }
                resetSortColors();
                sortOrder = sortSalesVolumeDesc;
                tvBestitemListSales.setTextColor(getResources().getColor(R.color.red_eb5));
                srBestitemList.s(false); // 开启上拉加载
                products.clear();
                pageNo = 1;
                loadProducts();
                break;
            case R.id.relative_bestitemList_price: // 价格
                // The first tap from another sort selects shop_price desc. Later taps alternate
                // asc and desc without calling resetSortColors, so the price label stays
                // highlighted.
                if (sortOrder.equals(sortShopPriceDesc) || sortOrder.equals(sortShopPriceAsc)) {
                    if (sortOrder.equals(sortShopPriceDesc)) {
                        sortOrder = sortShopPriceAsc;
                        ivBestitemListPrice.setImageDrawable(getResources().getDrawable(R.drawable.arrows_product_red_up_ico));
                    } else {
                        sortOrder = sortShopPriceDesc;
                        ivBestitemListPrice.setImageDrawable(getResources().getDrawable(R.drawable.arrows_product_red_down_ico));
                    }
                } else {
                    resetSortColors();
                    sortOrder = sortShopPriceDesc;
                    tvBestitemListPrice.setTextColor(getResources().getColor(R.color.red_eb5));
                    ivBestitemListPrice.setImageDrawable(getResources().getDrawable(R.drawable.arrows_product_red_down_ico));
                }
                srBestitemList.s(false); // 开启上拉加载
                products.clear();
                pageNo = 1;
                loadProducts();
                break;
        }
    }

    /**
     * 重置所有颜色
     */
    private void resetSortColors() {
        // Sets all four sort labels to black_565 and both arrows to gray; the "newest" and sales
        // options have no arrow. Each caller then highlights the option it chose.
        tvBestitemListSynthesize.setTextColor(getResources().getColor(R.color.black_565));
        tvBestitemListNew.setTextColor(getResources().getColor(R.color.black_565));
        tvBestitemListSales.setTextColor(getResources().getColor(R.color.black_565));
        tvBestitemListPrice.setTextColor(getResources().getColor(R.color.black_565));

        ivBestitemListSynthesize.setImageDrawable(getResources().getDrawable(R.drawable.arrows_product_gray_ico));
        ivBestitemListPrice.setImageDrawable(getResources().getDrawable(R.drawable.arrows_product_gray_ico));
    }
}
