/*
 * Shows one record's shop details and, once a start date and an end date are chosen, a paged order
 * list with the order count and total. The user_id extra drives two requests. /User/getChildDetail
 * runs on create and on pull-down while no date pair is set. /User/getChildOrderList runs from the
 * query button and from pull-down or pull-up once both dates are set. The date pickers only store
 * the chosen dates; loadOrders copies them into the query dates on page 1, and requestOrders
 * appends each page's rows to orderList.
 */
package com.taltarex.sanheconsumer.ui.activity;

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

import com.bigkoo.pickerview.d.g;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.c.b_2;
import com.scwang.smartrefresh.layout.c.d;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.adapter.MyRecommendDetailsAdapter;
import com.taltarex.sanheconsumer.base.DialogCallBack;
import com.taltarex.sanheconsumer.base.OkGoUtil;
import com.taltarex.sanheconsumer.base.TransparencyBarActivity;
import com.taltarex.sanheconsumer.bean.MyRecommendDetailsBean;
import com.taltarex.sanheconsumer.bean.MyRecommendDetailsListBean;
import com.taltarex.sanheconsumer.utils.GlideUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 我的推荐 - 详情
 */
public class MyRecommendDetailsActivity extends TransparencyBarActivity {

    @BindView(R.id.relative_topRed_cancel)
    RelativeLayout relativeTopRedCancel;
    @BindView(R.id.tv_topRed_title)
    TextView tvTopRedTitle;
    @BindView(R.id.tv_recommendDetails_name)
    TextView tvRecommendDetailsName;
    @BindView(R.id.tv_recommendDetails_phone)
    TextView tvRecommendDetailsPhone;
    @BindView(R.id.tv_recommendDetails_address)
    TextView tvRecommendDetailsAddress;
    @BindView(R.id.tv_recommendDetails_time)
    TextView tvRecommendDetailsTime;
    @BindView(R.id.tv_recommendDetails_orderNum)
    TextView tvRecommendDetailsOrderNum;
    @BindView(R.id.tv_recommendDetails_orderPrice)
    TextView tvRecommendDetailsOrderPrice;
    @BindView(R.id.tv_recommendDetails_startTime)
    TextView tvRecommendDetailsStartTime;
    @BindView(R.id.tv_recommendDetails_endTime)
    TextView tvRecommendDetailsEndTime;
    @BindView(R.id.tv_recommendDetails_query)
    TextView tvRecommendDetailsQuery;
    @BindView(R.id.tv_recommendDetails_lookImg)
    TextView tvRecommendDetailsLookImg;
    @BindView(R.id.iv_recommendDetails_img)
    ImageView ivRecommendDetailsImg;
    @BindView(R.id.recycler_recommendDetails)
    RecyclerView recyclerRecommendDetails;
    @BindView(R.id.sr_recommendDetails)
    SmartRefreshLayout srRecommendDetails;
    @BindView(R.id.relative_noData)
    RelativeLayout relativeNoData;

