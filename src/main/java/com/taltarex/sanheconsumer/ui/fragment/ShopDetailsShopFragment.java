/*
 * Shows one goods item's details: it binds the layout's views, sets up the lists, scroll tracking
 * and web view, then posts the goods id to the server and fills the view from the parsed reply.
 * The id and the ShopPanelListener come from the constructor, or from the host ShopDetailsActivity
 * when no id was given. Each successful load fills the banner, title, price, stock and sales,
 * tells the host whether stock is above zero, and renders the HTML description. Scrolling past the
 * image section flips atTop, which is reported to the listener and decides whether scrollToTop and
 * scrollToImages animate. The quantity counter is held only as the text of a view, starting at
 * "1", and getNum reads it back.
 */
package com.taltarex.sanheconsumer.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.iwgang.countdownview.CountdownView;

import com.orhanobut.logger.Logger;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.c.d;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.adapter.NormalImageLoader;
import com.taltarex.sanheconsumer.base.BaseFragment;
import com.taltarex.sanheconsumer.base.DialogCallBack;
import com.taltarex.sanheconsumer.base.OkGoUtil;
import com.taltarex.sanheconsumer.bean.ShopDetailsBeanN;
import com.taltarex.sanheconsumer.ui.activity.ShopDetailsActivity;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class ShopDetailsShopFragment extends BaseFragment {

    Unbinder unbinder;
    @BindView(R.id.banner_shopDetailsShop)
    Banner bannerShopDetailsShop;
    @BindView(R.id.tv_shopDetailsShop_sales)
    TextView tvShopDetailsShopSales;
    @BindView(R.id.tv_shopDetailsShop_lookAllEvaluate)
    TextView tvShopDetailsShopLookAllEvaluate;
    @BindView(R.id.linear_shopDetailsShop_lookAllEvaluate)
    LinearLayout linearShopDetailsShopLookAllEvaluate;
    @BindView(R.id.iv_shopDetailsShop_evaluateIco)
    ImageView ivShopDetailsShopEvaluateIco;
    @BindView(R.id.mb_shopDetailsShop_evaluate)
    SimpleRatingBar mbShopDetailsShopEvaluate;
    @BindView(R.id.tv_shopDetailsShop_evaluateName)
    TextView tvShopDetailsShopEvaluateName;
    @BindView(R.id.tv_shopDetailsShop_evaluateNumber)
    TextView tvShopDetailsShopEvaluateNumber;
    @BindView(R.id.cv_shopDetails)
    CountdownView cvShopDetails;
    @BindView(R.id.tv_shopDetailsShop_percent)
    TextView tvShopDetailsShopPercent;
    @BindView(R.id.tv_shopDetailsShop_evaluateTime)
    TextView tvShopDetailsShopEvaluateTime;
    @BindView(R.id.tv_shopDetailsShop_lookImgEvaluate)
    TextView tvShopDetailsShopLookImgEvaluate;
    @BindView(R.id.tv_shopDetailsShop_evaluateTxt)
    TextView tvShopDetailsShopEvaluateTxt;
    @BindView(R.id.recycler_shopDetailsShop_evaluateImg)
    RecyclerView recyclerShopDetailsShopEvaluateImg;
    @BindView(R.id.recycler_shopDetailsShop_guessLike)
    RecyclerView recyclerShopDetailsShopGuessLike;
    @BindView(R.id.recycler_shopDetailsShop_relevanceShop)
    RecyclerView recyclerShopDetailsShopRelevanceShop;
    @BindView(R.id.tv_shopDetailsShop_returnIntegral)
    TextView tvShopDetailsShopReturnIntegral;
    @BindView(R.id.tv_shopDetailsShop_useIntegral)
    TextView tvShopDetailsShopUseIntegral;
    @BindView(R.id.relative_shopDetailsShop_sub)
    RelativeLayout relativeShopDetailsShopSub;
    @BindView(R.id.tv_shopDetailsShop_num)
    TextView tvShopDetailsShopNum;
    @BindView(R.id.tv_shopDetailsShop_add)
    TextView tvShopDetailsShopAdd;
    @BindView(R.id.tv_shopDetailsShop_price)
    TextView tvShopDetailsShopPrice;
    @BindView(R.id.tv_shopDetailsShop_returnIntegralPromotion)
    TextView tvShopDetailsShopReturnIntegralPromotion;
    @BindView(R.id.tv_shopDetailsShop_useIntegralPromotion)
    TextView tvShopDetailsShopUseIntegralPromotion;
    @BindView(R.id.ns_shopDetailsShop)
    NestedScrollView nsShopDetailsShop;
    @BindView(R.id.sr_shopDetailsShop)
    SmartRefreshLayout srShopDetailsShop;
    @BindView(R.id.tv_shopDetailsShop_stock)
    TextView tvShopDetailsShopStock;
    @BindView(R.id.tv_shopDetailsShop_freight)
    TextView tvShopDetailsShopFreight;
    @BindView(R.id.tv_shopDetailsShop_quota)
    TextView tvShopDetailsShopQuota;
    @BindView(R.id.tv_shopDetailsShop_guidePrice)
    TextView tvShopDetailsShopGuidePrice;
    @BindView(R.id.tv_shopDetailsShop_address)
    TextView tvShopDetailsShopAddress;
    @BindView(R.id.tv_shopDetailsShop_merchant)
    TextView tvShopDetailsShopMerchant;
    @BindView(R.id.tv_shopDetailsShop_self)
    TextView tvShopDetailsShopSelf;
    @BindView(R.id.recycler_shopDetailsShop_service)
    RecyclerView recyclerShopDetailsShopService;
    @BindView(R.id.linear_shopDetailsShop_guessLike)
    LinearLayout linearShopDetailsShopGuessLike;
    @BindView(R.id.linear_shopDetailsShop_relevanceShop)
    LinearLayout linearShopDetailsShopRelevanceShop;
    @BindView(R.id.web_shopDetailsShop)
    WebView webShopDetailsShop;
    @BindView(R.id.linear_shopDetailsShop_evaluate)
    LinearLayout linearShopDetailsShopEvaluate;
    @BindView(R.id.linear_shopDetailsShop_img)
    LinearLayout linearShopDetailsShopImg;
    @BindView(R.id.tv_shopDetailsShop_promotionName)
    TextView tvShopDetailsShopPromotionName;
    @BindView(R.id.tv_shopDetailsShop_promotionStatus)
    TextView tvShopDetailsShopPromotionStatus;
    @BindView(R.id.linear_shopDetailsShop_promotion)
    LinearLayout linearShopDetailsShopPromotion;
    @BindView(R.id.tv_shopDetails_pricePromotion)
    TextView tvShopDetailsPricePromotion;
    @BindView(R.id.linear_shopDetails_pricePromotion)
    LinearLayout linearShopDetailsPricePromotion;
    @BindView(R.id.linear_shopDetails_priceNormal)
    LinearLayout linearShopDetailsPriceNormal;
    @BindView(R.id.linear_shopDetails_newEvaluate)
    LinearLayout linearShopDetailsNewEvaluate;
    @BindView(R.id.tv_shopDetailsShop_name)
    TextView tvShopDetailsShopName;
    /**
     * One Gson instance parses every reply; each successful load builds a new ShopDetailsBeanN
     * from it.
     */
    private Gson gson = new Gson();
    /**
     * Stays null until the first successful load, then is replaced by each later successful load.
     */
    private ShopDetailsBeanN shopDetails;
    /**
     * Sent as the "id" request parameter; when it is null at view creation, it is taken from the
     * host activity's goodsId.
     */
    private String shopId;
    /**
     * Gets tab-switch and top-state callbacks; every call site checks it for null first.
     */
    private ShopPanelListener listener;
    private boolean atTop = true; // Track if we are at top (showing info) or bottom (showing images)

    public ShopDetailsShopFragment() {
        // The goods id and the listener are read from the host activity once the fragment is attached
    }

    /**
     * Gives the id and listener directly, so onCreateView skips the activity lookup unless the id
     * passed in is null.
     */
    @SuppressLint("ValidFragment")
    public ShopDetailsShopFragment(ShopPanelListener listener, String id) {
        this.listener = listener;
        this.shopId = id;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_details, container, false);
        // All set-up calls below touch bound views, so they must run after this bind.
        unbinder = ButterKnife.bind(this, view);

        configureRecyclerViews();
        setupListeners();
        configureWebView();
        // Only a null id triggers the lookup, and only then is the listener replaced by the
        // activity. A host that is not a ShopDetailsActivity leaves both fields as they were.
        if (shopId == null && getActivity() instanceof ShopDetailsActivity) {
            shopId = ((ShopDetailsActivity) getActivity()).goodsId;
            listener = (ShopDetailsActivity) getActivity();
        }
        loadShopDetails();

        return view;
    }

    private void loadShopDetails() {
        // Every load, including a reload or retry, resets the quantity to 1.
        tvShopDetailsShopNum.setText("1");     //预先写数量
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("id", shopId);
        OkGoUtil.post("http://api.example/owner/get_goods_info", params, new DialogCallBack(mActivity) {
            @Override
            public void mySuccess(String s) {
                // The reply can arrive after onDestroyView, when ButterKnife's unbind has cleared
                // the bound fields. This check stops updates to a view that is gone.
                if (srShopDetailsShop == null) return;
                srShopDetailsShop.g();
                Logger.e("商品详情数据: " + s);
                shopDetails = gson.fromJson(s, ShopDetailsBeanN.class);

                // The banner gets a list with just the single main image from the reply.
                List<String> banner = new ArrayList<>();
                banner.add(shopDetails.getInfo().getImage());
                setupBanner(bannerShopDetailsShop, banner);

                tvShopDetailsShopName.setText(shopDetails.getInfo().getTitle());
                tvShopDetailsShopPrice.setText("￥" + shopDetails.getInfo().getPrice());
                tvShopDetailsShopStock.setText("库存: " + shopDetails.getInfo().getNumber());
                tvShopDetailsShopSales.setText("销量: " + shopDetails.getInfo().getSold_number());
                // No stock left shows the goods as sold out in the host and stops buying.
                ((ShopDetailsActivity) mActivity).updateStockStatus(Integer.valueOf(shopDetails.getInfo().getNumber()) > 0);

                // The description HTML is rendered after the text fields are filled.
                loadDetailHtml(shopDetails.getInfo().getContent());
            }

            @Override
            public void myFailure(String s) {
                if (srShopDetailsShop == null) return;
                srShopDetailsShop.g();
            }

            @Override
            public void againRequest() {
                // A retry repeats the whole request, with the same id and a quantity reset to 1.
                loadShopDetails();
            }
        });
    }

    private void setupListeners() {
        nsShopDetailsShop.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Check if we've scrolled past the main info section
                if (scrollY >= linearShopDetailsShopImg.getTop()) {
                    atTop = false;
                } else {
                    atTop = true;
                }

                // The listener is called on every scroll change, not only when atTop flips, so it
                // must tolerate repeated equal values.
                if (listener != null) {
                    listener.onTopStateChanged(atTop);
                }
            }
        });

        // The callback given to the layout simply reloads the goods details.
        srShopDetailsShop.a(new d() {
            @Override
            public void b(@NonNull com.scwang.smartrefresh.layout.a.j refreshLayout) {
                loadShopDetails();
            }
        });
    }

    @OnClick({2131231197, R.id.relative_shopDetailsShop_sub, R.id.tv_shopDetailsShop_add, 2131231196, R.id.tv_shopDetailsShop_lookImgEvaluate, R.id.tv_shopDetailsShop_lookAllEvaluate})
    void mClick(View view) {
        // The quantity is parsed from the view's text on each click, so that text must always be a
        // plain integer.
        switch (view.getId()) {
            case R.id.tv_shopDetailsShop_add:       //添加
                // Adds one to the shown quantity, for example "3" becomes "4"; this method sets no
                // upper limit.
                tvShopDetailsShopNum.setText("" + (Integer.valueOf(tvShopDetailsShopNum.getText().toString()) + 1));
                break;
            case R.id.relative_shopDetailsShop_sub:           //减少
                // At 1, a toast is shown and the value stays 1. Above 1, it goes down by one, for
                // example 2 becomes 1, so it never drops below 1 from here.
                if (Integer.valueOf(tvShopDetailsShopNum.getText().toString()) == 1) {
                    ToastUtils.show("不能再减了 亲");
                } else {
                    if (Integer.valueOf(tvShopDetailsShopNum.getText().toString()) > 1) {
                        tvShopDetailsShopNum.setText("" + (Integer.valueOf(tvShopDetailsShopNum.getText().toString()) - 1));
                    }
                }
                break;
            // The whole row and its right-hand label both open the evaluation list with type "0".
            case R.id.linear_shopDetailsShop_lookAllEvaluate:      //全部评论
                if (listener != null) {
                    listener.onEvaluateTabSelected("0");
                }
                break;
            case R.id.tv_shopDetailsShop_lookAllEvaluate:      //全部评论  右侧
                if (listener != null) {
                    listener.onEvaluateTabSelected("0");
                }
                break;
            // Opens the evaluation list with type "img", unlike the "0" of the other two cases.
            case R.id.tv_shopDetailsShop_lookImgEvaluate:      //晒图评论  右侧
                if (listener != null) {
                    listener.onEvaluateTabSelected("img");
                }
                break;
        }
    }

    /**
     * Turns off nested scrolling on the four lists so the outer NestedScrollView does all the
     * scrolling. It also stops them, and the web view, from taking focus, which can make the
     * scroll view jump to them.
     */
    private void configureRecyclerViews() {
        srShopDetailsShop.b(false);
        // Service RecyclerView
        recyclerShopDetailsShopService.setNestedScrollingEnabled(false);
        recyclerShopDetailsShopService.setFocusable(false);
        recyclerShopDetailsShopService.setFocusableInTouchMode(false);

        // Evaluation Image RecyclerView
        recyclerShopDetailsShopEvaluateImg.setNestedScrollingEnabled(false);
        recyclerShopDetailsShopEvaluateImg.setFocusable(false);
        recyclerShopDetailsShopEvaluateImg.setFocusableInTouchMode(false);

        // Related Shop RecyclerView
        recyclerShopDetailsShopRelevanceShop.setNestedScrollingEnabled(false);
        recyclerShopDetailsShopRelevanceShop.setFocusable(false);
        recyclerShopDetailsShopRelevanceShop.setFocusableInTouchMode(false);

        // Guess Like RecyclerView
        recyclerShopDetailsShopGuessLike.setNestedScrollingEnabled(false);
        recyclerShopDetailsShopGuessLike.setFocusable(false);
        recyclerShopDetailsShopGuessLike.setFocusableInTouchMode(false);

        // WebView
        webShopDetailsShop.setFocusable(false);
    }

    /**
     * The loader, style, indicator position and images are all set before start(), which begins
     * showing them.
     */
    private void setupBanner(Banner banner, List<String> imageUrls) {
        banner.setImageLoader(new NormalImageLoader());
        banner.setBannerStyle(2);
        banner.setIndicatorGravity(7);
        banner.setImages(imageUrls);
        banner.start();
    }

    /**
     * Wraps the server's HTML with a style that makes every image full width with proportional
     * height. It loads the result as UTF-8 text/html with no base URL.
     */
    private void loadDetailHtml(String content) {
        String html = "<html><header><style type=\"text/css\"> img {width:100%;height:auto;}</style></header>"
                + content + "</body></html>";
        webShopDetailsShop.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }

    // Callbacks to the host
    public interface ShopPanelListener {
        /**
         * Receives "0" to show all evaluations or "img" to show only those with pictures.
         */
        void onEvaluateTabSelected(String type);

        /**
         * Receives true while the scroll offset is above the image section, and false at or past
         * it.
         */
        void onTopStateChanged(boolean atTop);
    }

    /**
     * 动画控制的方法--目的是向上移动，往下移动
     */
    private void animateScrollTo(final NestedScrollView view, int mScrollX, int mScrollY) {
        // Animates the scroll view's scrollX and scrollY properties to the targets. Both run
        // together over 400 ms, starting from the current position.
        ObjectAnimator objectAnimatorX = ObjectAnimator.ofInt(view, "scrollX", mScrollX);
        ObjectAnimator objectAnimatorY = ObjectAnimator.ofInt(view, "scrollY", mScrollY);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(400);
        animatorSet.playTogether(objectAnimatorX, objectAnimatorY);

        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }

        });
        animatorSet.start();
    }

    /**
     * 获取数量
     */
    public String getNum() {
        // Returns the quantity exactly as shown, for example "2"; the view must still be bound
        // when this is called.
        return tvShopDetailsShopNum.getText().toString();
    }

    /**
     * 跳到最顶部
     */
    public void scrollToTop() {
        // Animates to offset 0 only when the view is at or past the image section; when atTop is
        // already true, the call does nothing.
        if (!atTop) {
            animateScrollTo(nsShopDetailsShop, 0, 0);
        }
    }

    /**
     * 跳到图文详情
     */
    public void scrollToImages() {
        if (atTop) {
            // The target is the image section's top, read at call time. The animation runs only
            // while atTop is true.
            animateScrollTo(nsShopDetailsShop, 0, linearShopDetailsShopImg.getTop());
        }
    }

    @SuppressLint("NewApi")
    private void configureWebView() {
        webShopDetailsShop.canGoBack();
        webShopDetailsShop.requestFocus();//触摸焦点
        // Script runs in the description HTML, and it may open windows without a user gesture.
        webShopDetailsShop.getSettings().setJavaScriptEnabled(true);//是否允许执行js
        webShopDetailsShop.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);//设置js可以直接打开窗口，如window.open()，默认为false
		/*设置自适应屏幕，两者合用*/
        webShopDetailsShop.getSettings().setUseWideViewPort(true);  //将图片调整到适合webview的大小
        webShopDetailsShop.getSettings().setLoadWithOverviewMode(true);  // 缩放至屏幕的大小
        // File access and cross-file URL access are turned off, while content access stays on.
        webShopDetailsShop.getSettings().setAllowFileAccessFromFileURLs(false);
        webShopDetailsShop.getSettings().setDefaultTextEncodingName("UTF-8");//设置编码格式
        webShopDetailsShop.getSettings().setDomStorageEnabled(true); // 开启 DOM storage API 功能
        webShopDetailsShop.getSettings().setDatabaseEnabled(true); //开启 database storage API 功能
        webShopDetailsShop.getSettings().setAllowUniversalAccessFromFileURLs(false);
        webShopDetailsShop.getSettings().setAppCacheEnabled(true);// 开启 Application Caches 功能
        webShopDetailsShop.getSettings().setAllowFileAccess(false);//设置不可以访问文件
        webShopDetailsShop.getSettings().setAllowContentAccess(true);

        //媒体播放需要用户手势触发
        webShopDetailsShop.getSettings().setMediaPlaybackRequiresUserGesture(true);

        // Zoom is allowed by gesture only, since the built-in zoom buttons are turned off below.
        webShopDetailsShop.getSettings().setSupportZoom(true);//是否可缩放
        webShopDetailsShop.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);//默认缩放比例
        webShopDetailsShop.getSettings().setBuiltInZoomControls(false);//是否显示缩放按钮
        // The app cache lives in the application's cache directory, taken from mActivity's
        // application context.
        String cacheDirPath = mActivity.getApplicationContext().getCacheDir().getAbsolutePath();// 缓存路径
        webShopDetailsShop.getSettings().setAppCachePath(cacheDirPath);// 设置缓存
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The web view is destroyed before unbind, which clears the bound fields. The null check
        // guards against this method being entered without a bound web view.
        if (webShopDetailsShop != null) {
            webShopDetailsShop.destroy();
        }
        unbinder.unbind();
    }
}
