/*
 * Shows one goods item's detail page inside a host activity: it fetches the item by id, then fills
 * a banner, the price blocks, integral labels, a service grid, a promotion row, the first review
 * and an HTML description, and after that loads a guess-you-like grid. onCreateView binds the
 * views, wires the scroll and refresh listeners and the WebView, then calls loadDetails;
 * pull-to-refresh and the retry hook call it again. The parsed shopDetails is state shared with
 * the quantity buttons, tier pricing and the promotion dialog, which all read it after a
 * successful load. The scroll listener keeps atTop in step with the scroll position and reports it
 * to the host, which drives the page back through scrollToTop, scrollToImages and getQuantity.
 */
package com.taltarex.sanheconsumer.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.c.d;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.adapter.NormalImageLoader;
import com.taltarex.sanheconsumer.adapter.ShopDetailsPromotionAdapter;
import com.taltarex.sanheconsumer.adapter.ShopDetailsShopServiceAdapter;
import com.taltarex.sanheconsumer.adapter.ShopEvaluateImgAdapter;
import com.taltarex.sanheconsumer.adapter.ShopGuessLikeAdapter;
import com.taltarex.sanheconsumer.base.BaseFragment;
import com.taltarex.sanheconsumer.base.CommonCallBack;
import com.taltarex.sanheconsumer.base.DialogCallBack;
import com.taltarex.sanheconsumer.base.MyBottomDialog;
import com.taltarex.sanheconsumer.base.OkGoUtil;
import com.taltarex.sanheconsumer.bean.GuessLikeBean;
import com.taltarex.sanheconsumer.bean.ShopDetailsBean;
import com.taltarex.sanheconsumer.ui.activity.BestitemShopDetailsActivity;
import com.taltarex.sanheconsumer.utils.Calculate;
import com.taltarex.sanheconsumer.utils.DensityUtil;
import com.taltarex.sanheconsumer.utils.GlideUtil;
import com.taltarex.sanheconsumer.utils.PublicMethodUtils;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * ButterKnife fills the bound fields in onCreateView and its unbinder clears them in
 * onDestroyView. So outside that window every view field is null, and the network callbacks test
 * srBeatitemShopDetailsShop for null to detect this.
 */
public class BeatitemShopDetailsShopFragment extends BaseFragment {

    /**
     * True while the scroll position is above the top of the image/text section. It starts true
     * because a fresh view sits at scroll 0, and scrollToTop and scrollToImages read it to skip a
     * scroll that is not needed.
     */
    private boolean atTop = true;

    /**
     * Callbacks into the host. onTopStateChanged fires on every scroll change, not only when the
     * value flips. onEvaluateFilter receives either "img" or "all" from mClick.
     */
    public interface ShopDetailsListener {
        void onTopStateChanged(boolean atTop);

        void onEvaluateFilter(String type);
    }

    @BindView(R.id.banner_beatitemShopDetailsShop)
    Banner bannerBeatitemShopDetailsShop;
    @BindView(R.id.tv_beatitemShopDetailsShop_price)
    TextView tvBeatitemShopDetailsShopPrice;
    @BindView(R.id.tv_beatitemShopDetailsShop_self)
    TextView tvBeatitemShopDetailsShopSelf;
    @BindView(R.id.tv_beatitemShopDetailsShop_guidePrice)
    TextView tvBeatitemShopDetailsShopGuidePrice;
    @BindView(R.id.tv_beatitemShopDetailsShop_name)
    TextView tvBeatitemShopDetailsShopName;
    @BindView(R.id.tv_beatitemShopDetailsShop_useIntegral)
    TextView tvBeatitemShopDetailsShopUseIntegral;
    @BindView(R.id.tv_beatitemShopDetailsShop_returnIntegral)
    TextView tvBeatitemShopDetailsShopReturnIntegral;
    @BindView(R.id.tv_beatitemShopDetailsShop_freight)
    TextView tvBeatitemShopDetailsShopFreight;
    @BindView(R.id.linear_shopDetails_pricePromotion)
    LinearLayout linearShopDetailsPricePromotion;
    @BindView(R.id.tv_shopDetails_pricePromotion)
    TextView tvShopDetailsPricePromotion;
    /**
     * Countdown shown only inside the promotion price block, which is made visible when is_promote
     * is "1".
     */
    @BindView(R.id.cv_shopDetails)
    CountdownView cvShopDetails;
    @BindView(R.id.linear_shopDetails_priceNormal)
    LinearLayout linearShopDetailsPriceNormal;
    @BindView(R.id.iv_beatitemShopDetailsShop_evaluateIco)
    ImageView ivBeatitemShopDetailsShopEvaluateIco;
    @BindView(R.id.tv_beatitemShopDetailsShop_evaluateName)
    TextView tvBeatitemShopDetailsShopEvaluateName;
    @BindView(R.id.tv_beatitemShopDetailsShop_evaluateTime)
    TextView tvBeatitemShopDetailsShopEvaluateTime;
    @BindView(R.id.mb_beatitemShopDetailsShop_evaluate)
    SimpleRatingBar mbBeatitemShopDetailsShopEvaluate;
    @BindView(R.id.tv_beatitemShopDetailsShop_evaluateTxt)
    TextView tvBeatitemShopDetailsShopEvaluateTxt;
    @BindView(R.id.linear_shopDetails_newEvaluate)
    LinearLayout linearShopDetailsNewEvaluate;

