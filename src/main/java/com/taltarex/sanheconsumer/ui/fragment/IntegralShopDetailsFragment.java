/*
 * Shows one points-exchange product: when its view is created it binds the views, resolves
 * goodsId, sets up the widgets and posts goods_id to the exchange-detail endpoint. Each successful
 * reply is parsed into detailsBean, which then fills the banner, the HTML description WebView, the
 * text labels and the service grid. A quantity counter is stepped by two click targets. addToCart
 * combines detailsBean with the counter, posts a cart entry and opens IntegralShopConvertActivity
 * with the returned id, so it needs a load to have succeeded first.
 */
package com.taltarex.sanheconsumer.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.orhanobut.logger.Logger;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.c.d;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.adapter.IntegralShopServiceAdapter;
import com.taltarex.sanheconsumer.adapter.NormalImageLoader;
import com.taltarex.sanheconsumer.base.BaseFragment;
import com.taltarex.sanheconsumer.base.DialogCallBack;
import com.taltarex.sanheconsumer.base.OkGoUtil;
import com.taltarex.sanheconsumer.bean.IntegralShopDetailsBean;
import com.taltarex.sanheconsumer.ui.activity.IntegralShopConvertActivity;
import com.taltarex.sanheconsumer.ui.activity.IntegralShopDetailsActivity;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class IntegralShopDetailsFragment extends BaseFragment {


    @BindView(R.id.banner_integralShopDetails)
    Banner bannerIntegralShopDetails;
    @BindView(R.id.tv_integralShopDetails_self)
    TextView tvIntegralShopDetailsSelf;
    @BindView(R.id.tv_integralShopDetails_name)
    TextView tvIntegralShopDetailsName;
    @BindView(R.id.tv_integralShopDetails_integral)
    TextView tvIntegralShopDetailsIntegral;
    @BindView(R.id.tv_integralShopDetails_price)
    TextView tvIntegralShopDetailsPrice;
    @BindView(R.id.tv_integralShopDetails_sales)
    TextView tvIntegralShopDetailsSales;
    @BindView(R.id.tv_integralShopDetails_repertory)
    TextView tvIntegralShopDetailsRepertory;
    @BindView(R.id.tv_integralShopDetails_promotionName)
    TextView tvIntegralShopDetailsPromotionName;
    @BindView(R.id.linear_integralShopDetails_promotion)
    LinearLayout linearIntegralShopDetailsPromotion;
    @BindView(R.id.tv_integralShopDetails_merchant)
    TextView tvIntegralShopDetailsMerchant;
    @BindView(R.id.recycler_integralShopDetails_service)
    RecyclerView recyclerIntegralShopDetailsService;
    @BindView(R.id.relative_integralShopDetails_sub)
    RelativeLayout relativeIntegralShopDetailsSub;
    @BindView(R.id.tv_integralShopDetails_num)
    TextView tvIntegralShopDetailsNum;
    @BindView(R.id.tv_integralShopDetails_add)
    TextView tvIntegralShopDetailsAdd;
    @BindView(R.id.web_integralShopDetails)
    WebView webIntegralShopDetails;
    /**
     * Holds the binding made in onCreateView; onDestroyView releases it, and that nulls every
     * bound view field.
     */
    Unbinder unbinder;
    @BindView(R.id.sr_integralShopDetails)
    SmartRefreshLayout srIntegralShopDetails;

    private Gson gson = new Gson();
    /**
     * Null until the first successful load, then overwritten by every reload; addToCart reads the
     * goods id from it.
     */
    private IntegralShopDetailsBean detailsBean;
    /**
     * Replaced by the bean's own list when the service grid is built.
     */
    private List<IntegralShopDetailsBean.ServiceBean> serviceList = new ArrayList<>();
    private IntegralShopServiceAdapter serviceAdapter;

    /**
     * Set by the constructor, or copied from the host activity in onCreateView when it is still
     * null.
     */
    public String goodsId;

    /**
     * The framework re-creates fragments through this constructor; goodsId is then null and is
     * filled from the host activity.
     */
    public IntegralShopDetailsFragment() {
    }

    /**
     * goodsId is not stored in the fragment arguments, so it survives only until the framework
     * re-creates the fragment.
     */
    @SuppressLint("ValidFragment")
    public IntegralShopDetailsFragment(String goodsId) {
        this.goodsId = goodsId;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View shopDetails = inflater.inflate(R.layout.fragment_integral_shop_details, container, false);
        unbinder = ButterKnife.bind(this, shopDetails);
        // The fallback casts the host, so this fragment must then sit inside
        // IntegralShopDetailsActivity or the cast throws.
        if (goodsId == null) {
            goodsId = ((IntegralShopDetailsActivity) getActivity()).goodsId;
        }

        // The views are bound and configured before the request starts, because the success
        // callback writes straight into them.
        initViews();
        setupRefresh();
        initWebSettings();
        loadGoodsDetail();

        return shopDetails;
    }

    /**
     * Called at view creation, from the refresh layout's callback and from the retry hook. Each
     * success overwrites detailsBean and all displayed values.
     */
    private void loadGoodsDetail() {
        LinkedHashMap<String, String> hashMap = new LinkedHashMap<>();
        hashMap.put("goods_id", goodsId);
        OkGoUtil.post("/Product/getGoodsExchangeDetail", hashMap, new DialogCallBack(mActivity) {
            @Override
            public void mySuccess(String result) {
                // The binding nulls this field after onDestroyView, so a reply that arrives late
                // returns here without touching views.
                if (srIntegralShopDetails == null) return;
                srIntegralShopDetails.g();
                Logger.e("积分商品详情接口数据: " + result, new Object[0]);
                detailsBean = gson.fromJson(result, IntegralShopDetailsBean.class);

                // The banner is built only when there is at least one image; with none, it keeps
                // whatever it showed before.
                if (detailsBean.getGoods_img().size() > 0) {
                    List<String> imgs = new ArrayList<>();
                    for (IntegralShopDetailsBean.GoodsImgBean goodsImgBean : detailsBean.getGoods_img()) {
                        imgs.add(goodsImgBean.getImg_url());
                    }
                    initBanner(bannerIntegralShopDetails, imgs);
                }
                loadDescription(detailsBean.getGoods_desc());
                // Only the exact string "1" shows the self-operated tag; any other value hides it.
                if (detailsBean.getSelf_support().equals("1")) {
                    tvIntegralShopDetailsSelf.setVisibility(View.VISIBLE);
                } else {
                    tvIntegralShopDetailsSelf.setVisibility(View.GONE);
                }
                tvIntegralShopDetailsName.setText(detailsBean.getGoods_name());
                tvIntegralShopDetailsIntegral.setText(detailsBean.getExchange_integral());
                tvIntegralShopDetailsPrice.setText("建议零售价:￥" + detailsBean.getPrice().getPrice());
                tvIntegralShopDetailsSales.setText("销量: " + detailsBean.getVolume());
                tvIntegralShopDetailsRepertory.setText("库存: " + detailsBean.getGoods_number());
                // The scale is inserted as-is into the text, e.g. a scale of 5 reads as 5 yuan of
                // cash per 100 points.
                tvIntegralShopDetailsPromotionName.setText("每100积分可抵￥" + detailsBean.getIntegral_scale() + "现金");
                tvIntegralShopDetailsMerchant.setText("由" + detailsBean.getShop_name() + "发货并提供售后服务。");
                // The grid is built only for a non-empty list, because showServices uses the list
                // size as the column count.
                if (detailsBean.getService().size() > 0) {
                    showServices();
                }
            }

            @Override
            public void myFailure(String result) {
                if (srIntegralShopDetails == null) return;
                srIntegralShopDetails.g();
            }

            @Override
            public void againRequest() {
                loadGoodsDetail();
            }
        });
    }

    /**
     * Gives the refresh layout an object whose override calls loadGoodsDetail, so each time the
     * layout invokes it the details reload.
     */
    private void setupRefresh() {
        srIntegralShopDetails.a(new d() {
            @Override
            public void b(@NonNull com.scwang.smartrefresh.layout.a.j refreshLayout) {
                loadGoodsDetail();
            }
        });
    }

    /**
     * The counter text is parsed on every tap, so it must hold an integer. Minus on 3 gives 2;
     * minus on 1 only shows a toast, keeping 1 as the floor. Plus has no upper bound.
     */
    @OnClick({R.id.relative_integralShopDetails_sub, R.id.tv_integralShopDetails_add})
    void mClick(View v) {
        switch (v.getId()) {
            case R.id.relative_integralShopDetails_sub:
                if (Integer.valueOf(tvIntegralShopDetailsNum.getText().toString()) == 1) {
                    ToastUtils.show("不能再减了 亲");
                } else if (Integer.valueOf(tvIntegralShopDetailsNum.getText().toString()) > 1) {
                    tvIntegralShopDetailsNum.setText("" + (Integer.valueOf(tvIntegralShopDetailsNum.getText().toString()) - 1));
                }
                break;
            case R.id.tv_integralShopDetails_add:
                tvIntegralShopDetailsNum.setText("" + (Integer.valueOf(tvIntegralShopDetailsNum.getText().toString()) + 1));
                break;
        }
    }

    /**
     * Public entry point that dereferences detailsBean, so it needs a completed load. It sends the
     * goods id, the counter text as quantity and cart type "4". On success the reply's "id"
     * becomes the "dataCart" extra. If the reply has no "id", the stack trace is printed and
     * nothing opens.
     */
    public void addToCart() {
        LinkedHashMap<String, String> hashMap = new LinkedHashMap<>();
        hashMap.put("id", detailsBean.getGoods_id());
        hashMap.put("goods_number", tvIntegralShopDetailsNum.getText().toString());
        hashMap.put("cart_type", "4");
        OkGoUtil.post("/Cart/addToCart", hashMap, new DialogCallBack(mActivity) {
            @Override
            public void mySuccess(String result) {
                Logger.e("积分商品立即兑换-加入购物车接口数据: " + result, new Object[0]);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String dataCart = jsonObject.getString("id");
                    Intent intent = new Intent(mActivity, IntegralShopConvertActivity.class).putExtra("dataCart", dataCart);
                    startActivity(intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void myFailure(String result) {

            }

            @Override
            public void againRequest() {
                // A retry rebuilds the parameters, so it picks up the counter value current at
                // that moment.
                addToCart();
            }
        });
    }

    /**
     * Nested scrolling and focus are turned off on the service list and the WebView, so they
     * neither scroll separately nor take focus when content loads.
     */
    private void initViews() {
        srIntegralShopDetails.b(false);
        recyclerIntegralShopDetailsService.setNestedScrollingEnabled(false);
        recyclerIntegralShopDetailsService.setFocusable(false);
        recyclerIntegralShopDetailsService.setFocusableInTouchMode(false);

        webIntegralShopDetails.setFocusable(false);
    }

    /**
     * The image loader is set before the images, and start() comes last, after style and indicator
     * position are applied.
     */
    private void initBanner(Banner banner, List<String> mImages) {
        banner.setImageLoader(new NormalImageLoader());
        banner.setBannerStyle(2);
        banner.setIndicatorGravity(7);
        banner.setImages(mImages);
        banner.start();
    }

    /**
     * Wraps the server HTML fragment with CSS that stretches every img to full width with height
     * auto, keeping each picture's aspect ratio. The null base URL means relative links are not
     * resolved against a host.
     */
    private void loadDescription(String description) {
        String css = "<style type=\"text/css\"> img {width:100%;height:auto;}</style>";
        String header = "<header>" + css + "</header>";
        String html = "<html>" + header + description + "</body></html>";
        webIntegralShopDetails.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }

    /**
     * Span count equals the item count, so all services sit in one row, e.g. three services give
     * three equal columns.
     */
    private void showServices() {
        serviceList = detailsBean.getService();
        serviceAdapter = new IntegralShopServiceAdapter(serviceList);
        recyclerIntegralShopDetailsService.setLayoutManager(new GridLayoutManager(mActivity, serviceList.size()));
        recyclerIntegralShopDetailsService.setAdapter(serviceAdapter);
    }

    /**
     * Enables JavaScript, DOM storage, database and app cache (kept in the app cache directory).
     * File and file-URL access stay off, while content access is allowed.
     */
    @SuppressLint("NewApi")
    private void initWebSettings() {
        webIntegralShopDetails.canGoBack();
        webIntegralShopDetails.requestFocus();
        webIntegralShopDetails.getSettings().setJavaScriptEnabled(true);// 设置是否可以执行JS脚本
        //设置默认可以打开js页面
        webIntegralShopDetails.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webIntegralShopDetails.getSettings().setUseWideViewPort(true); //将图片调整到适合webView的大小
        webIntegralShopDetails.getSettings().setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        webIntegralShopDetails.getSettings().setAllowFileAccessFromFileURLs(false);
        webIntegralShopDetails.getSettings().setDefaultTextEncodingName("UTF-8");
        webIntegralShopDetails.getSettings().setDomStorageEnabled(true);//设置支持JavaScript的DOM Storage
        webIntegralShopDetails.getSettings().setDatabaseEnabled(true);
        webIntegralShopDetails.getSettings().setAllowUniversalAccessFromFileURLs(false);
        webIntegralShopDetails.getSettings().setAppCacheEnabled(true);

        webIntegralShopDetails.getSettings().setAllowFileAccess(false);
        webIntegralShopDetails.getSettings().setAllowContentAccess(true);
        webIntegralShopDetails.getSettings().setMediaPlaybackRequiresUserGesture(true);

        //支持缩放
        webIntegralShopDetails.getSettings().setSupportZoom(true);
        webIntegralShopDetails.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR); // 默认缩放比例

        webIntegralShopDetails.getSettings().setBuiltInZoomControls(false);//隐藏原生的缩放控件

        //设置应用缓存的存放路径
        String cachePath = mActivity.getApplicationContext().getCacheDir().getAbsolutePath();
        webIntegralShopDetails.getSettings().setAppCachePath(cachePath);
    }

    @Override
    public void onDestroyView() {
        // The WebView is destroyed before unbind, because unbind nulls the field and the view
        // could no longer be reached.
        super.onDestroyView();
        if (webIntegralShopDetails != null) {
            webIntegralShopDetails.destroy();
        }
        // Allowed only once per bind; a second unbind throws.
        unbinder.unbind();
    }
}
