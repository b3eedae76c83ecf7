/*
 * Lets the user pick a delivery address from a paged list and hand it back to the caller. onCreate
 * sets up the adapter with an add-address footer, registers the listeners and requests page 1.
 * loadAddressList posts the current pageNo and appends each non-empty page to addressItems, the
 * list the adapter was built on. Refresh, and a return from the add screen with code 501, clear
 * that list and restart at page 1, while load more advances pageNo. Tapping an item returns it
 * with result code 504 and finishes.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.c.b_2;
import com.scwang.smartrefresh.layout.c.d;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.adapter.SelectAddressAdapter;
import com.taltarex.sanheconsumer.base.DialogCallBack;
import com.taltarex.sanheconsumer.base.OkGoUtil;
import com.taltarex.sanheconsumer.base.TransparencyBarActivity;
import com.taltarex.sanheconsumer.bean.AddressListBeanN;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Description：    选择地址
 */
public class SelectAddressActivity extends TransparencyBarActivity {
    @BindView(R.id.relative_topRed_cancel)
    RelativeLayout relativeTopRedCancel;
    @BindView(R.id.tv_topRed_title)
    TextView tvTopRedTitle;
    @BindView(R.id.recycler_selectAddress)
    RecyclerView recyclerSelectAddress;
    @BindView(R.id.sr_selectAddress)
    SmartRefreshLayout srSelectAddress;

    private Gson gson = new Gson();
    private SelectAddressAdapter adapter;
    private List<AddressListBeanN.ListBean> addressItems = new ArrayList<>();
    private AddressListBeanN addressListBean;
    /**
     * Next page to request, starting at 1. Load more raises it before the request, and a failed
     * request for that same page lowers it back.
     */
    private int pageNo = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_address);
        ButterKnife.bind(this);
        tvTopRedTitle.setText("选择地址");
        initAdapter();
        bindListeners();
        loadAddressList();
    }

    //地址列表数据
    private void loadAddressList() {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("page", "" + pageNo);
        // Captured so the callbacks can tell whether pageNo moved while this request was in
        // flight.
        final int requestedPage = pageNo;
        OkGoUtil.post("https://api.shop.example/owner/get_address_list", params, new DialogCallBack(this) {
            @Override
            public void mySuccess(String result) {
                srSelectAddress.g();
                srSelectAddress.h();
                Logger.e("地址列表数据: " + result);
                addressListBean = gson.fromJson(result, AddressListBeanN.class);
                // An empty page adds nothing, and pageNo keeps the value load more gave it.
                if (addressListBean.getList().size() > 0) {
                    addressItems.addAll(addressListBean.getList());
                } else {
                    srSelectAddress.i();
                }
                // addressItems is the same list the adapter was created with and has just been
                // extended in place, so this shows every page loaded so far, not only the latest
                // one.
                adapter.setNewData(addressItems);
            }

            @Override
            public void myFailure(String errorInfo) {
                srSelectAddress.g();
                srSelectAddress.h();
                // Undo the load-more step only if nothing else has changed pageNo since and the
                // failed page was not the first. For example, page 2 failing drops pageNo back to
                // 1, so the next load more asks for page 2 again; if a refresh reset pageNo to 1
                // in the meantime, it is left alone.
                if (pageNo == requestedPage && pageNo > 1) {
                    pageNo--;
                }
            }

            @Override
            public void againRequest() {
                // Repeats the request for the same page.
                pageNo = requestedPage;
                // Restoring requestedPage undoes any decrement made in myFailure. For example, if
                // page 2 failed and pageNo dropped to 1, the retry sets it back to 2 before
                // reloading.
                loadAddressList();
            }
        });
    }

    private void bindListeners() {
        relativeTopRedCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        //地址列表点击事件
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.relative_selectAddress_click_item) {
                    //把点击的地址返回给上一个界面
                    Intent intent = getIntent();
                    // position indexes addressItems directly because the footer follows the items.
                    // The cast requires ListBean to be Serializable at runtime. The launching
                    // Intent is reused, so its original extras go back along with addressBean.
                    intent.putExtra("addressBean", (Serializable) addressItems.get(position));
                    // The caller receives result code 504 with the chosen address under the key
                    // addressBean.
                    setResult(504, intent);
                    finish();
                }
            }
        });

        //刷新
        srSelectAddress.a(new d() {
            @Override
            public void b(@NonNull com.scwang.smartrefresh.layout.a.j refreshlayout) {
                // The shown items are cleared before pageNo is reset to 1, so the reload starts
                // from an empty list and page 1 is not shown twice.
                addressItems.clear();
                adapter.notifyDataSetChanged();
                pageNo = 1;
                loadAddressList();
            }
        });
        //加载更多
        srSelectAddress.a(new b_2() {
            @Override
            public void a(@NonNull com.scwang.smartrefresh.layout.a.j refreshLayout) {
                // Incremented before the request, so loadAddressList captures the new value as
                // requestedPage.
                pageNo++;
                loadAddressList();
            }
        });
    }

    //adapter配置
    private void initAdapter() {
        adapter = new SelectAddressAdapter(addressItems);
        View footerView = LayoutInflater.from(this).inflate(R.layout.footerview_address_list, null);
        RelativeLayout addAddress_footerView = footerView.findViewById(R.id.relative_addAddress_footerView);
        addAddress_footerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 501 ties the add screen's result to onActivityResult below.
                startActivityForResult(new Intent(SelectAddressActivity.this, AddressAddActivity.class).putExtra("type","add"), 501);
            }
        });
        adapter.addFooterView(footerView);
        recyclerSelectAddress.setLayoutManager(new LinearLayoutManager(this));
        recyclerSelectAddress.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list is rebuilt from page 1 only when both the request code and the result code are
        // 501; any other result leaves it as it was.
        if (requestCode==501 && resultCode==501){
            srSelectAddress.s(false);
            addressItems.clear();
            adapter.notifyDataSetChanged();
            pageNo = 1;
            loadAddressList();
        }
    }
}
