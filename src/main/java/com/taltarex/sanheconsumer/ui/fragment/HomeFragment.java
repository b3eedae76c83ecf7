/*
 * Home screen that lists recommended goods in a RecyclerView. onCreateView binds the views, builds
 * the adapter over goodsList, and wires the search bar, the row-child clicks and the refresh
 * layout before requesting the list. Each reply replaces or empties goodsList and hands it to the
 * adapter, and the click handlers read goods ids from goodsList by the tapped position.
 * setUserVisibleHint and onResume reload the list when a refresh is pending and the page is
 * visible. Callbacks check a bound field for null, so replies after onDestroyView are ignored.
 */
package com.taltarex.sanheconsumer.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.orhanobut.logger.Logger;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.c.d;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.adapter.HomeAdapterN;
import com.taltarex.sanheconsumer.base.BaseFragment;
import com.taltarex.sanheconsumer.base.DialogCallBack;
import com.taltarex.sanheconsumer.base.OkGoUtil;
import com.taltarex.sanheconsumer.bean.HomeBean;
import com.taltarex.sanheconsumer.ui.activity.SearchActivity;
import com.taltarex.sanheconsumer.ui.activity.ShopDetailsActivity;
import com.taltarex.sanheconsumer.utils.PublicMethodUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 首页
 */
public class HomeFragment extends BaseFragment {
    /**
     * userVisible mirrors the last visibility hint; needsRefresh marks a pending reload.
     */
    private boolean needsRefresh = false, userVisible = false;

    private HomeAdapterN adapter;
    private List<HomeBean.ListBean> goodsList = new ArrayList<>();
    private HomeBean homeBean;
    private Gson gson = new Gson();

    @BindView(R.id.recycler_home)
    RecyclerView recyclerHome;
    @BindView(R.id.relative_home_search)
    RelativeLayout relativeHomeSearch;
    @BindView(R.id.sr_home)
    SmartRefreshLayout srHome;
    Unbinder unbinder;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        unbinder = ButterKnife.bind(this, view);
        // initRecycler must run before initListeners, which registers a listener on the adapter
        // that initRecycler creates.
        initRecycler();
        initListeners();
        loadGoodsList();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        // The flag is cleared before loading, so one pending refresh yields one request, whichever
        // of this method and onResume sees it first.
        if (isVisibleToUser && needsRefresh) {
            needsRefresh = false;
            loadGoodsList();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only when a refresh is pending and the page is also visible.
        if (needsRefresh && userVisible) {
            needsRefresh = false;
            loadGoodsList();
        }
    }

    /**
     * 请求商品列表
     */
    private void loadGoodsList() {

        // The request carries no parameters; an empty map is sent.
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        OkGoUtil.post("http://shop.example/owner/get_goods_list", map, new DialogCallBack() {
            @Override
            public void mySuccess(String result) {
                // srHome is null once the view has been unbound, so a reply that lands after
                // onDestroyView stops here.
                if (srHome == null) {
                    return;
                }
                srHome.g();
                srHome.h();
                Logger.e("首页商品列表数据： " + result);
                homeBean = gson.fromJson(result, HomeBean.class);
                // A non-empty reply makes goodsList the parsed list. For example, with three
                // items, tapping position 2 uses the third item's id.
                if (homeBean.getList().size() > 0) {
                    goodsList = homeBean.getList();
                } else {
                    ToastUtils.show("暂无推荐数据");
                    // On an empty reply the current list is cleared in place and a toast is shown,
                    // so the adapter ends up with no rows.
                    goodsList.clear();
                }
                // The adapter is given goodsList, the same list the click handlers index by
                // position.
                adapter.setNewData(goodsList);
            }

            @Override
            public void myFailure(String error) {
                // Same guard as the success path, so a failure after the view is gone is ignored.
                if (srHome == null) {
                    return;
                }
                srHome.g();
                srHome.h();
            }

            @Override
            public void againRequest() {
                loadGoodsList();
            }
        });
    }

    // 初始化点击事件
    private void initListeners() {
        //点击搜索栏
        relativeHomeSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(SearchActivity.class);
            }
        });
        //点击列表item
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Dispatches on which child of the row was tapped; other child ids do nothing.
                switch (view.getId()) {
                    case R.id.linear_home_parent_item:
                        //跳转到商品详情
                        startActivity(new Intent(mActivity, ShopDetailsActivity.class).putExtra("goods_id", goodsList.get(position).getId()));
                        break;
                    case R.id.relative_home_buyCar_item:
                        //加入购物车
                        PublicMethodUtils.addBuyCar(mActivity, goodsList.get(position).getId(), "1", new PublicMethodUtils.AddBuyCarSucceedCallBack() {
                            @Override
                            public void AddBuyCarSucceedCallBack() {
                                ToastUtils.show("添加成功");
                            }
                        });
                        break;
                }
            }
        });
        // Whenever the layout calls the listener's b method, the list is requested again.
        srHome.b(false);
        srHome.a(new d() {
            @Override
            public void b(@NonNull com.scwang.smartrefresh.layout.a.j refreshLayout) {
                loadGoodsList();
            }
        });
    }

    // 初始化RecyclerView
    private void initRecycler() {
        //绑定适配器
        adapter = new HomeAdapterN(goodsList);
        recyclerHome.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerHome.setAdapter(adapter);
    }

    // 关闭页面时解绑视图
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound views to null, which the null checks in the request callbacks
        // rely on.
        unbinder.unbind();
    }

}