    @BindView(R.id.recycler_beatitemShopDetailsShop_evaluateImg)
    RecyclerView recyclerBeatitemShopDetailsShopEvaluateImg;
    @BindView(R.id.tv_beatitemShopDetailsShop_percent)
    TextView tvBeatitemShopDetailsShopPercent;
    @BindView(R.id.tv_beatitemShopDetailsShop_evaluateNumber)
    TextView tvBeatitemShopDetailsShopEvaluateNumber;
    @BindView(R.id.tv_beatitemShopDetailsShop_lookImgEvaluate)
    TextView tvBeatitemShopDetailsShopLookImgEvaluate;
    @BindView(R.id.tv_beatitemShopDetailsShop_lookAllEvaluate)
    TextView tvBeatitemShopDetailsShopLookAllEvaluate;

    @BindView(R.id.web_beatitemShopDetailsShop)
    WebView webBeatitemShopDetailsShop;
    @BindView(R.id.tv_beatitemShopDetailsShop_sales)
    TextView tvBeatitemShopDetailsShopSales;
    @BindView(R.id.tv_beatitemShopDetailsShop_merchant)
    TextView tvBeatitemShopDetailsShopMerchant;
    @BindView(R.id.tv_beatitemShopDetailsShop_address)
    TextView tvBeatitemShopDetailsShopAddress;
    @BindView(R.id.tv_beatitemShopDetailsShop_promotionStatus)
    TextView tvBeatitemShopDetailsShopPromotionStatus;
    @BindView(R.id.tv_beatitemShopDetailsShop_promotionName)
    TextView tvBeatitemShopDetailsShopPromotionName;
    @BindView(R.id.linear_beatitemShopDetailsShop_promotion)
    LinearLayout linearBeatitemShopDetailsShopPromotion;

    @BindView(R.id.linear_beatitemShopDetailsShop_evaluate)
    LinearLayout linearBeatitemShopDetailsShopEvaluate;
    @BindView(R.id.linear_beatitemShopDetailsShop_lookAllEvaluate)
    LinearLayout linearBeatitemShopDetailsShopLookAllEvaluate;
    @BindView(R.id.linear_beatitemShopDetailsShop_img)
    LinearLayout linearBeatitemShopDetailsShopImg;
    @BindView(R.id.sr_beatitemShopDetailsShop)
    SmartRefreshLayout srBeatitemShopDetailsShop;
    /**
     * The only store of the chosen quantity: mClick parses and rewrites this text, and getQuantity
     * returns it. It is reset to "1" on every load.
     */
    @BindView(R.id.tv_beatitemShopDetailsShop_num)
    TextView tvBeatitemShopDetailsShopNum;
    @BindView(R.id.ns_beatitemShopDetailsShop)
    NestedScrollView nsBeatitemShopDetailsShop;
    @BindView(R.id.tv_beatitemShopDetailsShop_quota)
    TextView tvBeatitemShopDetailsShopQuota;
    @BindView(R.id.relative_beatitemShopDetailsShop_sub)
    RelativeLayout relativeBeatitemShopDetailsShopSub;
    @BindView(R.id.tv_beatitemShopDetailsShop_add)
    TextView tvBeatitemShopDetailsShopAdd;
    Unbinder unbinder;
    /**
     * Null until the first successful detail response, and replaced on each refresh. The quantity
     * buttons, tier pricing and promotion dialog all read it.
     */
    private ShopDetailsBean shopDetails;
    private ShopDetailsPromotionAdapter promotionAdapter;
    private ShopEvaluateImgAdapter evaluateImgAdapter;
    @BindView(R.id.recycler_beatitemShopDetailsShop_service)
    RecyclerView recyclerBeatitemShopDetailsShopService;
    private ShopDetailsShopServiceAdapter serviceAdapter;
    private Gson gson = new Gson();
    private List<ShopDetailsBean.PromotionListBean> promotionList = new ArrayList<>();
    /**
     * Reused across refreshes; bindEvaluate clears it before copying in the first review's
     * thumbnails.
     */
    private List<String> evaluateImages = new ArrayList<>();
    private List<ShopDetailsBean.ServiceBean> serviceList = new ArrayList<>();
    /**
     * Sent as the "id" parameter of the detail request. If it was not passed to the constructor,
     * onCreateView reads it from the host.
     */
    private String goodsId;
    @BindView(R.id.recycler_beatitemshopDetailsShop_guessLike)
    RecyclerView recyclerBeatitemshopDetailsShopGuessLike;
    @BindView(R.id.linear_beatitemshopDetailsShop_guessLike)
    LinearLayout linearBeatitemshopDetailsShopGuessLike;
    private ShopGuessLikeAdapter guessLikeAdapter;
    /**
     * Replaced by the response list. The item click handler indexes this same list by adapter
     * position, so it must be the list handed to guessLikeAdapter.
     */
    private List<GuessLikeBean.ListBean> guessLikeList = new ArrayList<>();
    /**
     * May be null, so every call through it is guarded.
     */
    private ShopDetailsListener listener;

