/*
 * Shows the user's saved addresses in a paged list with pull-to-refresh. onCreate binds the views,
 * builds the adapter with an add-address footer, registers listeners, then loads page 1. Each load
 * posts the current page number and appends the returned items to addressList, which the adapter
 * displays. Refresh, a successful delete and a result-501 return from the add/edit screen all
 * reset the same way: clear the list, set page to 1, reload. Load-more raises page before its
 * request, and a failed load lowers it again when it is above 1.
 */
package com.taltarex.sanheconsumer.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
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
import com.taltarex.sanheconsumer.adapter.AddressListAdapter;
import com.taltarex.sanheconsumer.base.DialogCallBack;
import com.taltarex.sanheconsumer.base.OkGoUtil;
import com.taltarex.sanheconsumer.base.TransparencyBarActivity;
import com.taltarex.sanheconsumer.bean.AddressListBeanN;
import com.taltarex.sanheconsumer.utils.PublicMethodUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 *  地址列表
 */

public class AddressListActivity extends TransparencyBarActivity {

    @BindView(R.id.relative_topRed_cancel)
    RelativeLayout relativeTopRedCancel;
    @BindView(R.id.tv_topRed_title)
    TextView tvTopRedTitle;
    @BindView(R.id.recycler_addressList)
    RecyclerView recyclerAddressList;
    @BindView(R.id.sr_addressList)
    SmartRefreshLayout srAddressList;

    private AddressListAdapter adapter ;
    /**
     * Accumulates items across pages. It is passed to the adapter at construction and again
     * through setNewData after each load, and only a reset empties it.
     */
    private List<AddressListBeanN.ListBean> addressList = new ArrayList<>() ;
    private AddressListBeanN addressListBean ;

    /**
     * Page number sent with each request. It starts at 1, load-more raises it, and a failed load
     * above page 1 lowers it.
     */
    private int page = 1 ;

    private Gson gson = new Gson() ;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_list);
        ButterKnife.bind(this);

        tvTopRedTitle.setText("地址");

        // Order matters here. initListeners registers on the adapter, so initAdapter must run
        // first, and the load callback calls adapter.setNewData.
        initAdapter();
        initListeners();
        loadAddressList();
    }

    private void loadAddressList() {
        LinkedHashMap<String, String> hashMap = new LinkedHashMap<>() ;
        // Only the page number is sent. For example, after two load-more gestures since the last
        // reset, the body carries page=3.
        hashMap.put("page", ""+page) ;
        OkGoUtil.post("http://shop.example/owner/get_address_list", hashMap, new DialogCallBack(AddressListActivity.this){
            @Override
            public void mySuccess(String response) {
                // The same g() and h() pair runs in myFailure too, so both outcomes leave the
                // refresh layout handled the same way.
                srAddressList.g();
                srAddressList.h();
                Logger.d("地址列表数据: "+response, new Object[0]);

                addressListBean = gson.fromJson(response, AddressListBeanN.class) ;
                // A non-empty page is appended after the items already shown. An empty page
                // appends nothing and calls i() on the refresh layout instead.
                if (addressListBean.getList().size() > 0) {
                    addressList.addAll(addressListBean.getList()) ;
                } else {
                    srAddressList.i();
                }
                // setNewData receives the whole accumulated list, not just the new page, so the
                // adapter shows every page loaded since the last reset.
                adapter.setNewData(addressList);
            }

            @Override
            public void myFailure(String jsonData) {
                srAddressList.g();
                srAddressList.h();
                // Undoes the increment made by load-more, so the next attempt asks for the same
                // page again. Page 1 is never lowered to 0.
                if (page > 1) {
                    page -- ;
                }
            }

            @Override
            public void againRequest() {
                // Reissues the load using whatever value page holds at that moment.
                loadAddressList();
            }
        });
    }

    private void initListeners() {

        relativeTopRedCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    // Opens the add/edit screen in edit mode with the tapped item, using request
                    // code 501, which onActivityResult checks.
                    case R.id.linear_addressList_edit_item: {  //修改
                        Intent intent = new Intent(AddressListActivity.this, AddressAddActivity.class) ;
                        intent.putExtra("type", "edit") ;
                        intent.putExtra("addressBean", addressList.get(position)) ;
                        startActivityForResult(intent, 501) ;
                    }
                    break;
                    case R.id.linear_addressList_delete_item: {   //删除
                        // The address is deleted only after the user confirms. Its id is read from
                        // addressList at confirmation time, using the position captured when the
                        // item was tapped.
                        PublicMethodUtils.showSureDialog(AddressListActivity.this, "确定要删除此地址吗", new PublicMethodUtils.SureDialog() {
                            @Override
                            public void sureDialog() {
                                deleteAddress(addressList.get(position).getId());
                            }
                        });
                    }
                    break;
                }
            }
        });

        //下拉刷新
        srAddressList.a(new d() {
            @Override
            public void b(@NonNull com.scwang.smartrefresh.layout.a.j refreshlayout) {
                // Clears and notifies before resetting page, so stale rows vanish while page 1 is
                // requested.
                addressList.clear();
                adapter.notifyDataSetChanged();
                page = 1 ;
                loadAddressList();
            }
        });

        //上拉加载
        srAddressList.a(new b_2() {
            @Override
            public void a(@NonNull com.scwang.smartrefresh.layout.a.j refreshLayout) {
                // Raises page before requesting; myFailure lowers it back if this request fails.
                page ++ ;
                loadAddressList();
            }
        });
    }

    /**
     * Posts only the id of the address to remove. Success runs the same reset as onActivityResult,
     * so the list is rebuilt from page 1; failure leaves the list unchanged.
     */
    private void deleteAddress(final String addressId) {
        LinkedHashMap<String, String> hashMap = new LinkedHashMap<>() ;
        hashMap.put("id", addressId) ;
        OkGoUtil.post("http://shop.example/owner/del_address", hashMap, new DialogCallBack(AddressListActivity.this) {
            @Override
            public void mySuccess(String response) {
                ToastUtils.show("删除成功");
                // s(false) is called before the reset here and in onActivityResult, but not in the
                // pull-to-refresh path.
                srAddressList.s(false);
                addressList.clear();
                adapter.notifyDataSetChanged();
                page = 1 ;
                loadAddressList();
            }

            @Override
            public void myFailure(String jsonData) {

            }

            @Override
            public void againRequest() {
                deleteAddress(addressId);
            }
        });
    }

    private void initAdapter() {
        adapter = new AddressListAdapter(addressList) ;
        // The footer is inflated with a null parent and then attached to the adapter, so the add
        // button sits after the last address.
        View footerView = LayoutInflater.from(this).inflate(R.layout.footerview_address_list, null);
        RelativeLayout relative_addAddress_footerView = footerView.findViewById(R.id.relative_addAddress_footerView);
        relative_addAddress_footerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Add mode uses the same request code 501 as edit, so onActivityResult handles
                // both cases the same way.
                startActivityForResult(new Intent(AddressListActivity.this, AddressAddActivity.class).putExtra("type", "add"), 501);
            }
        });
        adapter.addFooterView(footerView);
        recyclerAddressList.setLayoutManager(new LinearLayoutManager(this));
        recyclerAddressList.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the add/edit screen also returned result code 501. Any other result,
        // such as backing out, leaves the list as it is.
        if (requestCode == 501 && resultCode == 501) {
            //添加或修改地址后刷新列表
            srAddressList.s(false);
            addressList.clear();
            adapter.notifyDataSetChanged();
            page = 1 ;
            loadAddressList();
        }
    }
}
