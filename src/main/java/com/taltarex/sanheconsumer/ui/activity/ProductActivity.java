/*
 * Shows a paged product list filtered by a category id or by a search keyword, both taken from
 * intent extras. onCreate, onNewIntent, pull-to-refresh and load-more all adjust catId, keyword or
 * page, then call loadProducts. loadProducts turns these into request parameters for
 * requestProducts. Each successful page is appended to goodsList, which the adapter shares, so
 * positions from item clicks index straight into it. Load-more raises page before the request, and
 * a failure lowers it again.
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

import com.orhanobut.logger.Logger;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.c.b_2;
import com.scwang.smartrefresh.layout.c.d;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.adapter.ProductAdapter;
import com.taltarex.sanheconsumer.base.DialogCallBack;
import com.taltarex.sanheconsumer.base.OkGoUtil;
import com.taltarex.sanheconsumer.base.TransparencyBarActivity;
import com.taltarex.sanheconsumer.bean.ProductBean;
import com.taltarex.sanheconsumer.utils.PublicMethodUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 产品列表 (会根据传递过来不同的id进行定制 cat_id)
 */

public class ProductActivity extends TransparencyBarActivity {

    /**
     * These are assigned by ButterKnife.bind in onCreate and are null before it.
     */
    @BindView(R.id.relative_topRed_cancel)
    RelativeLayout relativeTopRedCancel;
    @BindView(R.id.tv_topRed_title)
    TextView tvTopRedTitle;
    @BindView(R.id.tv_productList_keyword)
    TextView tvProductListKeyword;
    @BindView(R.id.relative_productList_search)
    RelativeLayout relativeProductListSearch;
    @BindView(R.id.recycler_productList)
    RecyclerView recyclerProductList;
    @BindView(R.id.iv_productList_skipBuyCar)
    ImageView ivProductListSkipBuyCar;
    @BindView(R.id.relative_noData)
    RelativeLayout relativeNoData;
    @BindView(R.id.sr_productList)
    SmartRefreshLayout srProductList;

    //主要数据
    private List<ProductBean.ListBean> goodsList = new ArrayList<>();
    /**
     * Holds the most recently parsed page. It is replaced on every successful response and is not
     * used for the accumulated list.
     */
    private ProductBean productBean;

    //适配器
    private ProductAdapter productAdapter;


    //搜索产品的名字
    private String keyword = "";

    //页数
    private int page = 1;

    //列表id
    private String catId = "";