    /**
     * The framework recreates fragments through this constructor, leaving listener and goodsId
     * unset. That is why every listener call is null-checked and onCreateView falls back to the
     * host activity for both.
     */
    public BeatitemShopDetailsShopFragment() {
    }

    /**
     * Stores the host callback and goods id directly in fields rather than in fragment arguments.
     */
    @SuppressLint("ValidFragment")
    public BeatitemShopDetailsShopFragment(ShopDetailsListener benefitGoodsListener, String goodsId) {
        this.listener = benefitGoodsListener;
        this.goodsId = goodsId;
    }


    /**
     * The order matters. Binding must come first because disableNestedScrolling, initListeners and
     * setupWebView all touch bound fields, and loadDetails runs last so its callback finds views
     * in place.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 无参构造时从宿主 Activity 读取商品 id 和回调
        if (goodsId == null && getActivity() instanceof BestitemShopDetailsActivity) {
            // This runs only when the host is BestitemShopDetailsActivity; under any other host
            // goodsId stays null and listener stays unset.
            goodsId = ((BestitemShopDetailsActivity) getActivity()).goodsId;
            listener = (BestitemShopDetailsActivity) getActivity();
        }
        // Inflated with attachToRoot false because the fragment manager attaches the returned view
        // itself.
        View view = inflater.inflate(R.layout.fragment_beatitem_shop_details, container, false);
        unbinder = ButterKnife.bind(this, view);
        disableNestedScrolling();
        initListeners();
        setupWebView();
        loadDetails();
        return view;
    }


    /**
     * Sets the quantity back to "1" on every call, including refreshes and retries, so a prior
     * choice is dropped. The price text then shows the base price again once the response arrives.
     */
    private void loadDetails() {
        tvBeatitemShopDetailsShopNum.setText("1");

        LinkedHashMap<String, String> paramsMap = new LinkedHashMap<>();
        paramsMap.put("id", goodsId);
        OkGoUtil.post("/Youpinproduct/getDetailInfo", paramsMap, new DialogCallBack(mActivity) {
            @Override
            public void mySuccess(String data) {
                // If the view was destroyed before the response arrived, the unbinder has nulled
                // the fields, and returning here keeps the rest of the callback from touching
                // them.
                if (srBeatitemShopDetailsShop == null) return;

                srBeatitemShopDetailsShop.g();

                Logger.e("商品详情数据: " + data, new Object[0]);
                // The whole response body becomes the new shopDetails, replacing the one from any
                // earlier load.
                shopDetails = gson.fromJson(data, ShopDetailsBean.class);
                // String equality, so only the exact text "0" shows the label; values such as "00"
                // hide it.
                if (shopDetails.getSuppliers_id().equals("0")) {
                    tvBeatitemShopDetailsShopSelf.setVisibility(View.VISIBLE);
                } else {
                    tvBeatitemShopDetailsShopSelf.setVisibility(View.GONE);
                }
                // The normal and promotion-block labels are toggled together, because only one of
                // the two price blocks is visible at a time (see the is_promote branch below).
                if (!shopDetails.getPay_integral().equals("0")) {
                    tvBeatitemShopDetailsShopUseIntegral.setVisibility(View.VISIBLE);
                    tvBeatitemShopDetailsShopUseIntegral.setText("可用积分" + shopDetails.getPay_integral());
                    tvBeatitemShopDetailsShopUseIntegralPromotion.setVisibility(View.VISIBLE);
                    tvBeatitemShopDetailsShopUseIntegralPromotion.setText("可用积分: " + shopDetails.getPay_integral());
                } else {
                    tvBeatitemShopDetailsShopUseIntegral.setVisibility(View.GONE);
                    tvBeatitemShopDetailsShopUseIntegralPromotion.setVisibility(View.GONE);
                }
                if (!shopDetails.getGive_integral().equals("0")) {
                    tvBeatitemShopDetailsShopReturnIntegral.setVisibility(View.VISIBLE);
                    tvBeatitemShopDetailsShopReturnIntegral.setText("可返积分" + shopDetails.getGive_integral());
                    tvBeatitemShopDetailsShopReturnIntegralPromotion.setVisibility(View.VISIBLE);
                    tvBeatitemShopDetailsShopReturnIntegralPromotion.setText("可返积分: " + shopDetails.getGive_integral());
                } else {
                    tvBeatitemShopDetailsShopReturnIntegral.setVisibility(View.GONE);
                    tvBeatitemShopDetailsShopReturnIntegralPromotion.setVisibility(View.GONE);
                }

                List<String> bannerImg = new ArrayList<>();
                // If the pictures list is empty, the banner falls back to a single image,
                // goods_img.
                if (shopDetails.getPictures().size() > 0) {
                    for (ShopDetailsBean.PicturesBean pic : shopDetails.getPictures()) {
                        bannerImg.add(pic.getImg_url());
                    }
                } else {
                    bannerImg.add(shopDetails.getGoods_img());
                }
                initBanner(bannerBeatitemShopDetailsShop, bannerImg);
                tvBeatitemShopDetailsShopName.setText(shopDetails.getGoods_name());
                // The same base price goes into both price blocks, so switching blocks never shows
                // a stale number.
                tvBeatitemShopDetailsShopPrice.setText("￥" + shopDetails.getPrice().getPrice());
                tvShopDetailsPricePromotion.setText("￥" + shopDetails.getPrice().getPrice());
                tvBeatitemShopDetailsShopGuidePrice.setText("建议零售价:￥" + shopDetails.getPrice().getMarket_price());
                tvBeatitemShopDetailsShopSales.setText("销量: " + shopDetails.getSales_volume());
                tvBeatitemShopDetailsShopMerchant.setText("由" + shopDetails.getShopinfo().getShop_name() + "发货并提供售后服务。");
                tvBeatitemShopDetailsShopAddress.setText(shopDetails.getAddress());

                // The sale state is pushed to the host. Any value other than the exact text "0"
                // counts as saleable.
                if (shopDetails.getIs_on_sale().equals("0")) {
                    ((BestitemShopDetailsActivity) getActivity()).setSaleable(false);
                } else {
                    ((BestitemShopDetailsActivity) getActivity()).setSaleable(true);
                }
                // The quota label shows only when is_xiangou is exactly "1"; any other value hides
                // it.
                if (shopDetails.getIs_xiangou().equals("1")) {
                    tvBeatitemShopDetailsShopQuota.setText("限购: " + shopDetails.getXiangou_num());
                    tvBeatitemShopDetailsShopQuota.setVisibility(View.VISIBLE);
                } else {
                    tvBeatitemShopDetailsShopQuota.setVisibility(View.GONE);
                }

                loadDescription(shopDetails.getGoods_desc());

                // The service grid is built only for a non-empty list, which also keeps
                // bindServices from getting a span count of zero.
                if (shopDetails.getService().size() > 0) {
                    bindServices();
                }

                // Only the first promotion appears in the row; tapping the row opens
                // showPromotionDialog with the full list.
                if (shopDetails.getPromotion_list().size() > 0) {
                    linearBeatitemShopDetailsShopPromotion.setVisibility(View.VISIBLE);
                    tvBeatitemShopDetailsShopPromotionStatus.setText(shopDetails.getPromotion_list().get(0).getType_name());
                    tvBeatitemShopDetailsShopPromotionName.setText(shopDetails.getPromotion_list().get(0).getAct_name());
                } else {
                    linearBeatitemShopDetailsShopPromotion.setVisibility(View.GONE);
                }

                bindEvaluate();

                // promote_end_date is read as seconds and multiplied by 1000 to compare with the
                // clock in milliseconds. For example, an end of 5000 s with a clock of 4,000,000
                // ms gives 5,000,000 − 4,000,000 = 1,000,000 ms passed to the countdown.
                if (shopDetails.getIs_promote().equals("1")) {
                    Long endTime = Long.valueOf(shopDetails.getPromote_end_date());
                    cvShopDetails.a(endTime * 1000 - System.currentTimeMillis());
                    linearShopDetailsPricePromotion.setVisibility(View.VISIBLE);
                    linearShopDetailsPriceNormal.setVisibility(View.GONE);
                } else {
                    linearShopDetailsPricePromotion.setVisibility(View.GONE);
                    linearShopDetailsPriceNormal.setVisibility(View.VISIBLE);
                }


                // Guess-you-like is requested only after the details succeed, so a failed detail
                // load leaves that section as it was.
                loadGuessLike();
            }

            @Override
            public void myFailure(String failureData) {
                // On failure only the refresh layout is touched, and content from an earlier load
                // stays on screen.
                if (srBeatitemShopDetailsShop == null) return;
                srBeatitemShopDetailsShop.g();

            }

            // A retry repeats the full load, including the quantity reset.
            @Override
            public void againRequest() {
                loadDetails();
            }
        });

    }


