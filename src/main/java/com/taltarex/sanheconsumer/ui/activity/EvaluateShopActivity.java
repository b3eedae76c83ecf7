/*
 * Shows an order's goods in a list so the user can rate each item and the service provider, then
 * sends every rating to the server as one JSON comment. onCreate binds the views and builds the
 * adapter with a header (order number and time) and a footer (provider rating bar, text box and
 * submit button). It then fetches the order named by the "order_id" intent extra. The fetch
 * callback replaces goodsList with the server's goods, sets each item's rating to "5", and fills
 * the header and footer. The submit handler reads goodsList and orderDetails, so it depends on
 * that fetch having succeeded first. A successful submit posts an OrderChangeEvent on the default
 * EventBus and closes the screen.
 */
package com.taltarex.sanheconsumer.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.adapter.EvaluateShopAdapter;
import com.taltarex.sanheconsumer.base.DialogCallBack;
import com.taltarex.sanheconsumer.base.OkGoUtil;
import com.taltarex.sanheconsumer.base.TransparencyBarActivity;
import com.taltarex.sanheconsumer.bean.EvaluateShopUploadBean;
import com.taltarex.sanheconsumer.bean.OrderChangeEvent;
import com.taltarex.sanheconsumer.bean.OrderDetailsBeanN;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 商品和店铺评价页面
 */
public class EvaluateShopActivity extends TransparencyBarActivity {

    @BindView(R.id.relative_topRed_cancel)
    RelativeLayout relativeTopRedCancel;
    @BindView(R.id.tv_topRed_title)
    TextView tvTopRedTitle;
    @BindView(R.id.recycler_evaluateShop)
    RecyclerView recyclerEvaluateShop;