    /**
     * One Gson instance is reused for every page response.
     */
    private Gson gson = new Gson();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product);
        ButterKnife.bind(this);

        tvTopRedTitle.setText("产品");

        // The recycler is set up before the listeners are bound, because bindListeners registers
        // the item-child listener on productAdapter, which setupRecycler creates.
        setupRecycler();

        bindListeners();


        goodsList.clear();
        page = 1;

        // A missing or empty extra leaves catId as the empty string, and loadProducts then omits
        // the catid parameter.
        if (getIntent().getStringExtra("catId") != null && getIntent().getStringExtra("catId").length() > 0){
            catId = getIntent().getStringExtra("catId");
        }

        // The keyword is checked after the category, so it wins when both are present. For
        // example, catId "12" with keyWord "tea" sends only keywords=tea.
        if (getIntent().getStringExtra("keyWord") != null && getIntent().getStringExtra("keyWord").length() > 0){
            catId = "";
            keyword = getIntent().getStringExtra("keyWord");
            tvProductListKeyword.setText(keyword);
        }


        // The first request always asks for page 1 with the filter chosen above.
        loadProducts();

    }

    /**
     * The existing screen is reused; the list and page are reset, but a missing or empty extra
     * keeps the previous catId or keyword. A new catId also clears the keyword.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        srProductList.s(false);
        goodsList.clear();
        // The adapter is notified after clearing so the old rows disappear before the new page
        // arrives.
        productAdapter.notifyDataSetChanged();
        page = 1;

        // A new category clears any earlier keyword and restores the search box's hint text, so
        // the two filters never combine.
        if (intent != null && intent.getStringExtra("catId") != null && intent.getStringExtra("catId").length() > 0){
            catId = intent.getStringExtra("catId");
            keyword = "";
            tvProductListKeyword.setText("请输入商品名称");
        }

        // As in onCreate, a keyword extra is applied last, clears catId and shows the keyword in
        // the search box.
        if (intent != null && intent.getStringExtra("keyWord") != null && intent.getStringExtra("keyWord").length() > 0){
            catId = "";
            keyword = intent.getStringExtra("keyWord");
            tvProductListKeyword.setText(keyword);
        }


        loadProducts();
    }

    /**
     * 产品列表
     */
    private void loadProducts() {
        // Each filter is sent only when non-empty. For example, catId "5" on page 2 gives catid=5
        // and page=2, while no filter on page 1 gives only page=1.
        LinkedHashMap<String,String> map = new LinkedHashMap<>();
        if (catId.length() > 0){
            map.put("catid",catId);
        }
        if (keyword.length() > 0){
            map.put("keywords",keyword);
        }
        map.put("page","" + page);
        requestProducts(map);
    }

    /**
     * The request takes the already-built map so a retry can resend the exact same parameters.
     */
    private void requestProducts(LinkedHashMap map){
        OkGoUtil.post("http://api.example/owner/get_goods_list",map,new DialogCallBack(this) {
            @Override
            public void mySuccess(String response) {
                srProductList.g();
                srProductList.h();
                Logger.e("产品列表数据: " + response,new Object[0]);
                //产品列表
                productBean = gson.fromJson(response, ProductBean.class);
                // Each non-empty page is appended, so goodsList grows across load-more calls until
                // a refresh or a new intent clears it.
                if (productBean.getList().size() > 0){
                    relativeNoData.setVisibility(View.GONE);
                    goodsList.addAll(productBean.getList());
                }else {
                    // An empty page shows the no-data view only on page 1. An empty later page
                    // keeps the rows already shown.
                    if (page == 1){
                        relativeNoData.setVisibility(View.VISIBLE);
                    }
                    //显示加载完成
                    srProductList.i();
                }

                // The accumulated list is handed back to the adapter so the display reflects the
                // rows just appended.
                productAdapter.setNewData(goodsList);
            }

            @Override
            public void myFailure(String errorResponse) {
                srProductList.g();
                srProductList.h();
                // The no-data view is shown on a failure only when no items are listed.
                if (goodsList.isEmpty()){
                    relativeNoData.setVisibility(View.VISIBLE);
                }
                // This undoes the load-more increment so the next attempt asks for the same page
                // again. For example, if page 3 fails, page returns to 2 and the next load-more
                // requests 3. Page 1 is never lowered.
                if (page > 1){
                    page--;
                }
            }

            @Override
            public void againRequest() {
                // page is reread from the resent map, so it matches the page actually being
                // requested, whatever myFailure or other calls changed meanwhile.
                page = Integer.parseInt(String.valueOf(map.get("page")));
                requestProducts(map);
            }
        });

    }

    /**
     * 设置点击监听
     */
    private void bindListeners() {
        //关闭界面
        relativeTopRedCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //点击搜索框
        relativeProductListSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //启动搜索界面
                startActivity(SearchActivity.class);
            }
        });

        //进入购物车
        ivProductListSkipBuyCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //进入购物车
                startActivity(BuyCarActivity.class);
            }
        });

        //item中所有控件的点击
        productAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.linear_home_parent_item:
                        // position indexes goodsList directly. This relies on the adapter holding
                        // that same list.
                        startActivity(new Intent(ProductActivity.this,ShopDetailsActivity.class).putExtra("goods_id",goodsList.get(position).getId()));
                        break;
                    case R.id.relative_home_buyCar_item:
                         // Each tap adds a quantity of "1" of that product, and a toast appears
                         // only when the success callback runs.
                         PublicMethodUtils.addBuyCar(ProductActivity.this, goodsList.get(position).getId(), "1",
                                 new PublicMethodUtils.AddBuyCarSucceedCallBack() {
                                     @Override
                                     public void AddBuyCarSucceedCallBack() {
                                         ToastUtils.show("添加成功");
                                     }
                                 });
                        break;
                }
            }
        });

        //下拉刷新和加载摸咯
        srProductList.a(new d() {
            @Override
            public void b(@NonNull com.scwang.smartrefresh.layout.a.j refreshLayout) {
                //刷新重置商品列表  页面为 1
                goodsList.clear();
                // The list is cleared before the request so the page-1 results replace the old
                // rows instead of being appended after them.
                productAdapter.notifyDataSetChanged();
                page = 1;
                loadProducts();
            }
        });

        // Load-more raises page before requesting. If that request fails, myFailure steps the page
        // back.
        srProductList.a(new b_2() {

            @Override
            public void a(@NonNull com.scwang.smartrefresh.layout.a.j refreshLayout) {
                //加载页面 更多产品
                page++;

                loadProducts();


            }
        });

    }

    /**
     * 设置列表的属性
     */
    private void setupRecycler() {
        //适配器初始化
        productAdapter = new ProductAdapter(goodsList);
        //设置列表样式为  线性
        recyclerProductList.setLayoutManager(new LinearLayoutManager(this));
        //绑定适配器
        recyclerProductList.setAdapter(productAdapter);
    }
}