    private void initListeners() {

        // scrollY and getTop share the scroll content's coordinates. With the section top at 1200,
        // scrollY 1199 keeps atTop true and 1200 makes it false.
        nsBeatitemShopDetailsShop.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // 滚动到图文详情区域后不再视为顶部
                if (scrollY >= linearBeatitemShopDetailsShopImg.getTop()) {
                    atTop = false;
                } else {
                    atTop = true;
                }
                if (listener != null) {
                    listener.onTopStateChanged(atTop);
                }
            }
        });

        // Pull-to-refresh calls loadDetails, which redoes the whole page and resets the quantity.
        srBeatitemShopDetailsShop.a(new d() {
            @Override
            public void b(@NonNull com.scwang.smartrefresh.layout.a.j refreshLayout) {
                loadDetails();
            }

        });
    }

    /**
     * The quantity lives only in the text view, so each button parses it, writes the new value
     * back, then reprices from the written text. For example, 3 becomes 4 on add and 2 on sub. At
     * 1, sub shows a toast and leaves 1.
     */
    @OnClick({R.id.tv_beatitemShopDetailsShop_add, R.id.linear_beatitemShopDetailsShop_lookAllEvaluate, R.id.linear_beatitemShopDetailsShop_promotion, R.id.relative_beatitemShopDetailsShop_sub, R.id.tv_beatitemShopDetailsShop_lookImgEvaluate, R.id.tv_beatitemShopDetailsShop_lookAllEvaluate})
    void mClick(View view) {
        switch (view.getId()) {
            case R.id.linear_beatitemShopDetailsShop_promotion:
                showPromotionDialog();
                break;
            case R.id.tv_beatitemShopDetailsShop_add:
                tvBeatitemShopDetailsShopNum.setText((Integer.valueOf(tvBeatitemShopDetailsShopNum.getText().toString()) + 1) + "");
                updatePriceForQuantity(tvBeatitemShopDetailsShopNum.getText().toString());
                break;
            case R.id.relative_beatitemShopDetailsShop_sub:
                if (Integer.valueOf(tvBeatitemShopDetailsShopNum.getText().toString()) == 1) {
                    ToastUtils.show("不能再减了 亲");
                } else if (Integer.valueOf(tvBeatitemShopDetailsShopNum.getText().toString()) > 1) {
                    tvBeatitemShopDetailsShopNum.setText((Integer.valueOf(tvBeatitemShopDetailsShopNum.getText().toString()) - 1) + "");
                    updatePriceForQuantity(tvBeatitemShopDetailsShopNum.getText().toString());
                }
                break;
            case R.id.tv_beatitemShopDetailsShop_lookImgEvaluate:
                // The image-review link asks the host for the "img" filter; both "look all" views
                // share the "all" case below.
                if (listener != null) {
                    listener.onEvaluateFilter("img");
                }
                break;
            case R.id.tv_beatitemShopDetailsShop_lookAllEvaluate:
            case R.id.linear_beatitemShopDetailsShop_lookAllEvaluate:
                if (listener != null) {
                    listener.onEvaluateFilter("all");
                }
                break;
        }
    }

    /**
     * Does nothing when details are not loaded or there are no volume tiers, and the last price
     * text stays. Otherwise every tier whose number is at or below the quantity overwrites the
     * candidate, so the last match in list order wins. With tiers [2→9, 5→8] and quantity 6, the
     * candidate goes 9 then 8; with quantity 1 it stays at the base price.
     */
    private void updatePriceForQuantity(String quantity) {
        if (shopDetails != null && shopDetails.getVolume_list().size() > 0) {
            // 计算用户选择的数量对应的价格
            String newPrice = shopDetails.getPrice().getPrice(); // 默认使用原价
            for (ShopDetailsBean.VolumeListBean volumeItem : shopDetails.getVolume_list()) {
                int requiredQuantity = Integer.valueOf(volumeItem.getNumber());
                String priceTier = volumeItem.getPrice();
                if (Integer.valueOf(quantity) >= requiredQuantity) {
                    newPrice = priceTier; // 更新为相应阶梯价
                }
            }

            // 更新价格显示
            if (Calculate.compare(newPrice, shopDetails.getPrice().getPrice()) == -1) {
                tvBeatitemShopDetailsShopPrice.setText("￥" + newPrice);
                tvShopDetailsPricePromotion.setText("￥" + newPrice); // 更新阶梯价显示
            } else {
                tvBeatitemShopDetailsShopPrice.setText("￥" + shopDetails.getPrice().getPrice());
                tvShopDetailsPricePromotion.setText("￥" + shopDetails.getPrice().getPrice()); // 恢复原价显示
            }
        }
    }


    /**
     * Expects shopDetails to be loaded. Each tap builds a new dialog and adapter, and the width is
     * set to the screen width after the dialog is created and before it is shown.
     */
    private void showPromotionDialog() {
        promotionList = shopDetails.getPromotion_list();
        View view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_show_shopdetails_promotion, null);
        final MyBottomDialog promotionDialog = new MyBottomDialog(mActivity, view);
        WindowManager.LayoutParams layoutParams = promotionDialog.getWindow().getAttributes();
        layoutParams.width = DensityUtil.getScreenWidth(mActivity);
        promotionDialog.getWindow().setAttributes(layoutParams);
        promotionDialog.setCancelable(true);
        promotionDialog.show();
        RecyclerView recyclerPromotion = view.findViewById(R.id.recycler_shopDetailsPromotion_dialog);
        promotionAdapter = new ShopDetailsPromotionAdapter(promotionList);
        recyclerPromotion.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerPromotion.setAdapter(promotionAdapter);
        view.findViewById(R.id.iv_shopDetailsPromotion_close_dialog).setOnClickListener(v -> promotionDialog.dismiss());

    }

    /**
     * Promotion-block twins of the integral labels, toggled together with them in loadDetails.
     */
    @BindView(R.id.tv_beatitemShopDetailsShop_useIntegralPromotion)
    TextView tvBeatitemShopDetailsShopUseIntegralPromotion;
    @BindView(R.id.tv_beatitemShopDetailsShop_returnIntegralPromotion)
    TextView tvBeatitemShopDetailsShopReturnIntegralPromotion;


    /**
     * Turning off nested scrolling in the inner RecyclerViews lets the outer NestedScrollView
     * handle the drags. Making them unfocusable stops a list from taking focus after layout, which
     * would scroll the page to that list.
     */
    private void disableNestedScrolling() {
        srBeatitemShopDetailsShop.b(false);

        // RecyclerView 的 NestedScrolling 配置
        recyclerBeatitemShopDetailsShopService.setNestedScrollingEnabled(false);
        recyclerBeatitemShopDetailsShopService.setFocusable(false);
        recyclerBeatitemShopDetailsShopService.setFocusableInTouchMode(false);

        recyclerBeatitemShopDetailsShopEvaluateImg.setNestedScrollingEnabled(false);
        recyclerBeatitemShopDetailsShopEvaluateImg.setFocusable(false);
        recyclerBeatitemShopDetailsShopEvaluateImg.setFocusableInTouchMode(false);

        recyclerBeatitemshopDetailsShopGuessLike.setNestedScrollingEnabled(false);
        recyclerBeatitemshopDetailsShopGuessLike.setFocusable(false);
        recyclerBeatitemshopDetailsShopGuessLike.setFocusableInTouchMode(false);

        // WebView 的焦点配置
        webBeatitemShopDetailsShop.setFocusable(false);
    }


    /**
     * The images are set before start, so the banner starts with the list given.
     */
    private void initBanner(Banner banner, List<String> images) {
        banner.setImageLoader(new NormalImageLoader());
        banner.setBannerStyle(2);
        banner.setIndicatorGravity(7);
        banner.setImages(images);
        banner.start();
    }

    /**
     * Wraps the HTML fragment in a page whose style sets every img to full width with auto height,
     * so images keep their aspect ratio. For example, content "<p>x</p>" becomes the style header
     * followed by "<p>x</p></body></html>". The base URL is null.
     */
    private void loadDescription(String content) {
        String desc = "<html><header><style type=\"text/css\"> img {width:100%;height:auto;}</style></header>";
        desc += content + "</body></html>";
        webBeatitemShopDetailsShop.loadDataWithBaseURL(null, desc, "text/html", "UTF-8", null);
    }


    /**
     * Shows the overall review percent with a "%" suffix, the reviewer count, and only the first
     * entry of comment_list. That entry's rank is parsed as an integer for the rating bar, and its
     * thumbnails go into a three-column grid; with no entries the whole block is hidden.
     */
    private void bindEvaluate() {

        tvBeatitemShopDetailsShopPercent.setText(shopDetails.getComment().getComment_all().getAllReview() + "%");
        tvBeatitemShopDetailsShopEvaluateNumber.setText(shopDetails.getComment().getComment_all().getAllmen());
        if (shopDetails.getComment().getComment_list().size() > 0) {
            linearShopDetailsNewEvaluate.setVisibility(View.VISIBLE);
            GlideUtil.loadRoundnessImg(mActivity, shopDetails.getComment().getComment_list().get(0).getUser_picture(), ivBeatitemShopDetailsShopEvaluateIco);
            tvBeatitemShopDetailsShopEvaluateName.setText(shopDetails.getComment().getComment_list().get(0).getUsername());
            tvBeatitemShopDetailsShopEvaluateTime.setText(shopDetails.getComment().getComment_list().get(0).getAdd_time());
            mbBeatitemShopDetailsShopEvaluate.setRating(Integer.valueOf(shopDetails.getComment().getComment_list().get(0).getRank()));
            tvBeatitemShopDetailsShopEvaluateTxt.setText(shopDetails.getComment().getComment_list().get(0).getContent());
            if (shopDetails.getComment().getComment_list().get(0).getThumb().size() > 0) {
                evaluateImages.clear();
                for (String img : shopDetails.getComment().getComment_list().get(0).getThumb()) {
                    evaluateImages.add(img);
                }
                evaluateImgAdapter = new ShopEvaluateImgAdapter(evaluateImages);
                recyclerBeatitemShopDetailsShopEvaluateImg.setLayoutManager(new GridLayoutManager(mActivity, 3));
                recyclerBeatitemShopDetailsShopEvaluateImg.setAdapter(evaluateImgAdapter);
                recyclerBeatitemShopDetailsShopEvaluateImg.setVisibility(View.VISIBLE);
            } else {
                recyclerBeatitemShopDetailsShopEvaluateImg.setVisibility(View.GONE);
            }
        } else {
            linearShopDetailsNewEvaluate.setVisibility(View.GONE);
        }
    }


    /**
     * The span count equals the number of services, so they all sit in one row. GridLayoutManager
     * rejects a span count below 1, which is why the caller checks for a non-empty list first.
     */
    private void bindServices() {
        serviceList = shopDetails.getService();
        serviceAdapter = new ShopDetailsShopServiceAdapter(serviceList);
        recyclerBeatitemShopDetailsShopService.setLayoutManager(new GridLayoutManager(mActivity, serviceList.size()));
        recyclerBeatitemShopDetailsShopService.setAdapter(serviceAdapter);
    }


    /**
     * Sends an empty parameter map, so the request carries no goods id. It uses CommonCallBack
     * rather than the DialogCallBack used for the detail request.
     */
    private void loadGuessLike() {
        LinkedHashMap<String, String> paramsMap = new LinkedHashMap<>();
        OkGoUtil.post("/Youpinproduct/getGuessYouLikeList", paramsMap, new CommonCallBack() {
            @Override
            public void mySuccess(String data) {
                // Same guard as the detail callback: the view may have been destroyed while the
                // request was running.
                if (srBeatitemShopDetailsShop == null) return;
                Logger.e("猜你喜欢数据: " + data, new Object[0]);
                GuessLikeBean bean = gson.fromJson(data, GuessLikeBean.class);
                if (bean.getList().size() > 0) {
                    linearBeatitemshopDetailsShopGuessLike.setVisibility(View.VISIBLE);
                    guessLikeList = bean.getList();
                    guessLikeAdapter = new ShopGuessLikeAdapter(guessLikeList);
                    recyclerBeatitemshopDetailsShopGuessLike.setLayoutManager(new GridLayoutManager(mActivity, 2));
                    recyclerBeatitemshopDetailsShopGuessLike.setAdapter(guessLikeAdapter);
                    // Tapping the item body opens another detail activity with the item's goods_id
                    // as the "goods_id" extra. The cart icon adds that item with quantity "1" and
                    // shows a toast on success.
                    guessLikeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            switch (view.getId()) {
                                case R.id.linear_shopGuessList_parent_item:
                                    startActivity(new Intent(mActivity, BestitemShopDetailsActivity.class).putExtra("goods_id", guessLikeList.get(position).getGoods_id()));
                                    break;
                                case R.id.iv_shopGuessList_addBuyCar_item:
                                    PublicMethodUtils.addBestitemBuyCar(mActivity, guessLikeList.get(position).getGoods_id(), "1", new PublicMethodUtils.BestiemAddBuyCarSucceedCallBack() {
                                        @Override
                                        public void AddBuyCarSucceedCallBack() {
                                            ToastUtils.show("加入购物车成功");
                                        }
                                    });
                                    break;
                            }
                        }
                    });
                } else {
                    linearBeatitemshopDetailsShopGuessLike.setVisibility(View.GONE);
                }
            }

            // A failure changes nothing, so the section keeps whatever visibility it had.
            @Override
            public void myFailure(String failureData) {

            }

            @Override
            public void againRequest() {
                loadGuessLike();
            }
        });
    }

    /**
     * ObjectAnimator drives the scrollX and scrollY properties together over 400 ms, moving the
     * view to the target scroll position. The scroll listener fires along the way, so atTop
     * updates during the animation.
     */
    private void animateScroll(NestedScrollView scrollView, int x, int y) {
        ObjectAnimator anim = ObjectAnimator.ofInt(scrollView, "scrollX", x);
        ObjectAnimator anim2 = ObjectAnimator.ofInt(scrollView, "scrollY", y);
        AnimatorSet animSet = new AnimatorSet();
        animSet.setDuration(400);
        animSet.playTogether(anim, anim2);
        animSet.addListener(new Animator.AnimatorListener() {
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
        animSet.start();
    }


    /**
     * Returns "1" after every load until the user uses the add or sub button.
     */
    public String getQuantity() {
        return tvBeatitemShopDetailsShopNum.getText().toString();
    }

    /**
     * Skipped when already at the top, judged by the last scroll event.
     */
    public void scrollToTop() {
        if (!atTop) {
            animateScroll(nsBeatitemShopDetailsShop, 0, 0);
        }
    }

    /**
     * Scrolls to the top of the image/text section, and only from the upper part of the page; once
     * past that point the call does nothing.
     */
    public void scrollToImages() {
        if (atTop) {
            animateScroll(nsBeatitemShopDetailsShop, 0, linearBeatitemShopDetailsShopImg.getTop());
        }
    }


    /**
     * Enables JavaScript and DOM storage for the description page, while file and content access
     * stay off. The wide viewport with overview mode fits the page to the screen width, zoom is
     * supported without the built-in controls, and the app cache is stored under the application's
     * cache directory.
     */
    @SuppressLint("NewApi")
    private void setupWebView() {
        // 基础配置
        webBeatitemShopDetailsShop.canGoBack();
        webBeatitemShopDetailsShop.requestFocus();
        webBeatitemShopDetailsShop.getSettings().setJavaScriptEnabled(true);
        webBeatitemShopDetailsShop.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webBeatitemShopDetailsShop.getSettings().setUseWideViewPort(true);
        webBeatitemShopDetailsShop.getSettings().setLoadWithOverviewMode(true);

        webBeatitemShopDetailsShop.getSettings().setAllowFileAccessFromFileURLs(false);
        webBeatitemShopDetailsShop.getSettings().setDefaultTextEncodingName("UTF-8");

        // 缓存相关配置
        webBeatitemShopDetailsShop.getSettings().setDomStorageEnabled(true);
        webBeatitemShopDetailsShop.getSettings().setDatabaseEnabled(true);

        webBeatitemShopDetailsShop.getSettings().setAllowUniversalAccessFromFileURLs(false);

        webBeatitemShopDetailsShop.getSettings().setAppCacheEnabled(true);
        webBeatitemShopDetailsShop.getSettings().setAllowFileAccess(false);
        webBeatitemShopDetailsShop.getSettings().setAllowContentAccess(false);

        webBeatitemShopDetailsShop.getSettings().setMediaPlaybackRequiresUserGesture(true);
        webBeatitemShopDetailsShop.getSettings().setSupportZoom(true);
        webBeatitemShopDetailsShop.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        webBeatitemShopDetailsShop.getSettings().setBuiltInZoomControls(false);

        // 设置缓存路径
        String path = mActivity.getApplicationContext().getCacheDir().getAbsolutePath();
        webBeatitemShopDetailsShop.getSettings().setAppCachePath(path);
    }


    /**
     * The WebView is destroyed before unbinding, while the field still holds it. After unbind the
     * view fields are null, which the network callbacks check for.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (webBeatitemShopDetailsShop != null) {
            webBeatitemShopDetailsShop.destroy();
        }

        unbinder.unbind();
    }
}
