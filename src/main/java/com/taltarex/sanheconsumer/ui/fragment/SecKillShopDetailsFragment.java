/*
 * Shows one flash-sale product, fetched from "/Seckill/getSeckillGoodsInfo" by goodsId and day,
 * and lets the user pick a quantity and buy. onCreateView binds the views, sets the initial tab
 * colors and a disabled buy button on the host SecKillShopDetailsActivity, installs the scroll and
 * refresh listeners, configures the WebView and then calls loadData. Each successful response
 * replaces detailsBean and repaints the banner, HTML description, prices, countdown, stock figures
 * and the activity's buy button. Pull-to-refresh and the end of the countdown both call loadData
 * again. buyNow needs detailsBean from a finished load; it posts the chosen quantity to the cart
 * before opening SecKillShopCommitActivity.
 */
package com.taltarex.sanheconsumer.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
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

import cn.iwgang.countdownview.CountdownView;

import com.orhanobut.logger.Logger;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.c.d;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.adapter.NormalImageLoader;
import com.taltarex.sanheconsumer.base.BaseFragment;
import com.taltarex.sanheconsumer.base.DialogCallBack;
import com.taltarex.sanheconsumer.base.OkGoUtil;
import com.taltarex.sanheconsumer.bean.SecKillShopDetailsBean;
import com.taltarex.sanheconsumer.ui.activity.SecKillShopCommitActivity;
import com.taltarex.sanheconsumer.ui.activity.SecKillShopDetailsActivity;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Desc:   秒杀商品详情
 */

public class SecKillShopDetailsFragment extends BaseFragment {

    @BindView(R.id.banner_secKillDetails)
    Banner bannerSecKillDetails;
    @BindView(R.id.tv_secKillDetails_truePrice)
    TextView tvSecKillDetailsTruePrice;
    @BindView(R.id.tv_secKillDetails_oldPrice)
    TextView tvSecKillDetailsOldPrice;
    @BindView(R.id.cv_secKillDetails)
    CountdownView cvSecKillDetails;
    @BindView(R.id.tv_secKillDetails_name)
    TextView tvSecKillDetailsName;
    @BindView(R.id.tv_secKillDetails_sales)
    TextView tvSecKillDetailsSales;
    @BindView(R.id.tv_secKillDetails_stock)
    TextView tvSecKillDetailsStock;
    @BindView(R.id.tv_secKillDetails_status)
    TextView tvSecKillDetailsStatus;
    @BindView(R.id.tv_secKillDetails_shop)
    TextView tvSecKillDetailsShop;
    @BindView(R.id.tv_secKillDetails_details)
    TextView tvSecKillDetailsDetails;
    @BindView(R.id.linear_secKillDetails_img)
    LinearLayout linearSecKillDetailsImg;
    @BindView(R.id.web_secKillShopDetails)
    WebView webSecKillShopDetails;
    @BindView(R.id.ns_secKillDetails)
    NestedScrollView nsSecKillDetails;
    @BindView(R.id.sr_secKillDetails)
    SmartRefreshLayout srSecKillDetails;
    @BindView(R.id.tv_secKillDetails_lootAll)
    TextView tvSecKillDetailsLootAll;
    @BindView(R.id.tv_secKillDetails_num)
    TextView tvSecKillDetailsNum;
    @BindView(R.id.tv_secKillDetails_quota)
    TextView tvSecKillDetailsQuota;
    @BindView(R.id.tv_secKillDetails_add)
    TextView tvSecKillDetailsAdd;
    @BindView(R.id.relative_secKillDetails_sub)
    RelativeLayout relativeSecKillDetailsSub;
    Unbinder unbinder;

    /**
     * Comes from the two-argument constructor or, when the no-argument constructor was used, from
     * SecKillShopDetailsActivity in onCreateView.
     */
    private String goodsId;
    /**
     * Only the two-argument constructor sets this; otherwise it stays null and goes into the "day"
     * request parameter as null.
     */
    private String day;
    /**
     * Last parsed response; it is null until the first successful load, and buyNow reads from it.
     */
    private SecKillShopDetailsBean detailsBean;
    /**
     * True while the scroll position is above the image block; mClick uses it to skip animating to
     * the section already showing.
     */
    private boolean shopTabSelected = true;
    private Gson gson = new Gson();

    /**
     * No-argument constructor, which the framework uses when it re-creates the fragment; goodsId
     * and day are then null until onCreateView fills goodsId.
     */
    public SecKillShopDetailsFragment() {
    }

