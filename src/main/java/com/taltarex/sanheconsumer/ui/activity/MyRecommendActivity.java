/*
 * Shows a paged, keyword-searchable list fetched from /User/getChildList and opens
 * MyRecommendDetailsActivity for a tapped row. onCreate binds the views, builds the adapter over
 * recommendList, attaches the listeners and requests page 1. Pull-down, the search button and the
 * keyboard search action all clear the list, reset page to 1 and call loadList, while pull-up only
 * raises page. loadList posts the page and an optional keyword, and its callback appends each
 * page's rows to recommendList before handing the whole list to the adapter.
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
import com.taltarex.sanheconsumer.adapter.MyRecommendAdapter;
import com.taltarex.sanheconsumer.base.DialogCallBack;
import com.taltarex.sanheconsumer.base.OkGoUtil;
import com.taltarex.sanheconsumer.base.TransparencyBarActivity;
import com.taltarex.sanheconsumer.bean.MyRecommendBean;
import com.taltarex.sanheconsumer.utils.KeyboardUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 我的推荐
 */
public class MyRecommendActivity extends TransparencyBarActivity {

    @BindView(R.id.relative_topRed_cancel)
    RelativeLayout relativeTopRedCancel;
    @BindView(R.id.tv_topRed_title)
    TextView tvTopRedTitle;
    @BindView(R.id.et_myRecommend_input)
    EditText etMyRecommendInput;
    @BindView(R.id.tv_myRecommend_search)
    TextView tvMyRecommendSearch;
    @BindView(R.id.recycler_myRecommend)
    RecyclerView recyclerMyRecommend;
    @BindView(R.id.sr_myRecommend)
    SmartRefreshLayout srMyRecommend;
    @BindView(R.id.relative_noData)
    RelativeLayout relativeNoData;

    private MyRecommendAdapter adapter;

    private MyRecommendBean recommendBean;

    /**
     * Holds every row received since the last reset; the position of a tapped adapter row indexes
     * into it.
     */
    private List<MyRecommendBean.ListBean> recommendList = new ArrayList<>();

    /**
     * 1-based page of the current request; pull-up raises it before the request, and a failed
     * later page lowers it again.
     */
    private int page = 1;

    private Gson gson = new Gson();

    /**
     * Keyword of the query being paged; when empty, no keyword parameter is sent.
     */
    private String keyword = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_recommend);
        ButterKnife.bind(this);

        tvTopRedTitle.setText(getIntent().getStringExtra("activity_title"));

        /**
         * 清单-recyclerView
         */
        initRecyclerView();
        // initRecyclerView must run first, because bindListeners sets the item click listener on
        // the adapter that it creates.
        bindListeners();

        loadList();

    }

    /**
     * The keyword is read from the input box only for page 1, so a load-more request keeps the
     * keyword of the query it extends. Results are always appended to recommendList, so a fresh query must
     * first clear the list and set page back to 1.
     */
    private void loadList() {
        // Example: a search for "abc" stores "abc" on page 1; if the box is then edited without
        // searching, a pull-up to page 2 still sends "abc".
        if (page == 1) {
            if (etMyRecommendInput.getText() == null || etMyRecommendInput.getText().toString().length() == 0) {
                keyword = "";
            } else {
                keyword = etMyRecommendInput.getText().toString();
            }
        }
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        // The page number is sent as text, and keyword is added only when non-empty, so an empty
        // search asks for the unfiltered list.
        params.put("page", page + "");
        if (keyword.length() > 0) {
            params.put("keyword", keyword);
        }
        OkGoUtil.post("/User/getChildList", params, new DialogCallBack(MyRecommendActivity.this) {
            @Override
            public void mySuccess(String body) {
                srMyRecommend.s(false);
                srMyRecommend.g();
                srMyRecommend.h();
                Logger.e("我的推荐接口数据: " + body);
                // The whole body is parsed into one bean whose list holds only this page's rows.
                recommendBean = gson.fromJson(body, MyRecommendBean.class);
                // A non-empty page hides the no-data view and is appended; an empty page shows
                // that view only on page 1, so an empty later page leaves the earlier rows
                // visible.
                if (recommendBean.getList().size() > 0) {
                    relativeNoData.setVisibility(View.GONE);
                    recommendList.addAll(recommendBean.getList());
                } else {
                    if (page == 1) relativeNoData.setVisibility(View.VISIBLE);
                    srMyRecommend.i();
                }
                // The adapter always gets the whole accumulated list, so after page 2 it holds the
                // rows of pages 1 and 2.
                adapter.setNewData(recommendList);
            }

            @Override
            public void myFailure(String error) {
                srMyRecommend.g();
                srMyRecommend.h();
                // A failed request shows the no-data view only on page 1. A failed later page is
                // stepped back so the next pull-up asks for it again.
                if (page == 1) {
                    relativeNoData.setVisibility(View.VISIBLE);
                } else {
                    page--;
                }
            }

            @Override
            public void againRequest() {
                // A retry reruns loadList with the current page; the input text is read again only for page 1.
                loadList();
            }

        });
    }

    private void bindListeners() {

        /**
         * 标题-返回键
         */
        relativeTopRedCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //  下拉刷新
        srMyRecommend.a(new d() {
            @Override
            public void b(@NonNull com.scwang.smartrefresh.layout.a.j refreshLayout) {
                // Clearing first is required because loadList only appends; without it, a refresh
                // would show page 1 after the old rows.
                recommendList.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                loadList();
            }
        });
        //  上拉加载
        srMyRecommend.a(new b_2() {
            @Override
            public void a(@NonNull com.scwang.smartrefresh.layout.a.j refreshLayout) {
                // Only the page changes here, so loadList reuses the stored keyword; if page 3
                // fails, myFailure sets page back to 2 and the next pull-up asks for 3 again.
                page++;
                loadList();
            }
        });

        /**
         * 点击 进入推荐详情
         */
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes recommendList, the same list handed to the adapter in
                // mySuccess.
                startActivity(new Intent(MyRecommendActivity.this, MyRecommendDetailsActivity.class)
                        .putExtra("user_id", recommendList.get(position).getUser_id()));
            }
        });

        /**
         * 关键字搜索
         */
        tvMyRecommendSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideSoftKeyboard(MyRecommendActivity.this);
                // Same reset as pull-down; because page becomes 1, loadList reads the input box
                // again.
                recommendList.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                loadList();
            }
        });
        etMyRecommendInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; other actions return false and keep the
                // editor's default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtils.hideSoftKeyboard(MyRecommendActivity.this);
                    recommendList.clear();
                    adapter.notifyDataSetChanged();
                    page = 1;
                    loadList();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 清单适配器
     */
    private void initRecyclerView() {
        // The adapter is built over recommendList, and mySuccess keeps handing this same list back
        // through setNewData.
        adapter = new MyRecommendAdapter(recommendList);
        recyclerMyRecommend.setLayoutManager(new LinearLayoutManager(this));
        recyclerMyRecommend.setAdapter(adapter);
    }

}