    /**
     * Created in initViews before any data arrives; loadOrderInfo later swaps its rows with
     * setNewData.
     */
    private EvaluateShopAdapter adapter;
    /**
     * Shared by the order parse in loadOrderInfo and by the upload-bean serialisation in the
     * submit handler.
     */
    private Gson gson;
    /**
     * Stays null until loadOrderInfo succeeds; the submit handler takes the provider id from it.
     */
    private OrderDetailsBeanN orderDetails;//订单详情实体类
    /**
     * Starts empty so the adapter has a list at creation, then is replaced by the server's goods;
     * the submit handler reads each item's rating and message from here.
     */
    private List<OrderDetailsBeanN.InfoBean.GoodsBean> goodsList = new ArrayList<>();//物品列表
    /**
     * Order number and time are written into this view after the fetch.
     */
    private View headerView;//头布局
    /**
     * Holds the submit button, rating bar and text box that the submit handler reads by id.
     */
    private View footerView;//脚布局

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate_shop);
        // Binding must come before tvTopRedTitle is used, or the field is still null.
        ButterKnife.bind(this);
        gson = new Gson();
        tvTopRedTitle.setText("评价订单");
        // initViews has to run before loadOrderInfo, because the fetch callback writes into
        // headerView, footerView and adapter.
        initViews();
        loadOrderInfo();
    }

    /**
     * 订单详情数据
     */
    private void loadOrderInfo() {
        String url = "http://api.service.example/owner/get_order_info";
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        // The same intent extra is sent again as "orderid" when the comment is submitted.
        params.put("id", getIntent().getStringExtra("order_id"));
        OkGoUtil.post(url, params, new DialogCallBack(this) {
            @Override
            public void mySuccess(String data) {
                Logger.e("订单详情接口数据: " + data);
                orderDetails = gson.fromJson(data, OrderDetailsBeanN.class);
                // The submit button is shown only after the order parses, and myFailure hides it
                // again.
                footerView.findViewById(R.id.tv_evaluateShop_over_footer).setVisibility(View.VISIBLE);
                ((TextView) headerView.findViewById(R.id.tv_evaluateShop_orderNum)).setText(orderDetails.getInfo().getOrder_sn());
                ((TextView) headerView.findViewById(R.id.tv_evaluateShop_time)).setText(orderDetails.getInfo().getAdd_time());
                goodsList = orderDetails.getInfo().getGoods();
                // Every item starts at "5", so an item the user never touches is uploaded as five
                // stars.
                for (OrderDetailsBeanN.InfoBean.GoodsBean bean : goodsList) {
                    bean.setRating("5");
                }
                adapter.setNewData(goodsList);
                ((TextView) footerView.findViewById(R.id.tv_evaluateShop_name_footer)).setText("您对" + orderDetails.getInfo().getFws_name() + "的服务还满意吗？");
            }

            @Override
            public void myFailure(String data) {
                footerView.findViewById(R.id.tv_evaluateShop_over_footer).setVisibility(View.GONE);
            }

            @Override
            public void againRequest() {
                // A retry repeats the whole fetch with the same intent id.
                loadOrderInfo();
            }
        });
    }

    private void initViews() {
        relativeTopRedCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Built on the still-empty goodsList; the rows appear only after setNewData in the fetch
        // callback.
        adapter = new EvaluateShopAdapter(goodsList);
        //加头布局
        headerView = LayoutInflater.from(this).inflate(R.layout.headview_evaluate, null);
        adapter.addHeaderView(headerView);
        //加脚布局
        footerView = LayoutInflater.from(this).inflate(R.layout.footerview_evaluate, null);
        adapter.addFooterView(footerView);
        recyclerEvaluateShop.setLayoutManager(new LinearLayoutManager(this));
        recyclerEvaluateShop.setAdapter(adapter);

        // Builds one upload bean from the item list and the footer inputs, then submits it.
        footerView.findViewById(R.id.tv_evaluateShop_over_footer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //上传评价模板
                List<EvaluateShopUploadBean.GoodsBean> goodsUploadList = new ArrayList<>();
                List<EvaluateShopUploadBean.ServiceBean> serviceList = new ArrayList<>();
                // One upload entry per goods item, kept in list order, carrying goods id, rating
                // string and message.
                for (OrderDetailsBeanN.InfoBean.GoodsBean bean : goodsList) {
                    goodsUploadList.add(new EvaluateShopUploadBean.GoodsBean(bean.getGoods_id(), bean.getRating(), bean.getEvaluateMsg()));
                }
                // Stays empty when the service text box has no text.
                String str = "";
                if (((EditText) footerView.findViewById(R.id.et_evaluateShop_footer)).getText() != null && ((EditText) footerView.findViewById(R.id.et_evaluateShop_footer)).getText().toString().length() != 0) {
                    str = ((EditText) footerView.findViewById(R.id.et_evaluateShop_footer)).getText().toString();
                }
                // The rating is cut down to an int before it becomes a string, so 4.5 is sent as
                // "4". The service list always holds exactly one entry, for the order's provider.
                serviceList.add(new EvaluateShopUploadBean.ServiceBean(orderDetails.getInfo().getFws_id(), (int) ((SimpleRatingBar) footerView.findViewById(R.id.mb_evaluateShop_footer)).getRating() + "", str));
                EvaluateShopUploadBean uploadBean = new EvaluateShopUploadBean(goodsUploadList, serviceList);
                Logger.e("上传评价模板：" + gson.toJson(uploadBean));

                //评价订单提交数据
                LinkedHashMap<String, String> map = new LinkedHashMap<>();
                map.put("orderid", getIntent().getStringExtra("order_id"));
                // The whole upload bean goes as a single JSON string under "comment".
                map.put("comment", gson.toJson(uploadBean));
                submitComment(map);
            }
        });
    }

    /**
     * 评价订单提交数据
     */
    private void submitComment(final LinkedHashMap<String, String> map) {
        String url = "http://api.service.example/owner/set_order_comment";
        // Unlike loadOrderInfo, this callback is built without the activity.
        OkGoUtil.post(url, map, new DialogCallBack() {

            @Override
            public void mySuccess(String data) {
                Logger.e("评价订单接口数据：" + data);
                // Announces the change so EventBus subscribers can react before this screen
                // finishes.
                EventBus.getDefault().post(new OrderChangeEvent());
                ToastUtils.show("评价成功");
                finish();
            }

            @Override
            public void myFailure(String data) {
            }

            @Override
            public void againRequest() {
                // A retry resends the same map.
                submitComment(map);
            }
        });
    }
}
