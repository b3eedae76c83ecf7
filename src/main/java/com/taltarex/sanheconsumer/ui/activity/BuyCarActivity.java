/*
 * Shows the cart list and lets the user check items, change quantities, delete one item or clear
 * the cart, then passes the checked item ids to the order screen. Every change is sent to the
 * server as a POST, and on success loadCartList runs again. The list, totals and select-all icon
 * are therefore rebuilt from a fresh server response, not edited locally. cartItems is the list
 * shared by the adapter and every click handler, and each successful non-empty load replaces it.
 * Quantity and check changes post a BuyCarCountRefreshEvent, while delete and clear call
 * PublicMethodUtils.getBuyCarCount instead.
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
import android.widget.LinearLayout;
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
import com.taltarex.sanheconsumer.adapter.BuyCarAdapter;
import com.taltarex.sanheconsumer.base.CommonCallBack;
import com.taltarex.sanheconsumer.base.DialogCallBack;
import com.taltarex.sanheconsumer.base.OkGoUtil;
import com.taltarex.sanheconsumer.base.TransparencyBarActivity;
import com.taltarex.sanheconsumer.bean.BuyCarBean;
import com.taltarex.sanheconsumer.bean.BuyCarCountRefreshEvent;
import com.taltarex.sanheconsumer.utils.PublicMethodUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BuyCarActivity extends TransparencyBarActivity {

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
    @BindView(R.id.relative_buyCar_cancel)
    RelativeLayout relativeBuyCarCancel;

    private BuyCarAdapter buyCarAdapter;
    /**
     * Starts as an empty list so the adapter built in initRecyclerView has a list before the first
     * load. A non-empty load replaces the reference, and click handlers index into it by adapter
     * position.
     */
    private List<BuyCarBean.ListBean> cartItems = new ArrayList<>();
    /**
     * Holds the last parsed response and is read only inside the load success handler.
     */
    private BuyCarBean cartBean;
    private Gson gson = new Gson();
    /**
     * True when every item's is_checked was "1" at the last non-empty load. The select-all click
     * reads it to choose whether to send "0" or "1" for all ids.
     */
    private boolean allSelected = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The order matters: bind the views, build the adapter, attach listeners that need that
        // adapter, and only then start the first load.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_car);
        ButterKnife.bind(this);
        initRecyclerView();
        initListeners();
        loadCartList();
    }

    /**
     * Posts an empty parameter map. This is the single place where cart contents, totals and
     * visibility are set, and every mutating call funnels back here on success.
     */
    private void loadCartList() {
        LinkedHashMap map = new LinkedHashMap();
        OkGoUtil.post("http://api.shop.example/owner/get_cart_list", map, new DialogCallBack(this) {
            @Override
            public void mySuccess(String data) {
                // srBuyCar.g() runs first on both the success and the failure path.
                srBuyCar.g();
                Logger.e("购物车列表数据: " + data);
                cartBean = gson.fromJson(data, BuyCarBean.class);
                // A non-empty list shows the delete-all button, hides the empty view and fills the
                // price and the checkout count. An empty list only swaps those two views.
                if (cartBean.getList().size() > 0) {
                    tvBuyCarDeleteAllBuyCar.setVisibility(View.VISIBLE);
                    relativeBuyCarNoData.setVisibility(View.GONE);

                    tvBuyCarPrice.setText("¥ " + cartBean.getTotal().getAmount());
                    tvBuyCarClearing.setText("结算(" + cartBean.getTotal().getNumber() + ")");
                    // The field and the adapter are pointed at the same list, so positions from
                    // adapter clicks match indexes into cartItems.
                    cartItems = cartBean.getList();
                    buyCarAdapter.setNewData(cartItems);

                    // Must run after cartItems is replaced, because it scans that field.
                    updateSelectAllState();

                } else {
                    tvBuyCarDeleteAllBuyCar.setVisibility(View.GONE);
                    relativeBuyCarNoData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void myFailure(String errorCode) {
                srBuyCar.g();
                tvBuyCarDeleteAllBuyCar.setVisibility(View.GONE);
                relativeBuyCarNoData.setVisibility(View.VISIBLE);
            }

            @Override
            public void againRequest() {
                // Re-issues the same request. Every request method in this class retries by
                // calling itself with the same arguments.
                loadCartList();
            }
        });
    }

    /**
     * Counts items whose is_checked is anything other than exactly "1". For example, values
     * "1","0","1" give disSelect 1, so allSelected becomes false and the unselect icon is shown.
     * It is only called after a non-empty load.
     */
    private void updateSelectAllState() {
        int disSelect = 0;
        for (BuyCarBean.ListBean item : cartItems) {
            if (!item.getIs_checked().equals("1")) {
                disSelect++;
            }
        }
        if (disSelect > 0) {
            allSelected = false;
            ivBuyCarIsAllSelect.setImageDrawable(getResources().getDrawable(R.drawable.buycar_unselect_ico));
        } else {
            allSelected = true;
            ivBuyCarIsAllSelect.setImageDrawable(getResources().getDrawable(R.drawable.buycar_select_ico));
        }
    }

    private void initRecyclerView() {
        buyCarAdapter = new BuyCarAdapter(cartItems);
        recyclerBuyCarPatent.setLayoutManager(new LinearLayoutManager(this));
        recyclerBuyCarPatent.setAdapter(buyCarAdapter);
    }

    private void initListeners() {
        srBuyCar.b(false);
        buyCarAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_buyCar_delete_item:
                        PublicMethodUtils.showSureDialog(BuyCarActivity.this, "确定要移除此商品吗", new PublicMethodUtils.SureDialog() {
                            @Override
                            public void sureDialog() {
                                // The delete request is sent only after the user confirms the
                                // dialog.
                                deleteCartItem(cartItems.get(position).getId());
                            }
                        });
                        break;
                    case R.id.linear_buyCar_click_item:
                        // A "0" item is sent "1", and any other value is sent "0", so the click
                        // toggles the item's checked state on the server.
                        if (cartItems.get(position).getIs_checked().equals("0")){
                            updateCartChecked(cartItems.get(position).getId(),"1");
                        }else{
                            updateCartChecked(cartItems.get(position).getId(),"0");
                        }
                        break;
                    case R.id.relative_buyCar_sub_item:
                        // The quantity string is parsed with Integer.valueOf, so a non-numeric
                        // value throws NumberFormatException. A value of 1 only shows a toast and
                        // sends nothing. Values above 1 send "dec", and values below 1 do nothing.
                        if (Integer.valueOf(cartItems.get(position).getGoods_number()) == 1) {
                            ToastUtils.show("不能再减了 亲");
                        } else if (Integer.valueOf(cartItems.get(position).getGoods_number()) > 1) {
                            updateCartNumber(cartItems.get(position).getId(), "dec");
                        }
                        break;
                    case R.id.tv_buyCar_add_item:
                        // "inc" is sent with no local upper limit; the reload shows whatever
                        // number the server returns.
                        updateCartNumber(cartItems.get(position).getId(), "inc");
                        break;
                }
            }
        });

        // The listener's b callback reloads the whole cart.
        srBuyCar.a(new d() {
            @Override
            public void b(@NonNull com.scwang.smartrefresh.layout.a.j refreshLayout) {
                loadCartList();
            }
        });
    }

    /**
     * Wired by BuyCarActivity_ViewBinding, which forwards clicks on these five views here.
     */
    @OnClick({R.id.relative_buyCar_cancel, R.id.tv_buyCar_deleteAllBuyCar, R.id.linear_buyCar_isAllSelect, R.id.tv_buyCar_clearing, R.id.tv_buyCar_goStroll})
    void mClick(View view) {
        switch (view.getId()) {
            case R.id.relative_buyCar_cancel:
                finish();
                break;
            case R.id.tv_buyCar_deleteAllBuyCar:
                PublicMethodUtils.showSureDialog(this, "确定要清空购物车吗", new PublicMethodUtils.SureDialog() {
                    @Override
                    public void sureDialog() {
                        clearCart();
                    }
                });
                break;
            case R.id.linear_buyCar_isAllSelect:
                // Joins all ids with commas and drops the trailing comma, so ids 5 and 8 become
                // "5,8," and then "5,8". With an empty cart the string stays "" and is still sent.
                String allIds = "";
                for (BuyCarBean.ListBean item : cartItems) {
                    allIds = allIds + item.getId() + ",";
                }
                if (allIds.length() > 0) allIds = allIds.substring(0, allIds.length() - 1);
                // When everything is already checked, all ids are sent "0"; otherwise all are sent
                // "1".
                if (allSelected) {
                    updateCartChecked(allIds, "0");
                } else {
                    updateCartChecked(allIds, "1");
                }
                break;
            case R.id.tv_buyCar_clearing:
                // Counts the checked items and joins their ids the same way. With ids 3 and 9
                // checked, "3,9" is passed as the "dataCart" extra; with none checked, only a
                // toast is shown.
                int selectCount = 0;
                String trueDatas = "";
                for (BuyCarBean.ListBean item : cartItems) {
                    if (item.getIs_checked().equals("1")) {
                        selectCount++;
                        trueDatas = trueDatas + item.getId() + ",";
                    }
                }
                if (selectCount > 0) {
                    if (trueDatas.length() > 0) trueDatas = trueDatas.substring(0, trueDatas.length() - 1);
                    startActivity(new Intent(this, CommitOrderActivityN.class)
                            .putExtra("dataCart", trueDatas));
                } else {
                    ToastUtils.show("请选择需要结算的商品");
                }
                break;
            case R.id.tv_buyCar_goStroll:
                // Opens ProductActivity through the base class's Class-taking startActivity.
                startActivity(ProductActivity.class);
                break;
        }
    }


    /**
     * act is "inc" or "dec". This uses CommonCallBack rather than the DialogCallBack used by load,
     * delete and clear.
     */
    private void updateCartNumber(String id, String act) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("id", id);//购物车表id
        map.put("act", act);//inc/dec 增加/减少
        OkGoUtil.post("http://api.shop.example/owner/update_cart_number", map, new CommonCallBack() {
            @Override
            public void mySuccess(String data) {
                // The count event is posted before the list reloads.
                EventBus.getDefault().post(new BuyCarCountRefreshEvent());//刷新购物车数量
                Logger.e("修改购物车数量接口数据: " + data);
                loadCartList();
            }

            @Override
            public void myFailure(String errorCode) {
            }

            @Override
            public void againRequest() {
                updateCartNumber(id, act);
            }
        });
    }

    /**
     * id is either one cart id or the comma-joined list built by the select-all click. value "1"
     * checks and "0" unchecks.
     */
    private void updateCartChecked(String id, String value) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("id", id);//购物车表id
        map.put("value", value);//1、0分别是选中和不选中
        OkGoUtil.post("http://api.shop.example/owner/update_cart_checked", map, new CommonCallBack() {
            @Override
            public void mySuccess(String data) {
                EventBus.getDefault().post(new BuyCarCountRefreshEvent());//刷新购物车数量
                Logger.e("修改购物车选中状态接口数据: " + data);
                loadCartList();
            }

            @Override
            public void myFailure(String errorCode) {
            }

            @Override
            public void againRequest() {
                updateCartChecked(id, value);
            }
        });
    }


    /**
     * Deletes one cart row by id. On success it shows a toast, refreshes the cart count through
     * PublicMethodUtils and reloads the list.
     */
    private void deleteCartItem(String id) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("id", id);//购物车表id
        OkGoUtil.post("http://api.shop.example/owner/del_cart", map, new DialogCallBack(this) {
            @Override
            public void mySuccess(String data) {
                Logger.e("删除购物车单个商品接口数据: " + data);
                ToastUtils.show("操作成功");

                // The count passed to this callback is ignored here.
                PublicMethodUtils.getBuyCarCount(new PublicMethodUtils.BuyCarCountCallBack() {
                    @Override
                    public void buyCarCountCallBack(String count) {
                    }
                });

                loadCartList();
            }

            @Override
            public void myFailure(String errorCode) {
            }

            @Override
            public void againRequest() {
                deleteCartItem(id);
            }
        });
    }

    /**
     * Posts an empty map and follows the same success sequence as deleteCartItem: toast, count
     * refresh, reload.
     */
    private void clearCart() {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        OkGoUtil.post("http://api.shop.example/owner/clear_cart", map, new DialogCallBack(this) {
            @Override
            public void mySuccess(String data) {
                Logger.e("清空购物车商品接口数据: " + data);
                ToastUtils.show("操作成功");

                PublicMethodUtils.getBuyCarCount(new PublicMethodUtils.BuyCarCountCallBack() {
                    @Override
                    public void buyCarCountCallBack(String count) {
                    }
                });

                loadCartList();
            }

            @Override
            public void myFailure(String errorCode) {
            }

            @Override
            public void againRequest() {
                clearCart();
            }
        });
    }
}
