/*
 * Shows one gold-coin goods item. It resolves a goods id, posts that id to the goods-info
 * endpoint, parses the JSON reply with Gson, and fills a banner, the name, price, redeemed count
 * and stock, plus an HTML description in a WebView. onCreateView binds the views, sets up the
 * WebView and the refresh layout, then starts the first load. The same loadGoodsDetails call
 * serves the first load, the refresh listener and the callback's retry. A reply can arrive after
 * the view is gone, so each callback checks a bound field for null before touching views, and
 * onDestroyView destroys the WebView before unbinding.
 */
package com.taltarex.sanheconsumer.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.orhanobut.logger.Logger;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.c.d;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.adapter.NormalImageLoader;
import com.taltarex.sanheconsumer.base.BaseFragment;
import com.taltarex.sanheconsumer.base.DialogCallBack;
import com.taltarex.sanheconsumer.base.OkGoUtil;
import com.taltarex.sanheconsumer.bean.GoldShopDetailsBean;
import com.taltarex.sanheconsumer.ui.activity.GoldShopDetailsActivity;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 金币商品详情
 */
public class GoldShopDetailsFragment extends BaseFragment {

    /**
     * 传递过来的商品ID
     */
    private String goodsId;
    /**
     * 商品详情实体
     */
    private GoldShopDetailsBean goodsBean;
    /**
     * gson解析
     */
    private Gson gson = new Gson();

    @BindView(R.id.banner_goldShopDetails)
    Banner bannerGoldShopDetails;
    @BindView(R.id.tv_goldShopDetails_name)
    TextView tvGoldShopDetailsName;
    @BindView(R.id.tv_goldShopDetails_price)
    TextView tvGoldShopDetailsPrice;
    @BindView(R.id.tv_goldShopDetails_convert)
    TextView tvGoldShopDetailsConvert;
    @BindView(R.id.tv_goldShopDetails_stock)
    TextView tvGoldShopDetailsStock;
    @BindView(R.id.web_goldShopDetails)
    WebView webGoldShopDetails;
    @BindView(R.id.ns_shopDetailsShop)
    NestedScrollView nsShopDetailsShop;
    @BindView(R.id.sr_goldShopDetails)
    SmartRefreshLayout srGoldShopDetails;
    Unbinder unbinder;

    /**
     * This form leaves goodsId null, so onCreateView then takes the id from the hosting activity.
     */
    public GoldShopDetailsFragment() {
    }

    /**
     * Stores the id only in a field. A fragment the system recreates goes through the no-argument
     * constructor, so the id then has to come from the host instead.
     */
    @SuppressLint("ValidFragment")
    public GoldShopDetailsFragment(String goldId) {
        this.goodsId = goldId;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Falls back to the host's goldId only when no id came through the constructor. The cast
        // requires the host to be a GoldShopDetailsActivity, otherwise it throws
        // ClassCastException.
        if (goodsId == null) {
            goodsId = ((GoldShopDetailsActivity) getActivity()).goldId;
        }
        View view = inflater.inflate(R.layout.fragment_gold_shop_details, container, false);
        // Binding must come before the init calls and the load, since each of them reads the bound
        // view fields.
        unbinder = ButterKnife.bind(this, view);
        initWebView();
        initRefresh();
        loadGoodsDetails();
        return view;
    }

    /**
     * 加载金币商品详情
     */
    public void loadGoodsDetails() {

        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("id", goodsId);
        OkGoUtil.post("/goldtask/getGoodsInfo", map, new DialogCallBack() {
            @Override
            public void mySuccess(String result) {
                // After onDestroyView the binding has set srGoldShopDetails to null, so a late
                // reply returns here without touching views that no longer exist.
                if (srGoldShopDetails == null) return;
                srGoldShopDetails.g();
                Logger.e("金币商品详情接口数据: " + result);
                goodsBean = gson.fromJson(result, GoldShopDetailsBean.class);

                // The banner gets a one-item list holding just the activity thumbnail, so it shows
                // a single image.
                List<String> list = new ArrayList<>();
                list.add(goodsBean.getInfo().getActivity_thumb());
                bindBanner(bannerGoldShopDetails, list);

                // The description is loaded only when it is non-empty. An empty one leaves the
                // WebView showing whatever it held before, such as the previous load's content
                // after a refresh.
                if (goodsBean.getInfo().getGoods_desc().length() > 0) {
                    showDescription(goodsBean.getInfo().getGoods_desc());
                }
                tvGoldShopDetailsName.setText(goodsBean.getInfo().getGoods_name());
                // Labels are built by concatenation, e.g. a price of 100 shows as "100金币" and a
                // stock of 5 as "库存：5".
                tvGoldShopDetailsConvert.setText("已兑换：" + goodsBean.getInfo().getRedeemed());
                tvGoldShopDetailsPrice.setText(goodsBean.getInfo().getPrice() + "金币");
                tvGoldShopDetailsStock.setText("库存：" + goodsBean.getInfo().getNumber());
            }

            @Override
            public void myFailure(String error) {
                // Same guard as the success path, so a failed reply after the view is gone is
                // ignored.
                if (srGoldShopDetails == null) return;
                srGoldShopDetails.g();
            }

            @Override
            public void againRequest() {
                // Repeats the whole request with the current goodsId.
                loadGoodsDetails();
            }
        });
    }

