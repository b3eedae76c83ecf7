/*
 * Shows the shopping cart as a list and sends every tick, quantity, delete and clear action to the
 * server. On success, each action reloads the whole list, so what is shown comes from the server's
 * reply and not from local edits. loadCartList is the one place that replaces cartItems, refills
 * the adapter, sets the total and checkout count, and recomputes the select-all state. Reloads on
 * becoming visible or resuming are gated by needsReload, which a cart event sets and the next
 * visible moment consumes. The setup in onCreateView (bind, register, list, listeners) is undone
 * in onDestroyView.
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
import com.taltarex.sanheconsumer.adapter.BuyCarAdapter;
import com.taltarex.sanheconsumer.base.BaseFragment;
import com.taltarex.sanheconsumer.base.CommonCallBack;
import com.taltarex.sanheconsumer.base.DialogCallBack;
import com.taltarex.sanheconsumer.base.OkGoUtil;
import com.taltarex.sanheconsumer.bean.BuyCarBean;
import com.taltarex.sanheconsumer.bean.BuyCarCountRefreshEvent;
import com.taltarex.sanheconsumer.ui.activity.CommitOrderActivityN;
import com.taltarex.sanheconsumer.ui.activity.ProductActivity;
import com.taltarex.sanheconsumer.ui.activity.ShopDetailsActivity;
import com.taltarex.sanheconsumer.utils.PublicMethodUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BuyCarFragment extends BaseFragment {
    @BindView(R.id.tv_buyCar_deleteAllBuyCar)
    TextView tvBuyCarDeleteAllBuyCar;
    @BindView(R.id.recycler_buyCar_patent)
    RecyclerView recyclerBuyCarPatent;
    @BindView(R.id.iv_buyCar_isAllSelect)
    ImageView ivBuyCarIsAllSelect;
    @BindView(R.id.linear_buyCar_isAllSelect)
    LinearLayout linearBuyCarIsAllSelect;
    @BindView(R.id.tv_buyCar_price)
    TextView tvBuyCarPrice;
    @BindView(R.id.tv_buyCar_clearing)
    TextView tvBuyCarClearing;
    @BindView(R.id.tv_buyCar_goStroll)
    TextView tvBuyCarGoStroll;
    @BindView(R.id.relative_buyCar_noData)
    RelativeLayout relativeBuyCarNoData;
    @BindView(R.id.sr_buyCar)
    SmartRefreshLayout srBuyCar;
    /**
     * Returned by ButterKnife.bind and released in onDestroyView.
     */
    Unbinder unbinder;
    // ===== 标志位：是否需要重新加载 =====
    private boolean needsReload = true;
    /**
     * Last parsed cart response from loadCartList.
     */
    private BuyCarBean buyCarBean;
    private BuyCarAdapter adapter;
    /**
     * Must always be the list last handed to the adapter. Click handlers index it with adapter
     * positions, and loadCartList swaps it for the server's list on each successful non-empty
     * load.
     */
    private List<BuyCarBean.ListBean> cartItems = new ArrayList<>();
    private Gson gson = new Gson();
    private boolean userVisible = false; // 当前 Fragment 可见性
    /**
     * Derived from cartItems by refreshAllSelectState. mClick uses it to choose whether select-all
     * sends "0" or "1".
     */
    private boolean allChecked = false;  // 全选状态

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_buycar, container, false);
        // Binding must come before initRecyclerView and initListeners, which use the bound views.
        // Registering here pairs with unregistering in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        // The adapter is created before initListeners, which attaches its item click listener.
        initRecyclerView();
        initListeners();
        return view;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Remembered so onResume can tell whether the page is currently shown.
        userVisible = isVisibleToUser;
        // 当页面变为可见且标志位为 true 时，刷新数据并重置标志
        if (isVisibleToUser && needsReload) {
            needsReload = false;      // 立即重置，防止重复请求
            loadCartList();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 当页面已经可见且标志位为 true 时，刷新数据并重置标志
        if (needsReload && userVisible) {
            needsReload = false;
            loadCartList();
        }
    }

    /**
     * Delivered on the main thread. A page already on screen keeps its current list until the next
     * onResume or visibility change finds the flag set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BuyCarCountRefreshEvent event) {
        // 只设置标志位，不立即请求
        needsReload = true;
    }

    /**
     * Posts an empty parameter map. On success with items, it replaces cartItems, the total price,
     * the checkout count and the select-all icon with the server's data. An empty list only hides
     * the clear-all text and shows the no-data view.
     */
    private void loadCartList() {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        DialogCallBack callBack = new DialogCallBack(mActivity) {
            @Override
            public void mySuccess(String jsonData) {
                needsReload = false;
                srBuyCar.g();
                Logger.e("购物车列表数据: " + jsonData);
                // The response must parse into a BuyCarBean with a non-null list. Its total
                // supplies the amount and item count shown in the bottom bar.
                buyCarBean = gson.fromJson(jsonData, BuyCarBean.class);
                if (buyCarBean.getList().size() > 0) {
                    tvBuyCarDeleteAllBuyCar.setVisibility(View.VISIBLE);
                    relativeBuyCarNoData.setVisibility(View.GONE);
                    tvBuyCarPrice.setText("\u00A5 " + buyCarBean.getTotal().getAmount());
                    tvBuyCarClearing.setText("结算(" + buyCarBean.getTotal().getNumber() + ")");
                    // cartItems is reassigned before setNewData so later adapter positions index
                    // the same list the adapter shows.
                    cartItems = buyCarBean.getList();
                    adapter.setNewData(cartItems);
                    // Runs after cartItems is replaced so the icon reflects the new list.
                    refreshAllSelectState();
                } else {
                    tvBuyCarDeleteAllBuyCar.setVisibility(View.GONE);
                    relativeBuyCarNoData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void myFailure(String errorMsg) {
                // On failure, cartItems and the adapter are not touched; only the clear-all text
                // is hidden and the no-data view shown.
                srBuyCar.g();
                tvBuyCarDeleteAllBuyCar.setVisibility(View.GONE);
                relativeBuyCarNoData.setVisibility(View.VISIBLE);
            }

            @Override
            public void againRequest() {
                loadCartList();
            }
        };
        OkGoUtil.post("http://api.example/owner/get_cart_list", map, callBack);
    }

    /**
     * Counts items whose is_checked is anything other than "1". With flags 1, 0, 1 the count is 1,
     * so allChecked becomes false and the unselected icon is shown; only when every item is "1"
     * does it become true. An empty list would count as all selected, but this is only called for
     * non-empty lists.
     */
    private void refreshAllSelectState() {
        int unselectNum = 0;
        for (BuyCarBean.ListBean item : cartItems) {
            if (!item.getIs_checked().equals("1")) {
                unselectNum++;
            }
        }
        if (unselectNum > 0) {
            allChecked = false;
            ivBuyCarIsAllSelect.setImageDrawable(getResources().getDrawable(R.drawable.buycar_unselect_ico));
        } else {
            allChecked = true;
            ivBuyCarIsAllSelect.setImageDrawable(getResources().getDrawable(R.drawable.buycar_select_ico));
        }
    }

    private void initListeners() {
        srBuyCar.b(false);
        // Positions come from the adapter and are used directly as indexes into cartItems.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.linear_buyCar_click_item:
                        // Toggles one item: an is_checked of "0" sends "1", and any other value
                        // sends "0".
                        if (cartItems.get(position).getIs_checked().equals("0")) {
                            updateCartChecked(cartItems.get(position).getId(), "1");
                        } else {
                            updateCartChecked(cartItems.get(position).getId(), "0");
                        }
                        break;
                    case R.id.relative_buyCar_sub_item:
                        // A quantity of 1 only shows a toast, above 1 the server is asked to
                        // decrement, and values below 1 do nothing. goods_number must parse as an
                        // integer.
                        if (Integer.valueOf(cartItems.get(position).getGoods_number()) == 1) {
                            ToastUtils.show("不能再减了 亲");
                        } else if (Integer.valueOf(cartItems.get(position).getGoods_number()) > 1) {
                            updateCartNumber(cartItems.get(position).getId(), "dec");
                        }
                        break;
                    case R.id.tv_buyCar_add_item:
                        // No upper bound is checked here before sending inc.
                        updateCartNumber(cartItems.get(position).getId(), "inc");
                        break;
                    case R.id.iv_buyCar_delete_item:
                        // The position is captured now, but cartItems is read only when the user
                        // confirms.
                        PublicMethodUtils.showSureDialog(mActivity, "确定要移除此商品吗", new PublicMethodUtils.SureDialog() {
                            @Override
                            public void sureDialog() {
                                deleteCartItem(cartItems.get(position).getId());
                            }
                        });
                        break;
                    case R.id.linear_buyCar_parent_item:
                        // Opens the detail page keyed by goods_id, not by the cart-row id that the
                        // other actions send.
                        startActivity(new Intent(mActivity, ShopDetailsActivity.class)
                                .putExtra("goods_id", cartItems.get(position).getGoods_id()));
                        break;
                }
            }
        });
        // The callback passed here reloads the whole cart through loadCartList.
        srBuyCar.a(new d() {
            @Override
            public void b(@NonNull com.scwang.smartrefresh.layout.a.j refreshLayout) {
                loadCartList();
            }
        });
    }

    /**
     * The adapter starts on the empty cartItems list; data arrives only through loadCartList.
     */
    private void initRecyclerView() {
        adapter = new BuyCarAdapter(cartItems);
        recyclerBuyCarPatent.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerBuyCarPatent.setAdapter(adapter);
    }

    /**
     * Package-private so the binding class in this package can call it directly for the four
     * listed ids.
     */
    @OnClick({R.id.tv_buyCar_deleteAllBuyCar, R.id.linear_buyCar_isAllSelect, R.id.tv_buyCar_clearing, R.id.tv_buyCar_goStroll})
    void mClick(View view) {
        switch (view.getId()) {
            case R.id.tv_buyCar_deleteAllBuyCar:
                PublicMethodUtils.showSureDialog(mActivity, "确定要清空购物车吗", new PublicMethodUtils.SureDialog() {
                    @Override
                    public void sureDialog() {
                        clearCart();
                    }
                });
                break;
            case R.id.linear_buyCar_isAllSelect:
                // Joins every item id with commas, and the trailing comma is cut only when at
                // least one id was added. Ids 5, 8, 9 give "5,8,9"; with an empty cart the string
                // stays empty and is still sent.
                String ids = "";
                for (BuyCarBean.ListBean item : cartItems) {
                    ids += item.getId() + ",";
                }
                if (ids.length() > 0) {
                    ids = ids.substring(0, ids.length() - 1);
                }
                // If all items are currently selected, every item is unticked; otherwise every
                // item is ticked, including ones already ticked.
                if (allChecked) {
                    updateCartChecked(ids, "0");
                } else {
                    updateCartChecked(ids, "1");
                }
                break;
            case R.id.tv_buyCar_clearing:
                int selectNum = 0;
                // Only items whose is_checked is "1" are joined. Flags 1, 0, 1 on ids 3, 4, 7 give
                // "3,7" and a selectNum of 2.
                String checkedIds = "";
                for (BuyCarBean.ListBean item : cartItems) {
                    if (item.getIs_checked().equals("1")) {
                        selectNum++;
                        checkedIds += item.getId() + ",";
                    }
                }
                if (selectNum > 0) {
                    if (checkedIds.length() > 0) {
                        checkedIds = checkedIds.substring(0, checkedIds.length() - 1);
                    }
                    // The order screen receives the comma-joined ids under dataCart; with nothing
                    // ticked, a toast is shown instead.
                    startActivity(new Intent(mActivity, CommitOrderActivityN.class).putExtra("dataCart", checkedIds));
                } else {
                    ToastUtils.show("请选择需要结算的商品");
                }
                break;
            case R.id.tv_buyCar_goStroll:
                startActivity(ProductActivity.class);
                break;
        }
    }

    /**
     * act is "inc" or "dec", as sent by the item handlers. Success reloads the list, failure
     * leaves it unchanged, and a retry resends the same id and act.
     */
    private void updateCartNumber(String cartId, String act) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("id", cartId);
        map.put("act", act);
        CommonCallBack callBack = new CommonCallBack() {
            @Override
            public void mySuccess(String jsonData) {
                Logger.e("修改购物车数量接口数据: " + jsonData);
                loadCartList();
            }

            @Override
            public void myFailure(String errorMsg) {
            }

            @Override
            public void againRequest() {
                updateCartNumber(cartId, act);
            }
        };
        OkGoUtil.post("http://api.example/owner/update_cart_number", map, callBack);
    }

    /**
     * cartId is a single id or the comma-joined list from select-all, and value is "1" to tick or
     * "0" to untick. The list is reloaded only on success, and a retry resends the same arguments.
     */
    private void updateCartChecked(String cartId, String value) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("id", cartId);
        map.put("value", value);
        CommonCallBack callBack = new CommonCallBack() {
            @Override
            public void mySuccess(String jsonData) {
                Logger.e("修改购物车选中状态接口数据: " + jsonData);
                loadCartList();
            }

            @Override
            public void myFailure(String errorMsg) {
            }

            @Override
            public void againRequest() {
                updateCartChecked(cartId, value);
            }
        };
        OkGoUtil.post("http://api.example/owner/update_cart_checked", map, callBack);
    }

    /**
     * Removes one cart row by id. On success it asks for the cart count with a callback that
     * ignores the result, then reloads the list.
     */
    private void deleteCartItem(String cartId) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("id", cartId);
        DialogCallBack callBack = new DialogCallBack(mActivity) {
            @Override
            public void mySuccess(String jsonData) {
                Logger.e("删除购物车单个商品接口数据: " + jsonData);
                ToastUtils.show("操作成功");
                PublicMethodUtils.getBuyCarCount(new PublicMethodUtils.BuyCarCountCallBack() {
                    @Override
                    public void buyCarCountCallBack(String buyCarGoodsCount) {
                    }
                });
                loadCartList();
            }

            @Override
            public void myFailure(String errorMsg) {
            }

            @Override
            public void againRequest() {
                deleteCartItem(cartId);
            }
        };
        OkGoUtil.post("http://api.example/owner/del_cart", map, callBack);
    }

    /**
     * Posts an empty parameter map; on success it follows the same steps as deleting a single
     * item.
     */
    private void clearCart() {
        DialogCallBack callBack = new DialogCallBack(mActivity) {
            @Override
            public void mySuccess(String jsonData) {
                Logger.e("清空购物车商品接口数据: " + jsonData);
                ToastUtils.show("操作成功");
                PublicMethodUtils.getBuyCarCount(new PublicMethodUtils.BuyCarCountCallBack() {
                    @Override
                    public void buyCarCountCallBack(String buyCarGoodsCount) {
                    }
                });
                loadCartList();
            }

            @Override
            public void myFailure(String errorMsg) {
            }

            @Override
            public void againRequest() {
                clearCart();
            }
        };
        OkGoUtil.post("http://api.example/owner/clear_cart", new LinkedHashMap<>(), callBack);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the binding and registration made in onCreateView. Because unbind throws on a
        // second call, this must pair with exactly one onCreateView.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }
}