    private MyRecommendDetailsAdapter adapter;
    private String userId;
    /**
     * false until the first tap, so the first tap on the image button shows the image.
     */
    private boolean imageVisible = false;
    /**
     * Holds the order rows of all pages since the last query or refresh.
     */
    private List<MyRecommendDetailsListBean.ListBean> orderList = new ArrayList<>();
    private Gson gson = new Gson();
    private MyRecommendDetailsListBean listBean;
    /**
     * 1-based page for order requests only; loadDetail does not send it.
     */
    private int page = 1;
    /**
     * Picker results in yyyy-MM-dd form, empty until a date is picked; both must be non-empty
     * before the query button or pull-down loads orders.
     */
    private String startDate = "";
    private String endDate = "";
    /** The dates of the listed query; a load-more keeps them even when the pickers change. */
    private String queryStartDate = "";
    private String queryEndDate = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend_details);
        ButterKnife.bind(this);

        tvTopRedTitle.setText("推荐详情");

        // getStringExtra gives null when the extra is absent; this value is sent as user_id in
        // every request here.
        userId = getIntent().getStringExtra("user_id");

        initRecyclerView();
        // The adapter from initRecyclerView must exist before a refresh callback clears orderList
        // and redraws it.
        bindRefreshListeners();

        loadDetail();
    }

    private void bindRefreshListeners() {
        srRecommendDetails.a(new d() {
            @Override
            public void b(@NonNull j refreshLayout) {
                // With both dates picked, a pull-down restarts the order list from page 1 and
                // re-reads the pickers; otherwise it only reloads the shop details.
                if (startDate.length() > 0 && endDate.length() > 0) {
                    orderList.clear();
                    adapter.notifyDataSetChanged();
                    page = 1;
                    loadOrders();
                } else {
                    loadDetail();
                }
            }
        });
        srRecommendDetails.a(new b_2() {
            @Override
            public void a(@NonNull j refreshLayout) {
                // Without both dates there is no order query to extend, so page stays unchanged.
                if (startDate.length() > 0 && endDate.length() > 0) {
                    page++;
                    loadOrders();
                } else {
                    srRecommendDetails.d(500);
                }
            }
        });
    }

    private void loadDetail() {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("user_id", userId);
        OkGoUtil.post("/User/getChildDetail", params, new DialogCallBack(MyRecommendDetailsActivity.this) {
            @Override
            public void mySuccess(String body) {
                srRecommendDetails.g();
                com.orhanobut.logger.Logger.e("我的推荐详情接口数据: " + body);
                // Only the text fields and the shop image are filled here; the order list and its
                // totals are left as they were.
                MyRecommendDetailsBean recommendDetailsBean = gson.fromJson(body, MyRecommendDetailsBean.class);
                tvRecommendDetailsName.setText("店名：" + recommendDetailsBean.getShop_name());
                tvRecommendDetailsPhone.setText("电话：" + recommendDetailsBean.getShop_phone());
                tvRecommendDetailsAddress.setText("地址：" + recommendDetailsBean.getAddress());
                tvRecommendDetailsTime.setText("注册时间：" + recommendDetailsBean.getReg_time());
                /**
                 * 门头图
                 */
                GlideUtil.loadNormalImg(MyRecommendDetailsActivity.this, recommendDetailsBean.getMentou_img(), ivRecommendDetailsImg, R.drawable.shop_placeholder_ico);
            }

            @Override
            public void myFailure(String error) {
                srRecommendDetails.g();
            }

            @Override
            public void againRequest() {
                loadDetail();
            }

        });
    }

    @OnClick({R.id.relative_topRed_cancel, R.id.tv_recommendDetails_lookImg, R.id.tv_recommendDetails_query, R.id.tv_recommendDetails_startTime, R.id.tv_recommendDetails_endTime})
    void mClick(View view) {
        switch (view.getId()) {
            /**
             * 标题-返回键
             */
            case R.id.relative_topRed_cancel:
                finish();
                break;

            /**
             * 查看门头图
             */
            case R.id.tv_recommendDetails_lookImg:
                // Each tap flips the flag, so taps alternate between showing the image and hiding
                // it, with matching labels.
                imageVisible = !imageVisible;
                if (imageVisible) {
                    ivRecommendDetailsImg.setVisibility(View.VISIBLE);
                    tvRecommendDetailsLookImg.setText("收起门头图");
                } else {
                    ivRecommendDetailsImg.setVisibility(View.GONE);
                    tvRecommendDetailsLookImg.setText("展开门头图");
                }
                break;

            /**
             * 查询
             */
            case R.id.tv_recommendDetails_query:
                // The start date is checked first, so with neither date picked only the start-date
                // message appears.
                if (startDate.length() == 0) {
                    ToastUtils.show("请选择开始时间");
                    return;
                }
                if (endDate.length() == 0) {
                    ToastUtils.show("请选择结束时间");
                    return;
                }
                srRecommendDetails.s(false);
                // Clearing before the request matters because requestOrders only appends to
                // orderList.
                orderList.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                loadOrders();
                break;

            /**
             * 开始时间
             */
            case R.id.tv_recommendDetails_startTime:
                new com.bigkoo.pickerview.b.b_2(this, new g() {
                    @Override
                    public void a(Date date, View v) {//选中事件回调
                        // Only stores the date and its label; the list reloads only on the query
                        // button or a pull-down.
                        startDate = formatDate(date);
                        tvRecommendDetailsStartTime.setText(startDate);
                    }
                }).a().d();
                break;

            /**
             * 结束时间
             */
            case R.id.tv_recommendDetails_endTime:
                new com.bigkoo.pickerview.b.b_2(this, new g() {
                    @Override
                    public void a(Date date, View v) {//选中事件回调
                        endDate = formatDate(date);
                        tvRecommendDetailsEndTime.setText(endDate);
                    }
                }).a().d();
                break;

            default:
                break;
        }
    }

    /**
     * 日期转字符串
     */
    private String formatDate(Date date) {
        // A new formatter is made on each call; the pattern pads month and day to two digits, so
        // month 3 and day 5 become 03 and 05.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

    private void loadOrders() {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("user_id", userId);
        // Example: query range A, pick range B in the pickers, then pull up, and page 2 is still
        // sent with range A.
        if (page == 1) {
            queryStartDate = startDate;
            queryEndDate = endDate;
        }
        //  需要同时选中开始时间和结束时间
        if (queryStartDate.length() > 0 && queryEndDate.length() > 0) {
            params.put("start_date", queryStartDate);
            params.put("end_date", queryEndDate);
        }
        // The map keeps insertion order: user_id, then the two dates when present, then page.
        params.put("page", page + "");
        requestOrders(params);
    }

    /**
     * 获取订单
     */
    private void requestOrders(final LinkedHashMap<String, String> params) {
        // params is final so againRequest can resend this exact map with the same page and dates
        // instead of rebuilding it.
        OkGoUtil.post("/User/getChildOrderList", params, new DialogCallBack(MyRecommendDetailsActivity.this) {
            @Override
            public void mySuccess(String body) {
                srRecommendDetails.g();
                srRecommendDetails.h();
                com.orhanobut.logger.Logger.e("我的推荐-用户订单列表接口数据: " + body);
                listBean = gson.fromJson(body, MyRecommendDetailsListBean.class);
                // The count and total come from every response, so each page rewrites them.
                tvRecommendDetailsOrderNum.setText("订单数量：" + listBean.getTotal());
                tvRecommendDetailsOrderPrice.setText("订单金额：" + listBean.getSumPrice() + "元");
                // A non-empty page hides the no-data view and is appended; an empty page shows
                // that view only on page 1.
                if (listBean.getList().size() > 0) {
                    relativeNoData.setVisibility(View.GONE);
                    orderList.addAll(listBean.getList());
                } else {
                    if (page == 1) relativeNoData.setVisibility(View.VISIBLE);
                    srRecommendDetails.i();
                }
                // The whole accumulated list is handed back to the adapter, not just this page.
                adapter.setNewData(orderList);
            }

            @Override
            public void myFailure(String error) {
                srRecommendDetails.g();
                srRecommendDetails.h();
                // A failed request shows the no-data view only when no orders are listed.
                if (orderList.isEmpty()) relativeNoData.setVisibility(View.VISIBLE);
                // A failed later page steps back, so if page 3 fails, page returns to 2 and the
                // next pull-up asks for 3 again; page 1 stays at 1.
                if (page > 1) page--;
            }

            @Override
            public void againRequest() {
                requestOrders(params);
            }

        });
    }

    /**
     * 清单适配器
     */
    private void initRecyclerView() {
        // Built over orderList, which the query, refresh and response handlers clear and refill.
        adapter = new MyRecommendDetailsAdapter(orderList);
        recyclerRecommendDetails.setLayoutManager(new LinearLayoutManager(this));
        recyclerRecommendDetails.setAdapter(adapter);
    }

}