    /**
     * Whenever the layout calls the listener's b method, the details are fetched again through the
     * same path as the first load.
     */
    private void initRefresh() {
        srGoldShopDetails.b(false);
        srGoldShopDetails.a(new d() {
            @Override
            public void b(@NonNull com.scwang.smartrefresh.layout.a.j refreshLayout) {
                loadGoodsDetails();
            }
        });
    }

    /**
     * @param banner 要显示图片的 Banner
     * @param list   图片地址集合
     */
    private void bindBanner(Banner banner, List<String> list) {
        banner.setImageLoader(new NormalImageLoader());//加载方式
        banner.setBannerStyle(2);//样式
        banner.setIndicatorGravity(7);//指示器位置
        banner.setImages(list);//设置图片集合
        banner.start();
    }

    /**
     * 展示商品描述图
     *
     * @param WebContent 商品描述的HTML内容
     */
    private void showDescription(String WebContent) {
        String Content;
        // Wraps the server HTML in a page whose style rule stretches every img to the WebView
        // width with proportional height, so wide description images fit the screen.
        Content = "<html><header><style type=\"text/css\"> img {width:100%;height:auto;}</style></header>" + WebContent + "</body></html>";
        // Loads the string directly as UTF-8 HTML, with no base URL and no history URL.
        webGoldShopDetails.loadDataWithBaseURL(null, Content, "text/html", "UTF-8", null);
    }

    // WebView 加载
    @SuppressLint({"NewApi"})
    private void initWebView() {

        webGoldShopDetails.canGoBack();
        webGoldShopDetails.requestFocus();
        // JavaScript and DOM storage are turned on while file access is off and content access is
        // on. These settings hold for every description later loaded into this WebView.
        webGoldShopDetails.getSettings().setJavaScriptEnabled(true);
        webGoldShopDetails.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        webGoldShopDetails.getSettings().setUseWideViewPort(true);//支持viewport
        webGoldShopDetails.getSettings().setLoadWithOverviewMode(true);
        webGoldShopDetails.getSettings().setAllowFileAccessFromFileURLs(false);
        webGoldShopDetails.getSettings().setDefaultTextEncodingName("UTF-8");

        webGoldShopDetails.getSettings().setDomStorageEnabled(true);
        webGoldShopDetails.getSettings().setDatabaseEnabled(true);

        webGoldShopDetails.getSettings().setAllowUniversalAccessFromFileURLs(false);

        webGoldShopDetails.getSettings().setAppCacheEnabled(true);

        webGoldShopDetails.getSettings().setAllowFileAccess(false);
        webGoldShopDetails.getSettings().setAllowContentAccess(true);

        webGoldShopDetails.getSettings().setMediaPlaybackRequiresUserGesture(true);
        //support zoom
        webGoldShopDetails.getSettings().setSupportZoom(true);
        webGoldShopDetails.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        webGoldShopDetails.getSettings().setBuiltInZoomControls(false);
        // The app cache is pointed at the application's cache directory.
        String appCacheDir = mActivity.getApplicationContext().getCacheDir()
                .getAbsolutePath();
        webGoldShopDetails.getSettings().setAppCachePath(appCacheDir);
    }

    // 关闭页面时销毁webView
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The WebView is destroyed before unbind, because unbind sets this field to null and it
        // could no longer be reached.
        if (webGoldShopDetails != null) {
            webGoldShopDetails.destroy();
        }
        unbinder.unbind();
    }

}
