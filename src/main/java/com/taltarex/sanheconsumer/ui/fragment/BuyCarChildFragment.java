/*
 * Shows one shopping cart, ordinary or bestitem depending on the constructor flag, which picks the
 * set of server paths every request uses. loadCartData posts to the list path and parses the reply
 * with Gson. It then derives each store's selected flag, the checked total and the checked count,
 * and hands the list to BuyCarParentAdapter. Each change the user makes (quantity, check status
 * per item, store or whole cart, delete, clear) is posted to the server and, on success, followed
 * by a full reload rather than a local edit. Loading is gated by needLoad and userVisible, and
 * EventBus events mark the list stale again.
 */
package com.taltarex.sanheconsumer.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.scwang.smartrefresh.layout.c.d;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.adapter.BuyCarParentAdapter;
import com.taltarex.sanheconsumer.base.BaseFragment;
import com.taltarex.sanheconsumer.base.CommonCallBack;
import com.taltarex.sanheconsumer.base.DialogCallBack;
import com.taltarex.sanheconsumer.base.OkGoUtil;
import com.taltarex.sanheconsumer.bean.BestitemBuyCarCountRefreshEvent;
import com.taltarex.sanheconsumer.bean.BuyCarCountRefreshEvent;
import com.taltarex.sanheconsumer.bean.BuyCarListBean;
import com.taltarex.sanheconsumer.ui.activity.BestitemListActivity;
import com.taltarex.sanheconsumer.ui.activity.BestitemShopDetailsActivity;
import com.taltarex.sanheconsumer.ui.activity.CommitOrderActivity;
import com.taltarex.sanheconsumer.ui.activity.ProductListActivity;
import com.taltarex.sanheconsumer.ui.activity.ShopDetailsActivity;
import com.taltarex.sanheconsumer.utils.Calculate;
import com.taltarex.sanheconsumer.utils.PublicMethodUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BuyCarChildFragment extends BaseFragment implements BuyCarParentAdapter.BuyCarListener {

    /**
     * Marks the list as stale. It starts true so the first time the page becomes visible it loads,
     * and the refresh events set it back to true.
     */
    private boolean needLoad = true;
    /**
     * Last value passed to setUserVisibleHint; onResume uses it so that no load starts while the
     * page is hidden.
     */
    private boolean userVisible = false;

    /**
     * Store groups currently shown, each holding its goods. Replaced wholesale on every successful
     * load, and read by the select-all, store-select and checkout handlers.
     */
    private List<BuyCarListBean.ListBean> cartItems = new ArrayList<>();
    private BuyCarListBean cartBean;
    private BuyCarParentAdapter adapter;
    private Gson gson = new Gson();
    /**
     * Sum of the server's checked_count across stores; checkout goes ahead only when it is above
     * zero.
     */
    private int checkedCount = 0;
    /**
     * Cached result of updateSelectAllState; decides whether the select-all button sends status 0
     * or 1.
     */
    private boolean allSelected = false;
    private boolean bestitem;

    @BindView(R.id.sr_buyCar)
    SmartRefreshLayout srBuyCar;

    @BindView(R.id.iv_buyCar_isAllSelect)
    ImageView ivBuyCarIsAllSelect;
    @BindView(R.id.linear_buyCar_isAllSelect)
    LinearLayout linearBuyCarIsAllSelect;
    @BindView(R.id.recycler_buyCar_patent)
    RecyclerView recyclerBuyCarPatent;
    @BindView(R.id.relative_buyCar_noData)
    RelativeLayout relativeBuyCarNoData;
    @BindView(R.id.tv_buyCar_goStroll)
    TextView tvBuyCarGoStroll;
    @BindView(R.id.tv_buyCar_price)
    TextView tvBuyCarPrice;
    @BindView(R.id.relative_buyCar_deleteAllBuyCar)
    RelativeLayout relativeBuyCarDeleteAllBuyCar;
    @BindView(R.id.tv_buyCar_clearing)
    TextView tvBuyCarClearing;
    Unbinder unbinder;

    /**
     * Server paths chosen by the constructor. They stay null when the no-arg constructor is used,
     * until onCreate restores them.
     */
    private String updateNumberUrl;
    private String clearCartUrl;
    private String deleteGoodsUrl;
    private String cartListUrl;
    private String checkStatusUrl;

    public BuyCarChildFragment() {
    }

    @SuppressLint("ValidFragment")
    public BuyCarChildFragment(boolean bestitem) {
        this.bestitem = bestitem;
        // The two branches differ only in the path prefix and in the casing of the list path
        // (getList vs getlist).
        if (bestitem) {
            updateNumberUrl = "/Youpincart/updateCartNumber";
            clearCartUrl = "/Youpincart/clearCart";
            deleteGoodsUrl = "/Youpincart/deleteCartGoods";
            cartListUrl = "/Youpincart/getList";
            checkStatusUrl = "/Youpincart/checkCartLabel";
        } else {
            updateNumberUrl = "/Cart/updateCartNumber";
            clearCartUrl = "/Cart/clearCart";
            deleteGoodsUrl = "/Cart/deleteCartGoods";
            cartListUrl = "/Cart/getlist";
            checkStatusUrl = "/Cart/checkCartLabel";
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When Android recreates a fragment it uses the no-arg constructor, which leaves the paths
        // null. A temporary instance built from the saved flag supplies them here. The null check
        // skips this when the fields are already set.
        if (savedInstanceState != null && cartListUrl == null) {
            BuyCarChildFragment restored = new BuyCarChildFragment(savedInstanceState.getBoolean("bestitem"));
            bestitem = restored.bestitem;
            updateNumberUrl = restored.updateNumberUrl;
            clearCartUrl = restored.clearCartUrl;
            deleteGoodsUrl = restored.deleteGoodsUrl;
            cartListUrl = restored.cartListUrl;
            checkStatusUrl = restored.checkStatusUrl;
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so onCreate can rebuild the server paths after recreation.
        outState.putBoolean("bestitem", bestitem);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_buycar_child, container, false);
        unbinder = ButterKnife.bind(this, inflate);

        // Registered here and unregistered in onDestroyView. The two must stay paired, since
        // EventBus rejects registering the same subscriber twice.
        EventBus.getDefault().register(this);

        // Must run before initListeners, which attaches a listener to the adapter created here.
        initRecyclerView();

        initListeners();

        return inflate;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;

        // needLoad is cleared before the request, so a later onResume does not start a second load
        // for the same stale period.
        if (isVisibleToUser && needLoad) {
            needLoad = false;
            loadCartData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Covers returning to this fragment while it is already the visible page, for example
        // after an event marked the cart stale while another screen was in front.
        if (needLoad && userVisible) {
            needLoad = false;
            loadCartData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BuyCarCountRefreshEvent event) {
        // Only the ordinary cart reacts to this event, and only the bestitem cart to the next.
        // Either one just marks the list stale; the reload waits for the next visibility change or
        // resume.
        if (!bestitem)
            needLoad = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BestitemBuyCarCountRefreshEvent event) {
        if (bestitem)
            needLoad = true;
    }

    private void loadCartData() {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        // cart_type is always "0" here, as it is in clearCart and in the checkout extras.
        map.put("cart_type", "0");
        OkGoUtil.post(cartListUrl, map, new DialogCallBack(mActivity) {
            @Override
            public void mySuccess(String response) {
               //購物車列表返回數據
                needLoad = false;
                srBuyCar.g();

                Logger.e("购物车列表数据: " + response);

                cartBean = gson.fromJson(response, BuyCarListBean.class);

                if (cartBean.getList().size() > 0) {
                    relativeBuyCarDeleteAllBuyCar.setVisibility(View.VISIBLE);
                    relativeBuyCarNoData.setVisibility(View.GONE);

                    cartItems = cartBean.getList();
                    checkedCount = 0;
                    double totalPrice = 0;

                    for (BuyCarListBean.ListBean goods : cartItems) {
                        // Count and total come from the server's per-store checked fields, not
                        // from the items. totalPrice is turned into a string so Calculate.add can
                        // combine it with the store's checked_sub_total.
                        checkedCount += Integer.valueOf(goods.getChecked_count());
                        totalPrice = Calculate.add(totalPrice + "", goods.getChecked_sub_total());

                        // isSelect counts unchecked goods, so a store is shown as selected only
                        // when none of its goods has is_checked "0". For example, three goods with
                        // one "0" give 1, and the store is unselected. A store with no goods
                        // counts as selected.
                        int isSelect = 0;
                        for (BuyCarListBean.ListBean.GoodsListBean item :
                                goods.getGoods_list()) {
                            if (item.getIs_checked().equals("0"))
                                isSelect++;
                        }

                        if (isSelect > 0)
                            goods.setSelect(false);
                        else
                            goods.setSelect(true);
                    }

                    // updateSelectAllState must run after the loop, since it reads the store flags
                    // set there.
                    adapter.setNewData(cartItems);
                    tvBuyCarPrice.setText("¥ " + totalPrice);
                    tvBuyCarClearing.setText("结算(" + checkedCount + ")");

                    updateSelectAllState();
                } else {
                    relativeBuyCarDeleteAllBuyCar.setVisibility(View.GONE);
                    relativeBuyCarNoData.setVisibility(View.VISIBLE);

                    // An empty list still replaces the adapter data so removed stores disappear;
                    // the select-all icon keeps its previous state.
                    cartItems = cartBean.getList();
                    checkedCount = 0;
                    adapter.setNewData(cartItems);
                    tvBuyCarPrice.setText("¥ " + 0.0);
                    tvBuyCarClearing.setText("结算(" + checkedCount + ")");

                    // The browse link is hidden for the bestitem cart, matching the failure branch
                    // below.
                    if (bestitem)
                        tvBuyCarGoStroll.setVisibility(View.GONE);
                    else
                        tvBuyCarGoStroll.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void myFailure(String msg) {
                // A failed load shows the empty state but leaves cartItems, checkedCount and the
                // adapter data as they were.
                srBuyCar.g();
                relativeBuyCarDeleteAllBuyCar.setVisibility(View.GONE);
                relativeBuyCarNoData.setVisibility(View.VISIBLE);

                if (bestitem)
                    tvBuyCarGoStroll.setVisibility(View.GONE);
                else
                    tvBuyCarGoStroll.setVisibility(View.VISIBLE);
            }

            @Override
            public void againRequest() {
                // Retry hook: repeats the same list request.
                loadCartData();
            }
        });
    }

    @Override
    public void onGoodsClick(String goodsId) {
        if (bestitem)
            startActivity(new Intent(mActivity, BestitemShopDetailsActivity.class)
                    .putExtra("goods_id", goodsId));
        else
            startActivity(new Intent(mActivity, ShopDetailsActivity.class)
                    .putExtra("goods_id", goodsId));
    }

    @Override
    public void onCheckChanged(String cartId, String status) {
        updateCheckedStatus(cartId, status);
    }

    @Override
    public void onQuantityChanged(String cartId, String quantity) {
        updateGoodsNumber(cartId, quantity);
    }

    @Override
    public void onDeleteClick(final String cartId) {
        // Deletion runs only after the user confirms the dialog; cartId is final so the anonymous
        // callback can read it.
        PublicMethodUtils.showSureDialog(mActivity, "确定要移除此商品吗", new PublicMethodUtils.SureDialog() {
            @Override
            public void sureDialog() {
                deleteGoods(cartId);
            }
        });
    }

    //检查是否全选
    private void updateSelectAllState() {
        // Counts stores not marked selected; one such store is enough to clear allSelected. This
        // is called only from the non-empty branch of a load.
        int selectSize = 0;
        for (BuyCarListBean.ListBean item : cartItems) {
            if (!item.isSelect())
                selectSize++;
        }
        if (selectSize > 0) {
            allSelected = false;
            ivBuyCarIsAllSelect.setImageDrawable(getResources().getDrawable(R.drawable.buycar_unselect_ico));
        } else {
            allSelected = true;
            ivBuyCarIsAllSelect.setImageDrawable(getResources().getDrawable(R.drawable.buycar_select_ico));
        }
    }

    private void initListeners() {
        srBuyCar.b(false);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.linear_buyCarParent_select_item://单个父元素商家除子元素全选
                        // Builds a comma-separated id list for the tapped store's goods: ids 12
                        // and 15 give "12,15,", trimmed to "12,15". A store with no goods leaves
                        // "" and skips the trim.
                        String cartId = "";

                        for (BuyCarListBean.ListBean.GoodsListBean item :
                                cartItems.get(position).getGoods_list()) {
                            cartId += item.getCart_id() + ",";
                        }
                        if (cartId.length() > 0) {
                            cartId = cartId.substring(0, cartId.length() - 1);
                        }

                        // Toggles against the store's derived flag: a selected store sends "0" to
                        // uncheck all its goods, otherwise "1" checks them all. The reload then
                        // recomputes the flag.
                        if (cartItems.get(position).isSelect()) {
                            updateCheckedStatus(cartId, "0");
                        } else {
                            updateCheckedStatus(cartId, "1");
                        }
                        break;
                }
            }
        });

        // The callback of this listener on srBuyCar reloads the whole cart.
        srBuyCar.a(new d() {
            @Override
            public void b(@NonNull com.scwang.smartrefresh.layout.a.j refreshLayout) {
                loadCartData();
            }
        });
    }

    private void initRecyclerView() {
        // The adapter starts with the same list object; later loads swap in a new list through
        // setNewData.
        adapter = new BuyCarParentAdapter(cartItems);
        adapter.setListener(this);
        recyclerBuyCarPatent.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerBuyCarPatent.setAdapter(adapter);
    }

    @OnClick({R.id.linear_buyCar_isAllSelect,
            R.id.relative_buyCar_deleteAllBuyCar,
            R.id.tv_buyCar_goStroll,
            R.id.tv_buyCar_clearing})
    void mClick(View view) {
        switch (view.getId()) {
            case R.id.linear_buyCar_isAllSelect://全选或者全否
                // Same id joining as the store toggle, but over every store, so one request
                // changes the whole cart.
                String cartId = "";
                for (BuyCarListBean.ListBean goodsItem : cartItems) {
                    for (BuyCarListBean.ListBean.GoodsListBean item :
                            goodsItem.getGoods_list()) {
                        cartId += item.getCart_id() + ",";
                    }
                }
                if (cartId.length() > 0) {
                    cartId = cartId.substring(0, cartId.length() - 1);
                }

                if (allSelected) {
                    updateCheckedStatus(cartId, "0");
                } else {
                    updateCheckedStatus(cartId, "1");
                }
                break;
            case R.id.relative_buyCar_deleteAllBuyCar://删除所有商品
                PublicMethodUtils.showSureDialog(mActivity, "确定要清空购物车吗", new PublicMethodUtils.SureDialog() {
                    @Override
                    public void sureDialog() {
                        clearCart();
                    }
                });

                break;
            case R.id.tv_buyCar_goStroll:
                if (bestitem)
                    startActivity(BestitemListActivity.class);
                else
                    startActivity(ProductListActivity.class);
                break;
            case R.id.tv_buyCar_clearing:
                // Only goods whose is_checked is "1" go into dataCart, as a comma-separated id
                // list. The type extra tells CommitOrderActivity which cart they come from.
                if (checkedCount > 0) {
                    String ids = "";
                    for (BuyCarListBean.ListBean goodsItem : cartItems) {
                        for (BuyCarListBean.ListBean.GoodsListBean item :
                                goodsItem.getGoods_list()) {
                            if (item.getIs_checked().equals("1"))
                                ids += item.getCart_id() + ",";
                        }
                    }
                    if (ids.length() > 0) {
                        ids = ids.substring(0, ids.length() - 1);
                    }

                    if (bestitem)
                        startActivity(new Intent(mActivity, CommitOrderActivity.class)
                                .putExtra("type", "bestitem")
                                .putExtra("dataCart", ids)
                                .putExtra("cart_type", "0"));
                    else
                        startActivity(new Intent(mActivity, CommitOrderActivity.class)
                                .putExtra("type", "common")
                                .putExtra("dataCart", ids)
                                .putExtra("cart_type", "0"));
                } else {
                    ToastUtils.show("请选择需要结算的商品");
                }
                break;
        }
    }

    private void updateGoodsNumber(final String cartId, final String quantity) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        // The quantity is sent as given by the adapter. On success the cart is reloaded so prices
        // and counts come from the server; a failure leaves the screen unchanged.
        map.put("cart_id", cartId);
        map.put("goods_number", quantity);
        OkGoUtil.post(updateNumberUrl, map, new CommonCallBack() {
            @Override
            public void mySuccess(String response) {
                Logger.e("修改购物车数量接口数据: " + response);

                loadCartData();
            }

            @Override
            public void myFailure(String msg) {

            }

            @Override
            public void againRequest() {
                // Retries with the same captured arguments.
                updateGoodsNumber(cartId, quantity);
            }
        });
    }

    private void updateCheckedStatus(final String cartId, final String status) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("cart_id", cartId);
        map.put("status", status);
        // Used for single items, whole stores and the whole cart alike; cartId may hold one id or
        // a comma-separated list.
        OkGoUtil.post(checkStatusUrl, map, new CommonCallBack() {
            @Override
            public void mySuccess(String response) {
                Logger.e("修改购物车选中状态接口数据: " + response);
                loadCartData();
            }

            @Override
            public void myFailure(String msg) {

            }

            @Override
            public void againRequest() {
                updateCheckedStatus(cartId, status);
            }
        });
    }

    private void deleteGoods(final String cartId) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("cart_id", cartId);
        OkGoUtil.post(deleteGoodsUrl, map, new DialogCallBack(mActivity) {
            @Override
            public void mySuccess(String response) {
                Logger.e("删除购物车单个商品接口数据: " + response);
                ToastUtils.show("操作成功");

                // Both cart counts are requested after a delete, whichever cart this fragment
                // shows, and their results are ignored here. The list reload follows.
                PublicMethodUtils.getBuyCarCount(new PublicMethodUtils.BuyCarCountCallBack() {
                    @Override
                    public void buyCarCountCallBack(String count) {

                    }
                });
                PublicMethodUtils.getBestitemBuyCarCount(new PublicMethodUtils.BestiemBuyCarCountCallBack() {
                    @Override
                    public void buyCarCountCallBack(String count) {

                    }
                });

                loadCartData();
            }

            @Override
            public void myFailure(String msg) {

            }

            @Override
            public void againRequest() {
                deleteGoods(cartId);
            }
        });
    }

    private void clearCart() {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        // Clearing sends no cart ids, only cart_type.
        map.put("cart_type", "0");
        OkGoUtil.post(clearCartUrl, map, new DialogCallBack(mActivity) {
            @Override
            public void mySuccess(String response) {
                Logger.e("清空购物车商品接口数据: " + response);
                ToastUtils.show("操作成功");

                // As after a single delete, both counts are fetched and then the list is reloaded.
                PublicMethodUtils.getBuyCarCount(new PublicMethodUtils.BuyCarCountCallBack() {
                    @Override
                    public void buyCarCountCallBack(String count) {

                    }
                });
                PublicMethodUtils.getBestitemBuyCarCount(new PublicMethodUtils.BestiemBuyCarCountCallBack() {
                    @Override
                    public void buyCarCountCallBack(String count) {

                    }
                });

                loadCartData();
            }

            @Override
            public void myFailure(String msg) {

            }

            @Override
            public void againRequest() {
                clearCart();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound view fields are null, and EventBus stops delivering refresh
        // events to this fragment.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }
}