    @SuppressLint("ValidFragment")
    public SecKillShopDetailsFragment(String goodsId,String day) {
        this.goodsId = goodsId;
        this.day = day;
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Fallback for the no-argument path; the cast assumes the host is
        // SecKillShopDetailsActivity.
        if (goodsId == null) {
            goodsId = ((SecKillShopDetailsActivity)getActivity()).goodsId;
        }
        View rootView = inflater.inflate(R.layout.fragment_seckill_details, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initViews();
        initScrollListeners();
        initWebView();
        // Runs last because the success callback writes to every view bound above and to the
        // banner and WebView configured before it.
        loadData();
        return rootView;
    }

    /**
     * Posts id and day as ordered parameters. On success the callback fills the screen from the
     * response, on failure it only calls srSecKillDetails.g, and againRequest starts the same load
     * over.
     */
    public void loadData() {
        LinkedHashMap<String,String> params = new LinkedHashMap<>();
        params.put("id",goodsId);
        params.put("day",day);
        OkGoUtil.post("/Seckill/getSeckillGoodsInfo", params, new DialogCallBack(mActivity) {
            @Override
            public void mySuccess(String result) {
                // The response can arrive after onDestroyView has unbound the views; the fields
                // are then null and nothing is updated.
                if (srSecKillDetails == null) return;
                srSecKillDetails.g();
                Logger.e("秒杀商品详情接口数据: " + result);
                // Later lines read goods_info and goods_status directly, so the response must
                // contain both objects.
                detailsBean = gson.fromJson(result, SecKillShopDetailsBean.class);
                List<String> imgList = new ArrayList<>();
                // The banner shows every picture URL in order; with an empty pictures list it
                // falls back to a single entry, goods_img.
                if (detailsBean.getGoods_info().getPictures().size() > 0) {
                    for (SecKillShopDetailsBean.GoodsInfoBean.PicturesBean pb : detailsBean.getGoods_info().getPictures()) {
                        imgList.add(pb.getImg_url());
                    }
                } else {
                    imgList.add(detailsBean.getGoods_info().getGoods_img());
                }
                setupBanner(bannerSecKillDetails, imgList);
                loadDetailsHtml(detailsBean.getGoods_info().getGoods_desc());
                // Both prices are the returned values with the ￥ sign in front; initViews has
                // already set the old price to draw struck through.
                tvSecKillDetailsTruePrice.setText("￥" + detailsBean.getGoods_info().getPrice().getPrice());
                tvSecKillDetailsOldPrice.setText("￥" + detailsBean.getGoods_info().getPrice().getWarehouse_price());

                tvSecKillDetailsStatus.setText(detailsBean.getGoods_status().getCountdown_prefix_msg());
                // 倒计时时间戳为秒, 未到时才开始倒计时
                if (Long.valueOf(detailsBean.getGoods_status().getCountdown_timestamp()) * 1000 > System.currentTimeMillis()) {
                    // The remaining time is handed over in milliseconds: a timestamp of 1,000
                    // becomes 1,000,000 ms, and with the clock at 999,400 ms the view receives
                    // 600.
                    cvSecKillDetails.a(Long.valueOf(detailsBean.getGoods_status().getCountdown_timestamp()) * 1000 - System.currentTimeMillis());
                    cvSecKillDetails.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                        @Override
                        public void onEnd(CountdownView cv) {
                            Logger.e("商品详情秒杀倒计时结束--");
                            // Reloading at the end fetches a fresh goods_status, so the status
                            // text, countdown and buy button move to the next state without user
                            // action.
                            loadData();
                        }
                    });
                }
                // Only error "0" enables the buy button, colored red_eb5. "6" hides the status
                // text and countdown and shows tvSecKillDetailsLootAll. Any other value keeps the
                // status and countdown visible but leaves the button disabled in gray9.
                if (detailsBean.getGoods_status().getError().equals("0")) {
                    tvSecKillDetailsStatus.setVisibility(View.VISIBLE);
                    tvSecKillDetailsLootAll.setVisibility(View.GONE);
                    cvSecKillDetails.setVisibility(View.VISIBLE);
                    ((SecKillShopDetailsActivity) getActivity()).setBuyButtonState(true, getResources().getColor(R.color.red_eb5));
                } else if (detailsBean.getGoods_status().getError().equals("6")) {
                    tvSecKillDetailsStatus.setVisibility(View.GONE);
                    tvSecKillDetailsLootAll.setVisibility(View.VISIBLE);
                    cvSecKillDetails.setVisibility(View.GONE);
                    ((SecKillShopDetailsActivity) getActivity()).setBuyButtonState(false, getResources().getColor(R.color.gray9));
                } else {
                    tvSecKillDetailsStatus.setVisibility(View.VISIBLE);
                    tvSecKillDetailsLootAll.setVisibility(View.GONE);
                    cvSecKillDetails.setVisibility(View.VISIBLE);
                    ((SecKillShopDetailsActivity) getActivity()).setBuyButtonState(false, getResources().getColor(R.color.gray9));
                }

                tvSecKillDetailsName.setText(detailsBean.getGoods_info().getGoods_name());
                // Sales, stock and purchase limit come straight from top-level bean fields, each
                // shown after its Chinese label.
                tvSecKillDetailsSales.setText("销量: " + detailsBean.getSold_goods_number());
                tvSecKillDetailsStock.setText("库存: " + detailsBean.getSec_volume());
                tvSecKillDetailsQuota.setText("限购: " + detailsBean.getSec_limit());
            }

            @Override
            public void myFailure(String fail) {
                if (srSecKillDetails == null) return;
                srSecKillDetails.g();
            }

            @Override
            public void againRequest() {
                loadData();
            }
        });
    }

    /**
     * The tab highlight follows the scroll position: once scrollY reaches the top of
     * linearSecKillDetailsImg the details label turns red, otherwise the product label does. With
     * the image block at 800 px, scrollY 799 keeps the product tab and 800 switches to details.
     */
    private void initScrollListeners() {
        nsSecKillDetails.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY >= linearSecKillDetailsImg.getTop()) {
                    shopTabSelected = false;
                    tvSecKillDetailsShop.setTextColor(getResources().getColor(R.color.black_262));
                    tvSecKillDetailsDetails.setTextColor(getResources().getColor(R.color.red_eb5));
                } else {
                    shopTabSelected = true;
                    tvSecKillDetailsShop.setTextColor(getResources().getColor(R.color.red_eb5));
                    tvSecKillDetailsDetails.setTextColor(getResources().getColor(R.color.black_262));
                }
            }
        });
        // Pulling to refresh repeats the whole load; when the request finishes, with success or
        // failure, the callback calls srSecKillDetails.g.
        srSecKillDetails.a(new d() {
            @Override
            public void b(@NonNull com.scwang.smartrefresh.layout.a.j refreshLayout) {
                loadData();
            }
        });
    }

    @OnClick({R.id.relative_secKillDetails_sub, R.id.tv_secKillDetails_add,
            R.id.tv_secKillDetails_shop, R.id.tv_secKillDetails_details})
    void mClick(View view) {
        switch (view.getId()) {
            case R.id.tv_secKillDetails_shop:  // 商品
                if (!shopTabSelected) {  // 当前选中的是详情, 所以点击商品就滚动到顶部
                    animateScroll(nsSecKillDetails, 0, 0);
                }
                break;
            case R.id.tv_secKillDetails_details:  // 详情
                // Scrolls to the image block's current top, the same threshold the scroll listener
                // uses, so reaching it flips shopTabSelected to false.
                if (shopTabSelected) {
                    animateScroll(nsSecKillDetails, 0, linearSecKillDetailsImg.getTop());
                }
                break;
            case R.id.relative_secKillDetails_sub:  // 减
                // This button never takes the quantity below 1. At 1 a toast is shown, above 1 the
                // value drops by one (3 becomes 2), and any other value is left alone. Parsing
                // assumes the label holds an integer.
                if (Integer.valueOf(tvSecKillDetailsNum.getText().toString()) == 1) {
                    ToastUtils.show("不能再减了 亲");
                } else if (Integer.valueOf(tvSecKillDetailsNum.getText().toString()) > 1) {
                    tvSecKillDetailsNum.setText(Integer.valueOf(tvSecKillDetailsNum.getText().toString()) - 1 + "");
                }
                break;
            case R.id.tv_secKillDetails_add:  // 加
                // No upper bound is applied here; the label's current integer is raised by one, so
                // 2 becomes 3.
                tvSecKillDetailsNum.setText(Integer.valueOf(tvSecKillDetailsNum.getText().toString()) + 1 + "");
                break;
        }
    }

    /**
     * Requires a completed load, since goods_id and the seckill id both come from detailsBean. The
     * quantity is sent as the label's text, and cart_type "7" is the same value later passed to
     * SecKillShopCommitActivity.
     */
    public void buyNow() {
        LinkedHashMap<String,String> params = new LinkedHashMap<>();
        params.put("id",detailsBean.getGoods_info().getGoods_id());
        params.put("goods_number", tvSecKillDetailsNum.getText().toString());
        params.put("cart_type", "7");
        params.put("seckill_goods_id", detailsBean.getId());
        addToCart(params);
    }

    private void addToCart(LinkedHashMap<String,String> params) {
        OkGoUtil.post("/Cart/addToCart", params, new DialogCallBack(mActivity) {
            @Override
            public void mySuccess(String result) {
                Logger.e("立即购买-加入购物车接口数据: " + result);
                // 从立即购买进入到订单确认
                try {
                    // The cart response must carry an "id" string, which is passed on as dataCart.
                    // If it is missing or the body is not JSON, the stack trace is printed and no
                    // screen opens.
                    JSONObject jsonObject = new JSONObject(result);
                    startActivity(new Intent(mActivity, SecKillShopCommitActivity.class)
                            .putExtra("dataCart", jsonObject.getString("id"))
                            .putExtra("secKillId", detailsBean.getId())
                            .putExtra("cart_type", "7")
                    );
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void myFailure(String fail) {

            }

            @Override
            public void againRequest() {
                // Retries with the same parameter map.
                addToCart(params);
            }
        });
    }

    private void initViews() {
        ((SecKillShopDetailsActivity) getActivity()).setBuyButtonState(false, getResources().getColor(R.color.gray9));
        srSecKillDetails.b(false);
        tvSecKillDetailsShop.setTextColor(getResources().getColor(R.color.red_eb5));
        tvSecKillDetailsDetails.setTextColor(getResources().getColor(R.color.black_262));
        // setFlags replaces all paint flags with strike-through plus anti-aliasing, so the old
        // price is drawn crossed out.
        tvSecKillDetailsOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint
                .ANTI_ALIAS_FLAG);
        webSecKillShopDetails.setFocusable(false);
    }

    private void setupBanner(Banner banner, List<String> imgList) {
        // Runs again on every successful load, so a refresh rebuilds the banner from the new image
        // list.
        banner.setImageLoader(new NormalImageLoader());
        banner.setBannerStyle(2);
        banner.setIndicatorGravity(7);
        banner.setImages(imgList);
        banner.start();
    }

    private void loadDetailsHtml(String content) {
        // Wraps the description in a style rule that stretches each img to the full WebView width,
        // with the height following its aspect ratio.
        String tempContent = "<html><header><style type=\"text/css\"> img {width:100%;height:auto;}</style></header>" + content  +  "</body></html>";
        // Loaded as plain HTML text, so # and % in the description stay as they are.
        webSecKillShopDetails.loadDataWithBaseURL(null, tempContent, "text/html", "UTF-8", null);
    }

    @SuppressLint("NewApi")
    private void initWebView() {
        webSecKillShopDetails.canGoBack();
        webSecKillShopDetails.requestFocus();
        //让WebView支持JavaScript
        WebSettings settings = webSecKillShopDetails.getSettings();
        settings.setJavaScriptEnabled(true);
        //支持通过JS打开新窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //将图片调整到适合webView的大小
        settings.setUseWideViewPort(true);
        // 支持内容重新布局
        settings.setLoadWithOverviewMode(true);
        //不允许file URL中的JS访问其他file URL
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setDefaultTextEncodingName("UTF-8");//设置字符编码
        //开启DOM storage
        settings.setDomStorageEnabled(true);
        //开启数据库存储
        settings.setDatabaseEnabled(true);
        //不允许file URL中的JS访问任意来源
        settings.setAllowUniversalAccessFromFileURLs(false);
        //开启 Application Caches功能
        settings.setAppCacheEnabled(true);
        //不允许访问文件系统
        settings.setAllowFileAccess(false);
        //不允许访问content URL
        settings.setAllowContentAccess(false);
        //媒体播放需要用户手势触发
        settings.setMediaPlaybackRequiresUserGesture(true);

        //支持缩放
        webSecKillShopDetails.getSettings().setSupportZoom(true);
        //默认缩放为远景
        webSecKillShopDetails.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        //不显示缩放按钮
        webSecKillShopDetails.getSettings().setBuiltInZoomControls(false);
        // The app's cache directory becomes the path for the application cache enabled above.
        String cacheDirPath = mActivity.getApplicationContext().getCacheDir().getAbsolutePath();
        webSecKillShopDetails.getSettings().setAppCachePath(cacheDirPath);
    }

    private void animateScroll(NestedScrollView scrollView, int x, int y) {
        // Animates the view's scrollX and scrollY properties together over 400 ms to the target;
        // the attached listener reacts to no event.
        ObjectAnimator oax = ObjectAnimator.ofInt(scrollView, "scrollX", x);
        ObjectAnimator oay = ObjectAnimator.ofInt(scrollView, "scrollY", y);
        AnimatorSet scrollAnim = new AnimatorSet();
        scrollAnim.setDuration(400);
        scrollAnim.playTogether(oax, oay);
        scrollAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        scrollAnim.start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The WebView is destroyed before unbind, because unbind sets this field to null and the
        // view could no longer be reached afterwards.
        if (webSecKillShopDetails != null) {
            webSecKillShopDetails.destroy();
        }
        unbinder.unbind();
    }
}
