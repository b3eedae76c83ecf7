/*
 * Binds the views of a shop-details fragment layout into that fragment's fields using Butter
 * Knife, then connects six of those views to the fragment's single mClick handler. The constructor
 * must run once, on the UI thread, with the root of the inflated layout as source. It fills every
 * field in one pass and attaches a debouncing listener to each clickable view. unbind undoes all
 * of it: it nulls the fields, detaches the listeners and clears the stored target, so a second
 * unbind call fails instead of repeating the work.
 */
package com.taltarex.sanheconsumer.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.taltarex.sanheconsumer.R;
import com.youth.banner.Banner;

public class BeatitemShopDetailsShopFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment only between construction and unbind; unbind uses a null value here to
   * detect that the bindings were already cleared.
   */
  private BeatitemShopDetailsShopFragment target;

  /**
   * The six clickable views are kept here as well as in the fragment's fields, so unbind can still
   * reach them to remove listeners after it has nulled those fields; these are the only views
   * given listeners.
   */
  private View promotionClickView;
  private View subClickView;
  private View addClickView;
  private View lookAllEvaluateLinearClickView;
  private View lookImgEvaluateClickView;
  private View lookAllEvaluateTextClickView;

  /**
   * Each lookup searches source by resource id and assigns the result to the fragment field of the
   * same name. If an id is missing, or its view is not of the requested class, Butter Knife throws
   * IllegalStateException, and the quoted field text appears in that message. Every id used below
   * must therefore exist in the layout passed as source, and the fragment must declare fields of
   * compatible types.
   */
  @UiThread
  public BeatitemShopDetailsShopFragment_ViewBinding(final BeatitemShopDetailsShopFragment target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable view, which is first looked up untyped so one
    // reference can be cast into the field, saved for unbind and given a listener.
    View view;
    target.bannerBeatitemShopDetailsShop = Utils.findRequiredViewAsType(source, R.id.banner_beatitemShopDetailsShop, "field 'bannerBeatitemShopDetailsShop'", Banner.class);
    target.tvShopDetailsPricePromotion = Utils.findRequiredViewAsType(source, R.id.tv_shopDetails_pricePromotion, "field 'tvShopDetailsPricePromotion'", TextView.class);
    target.tvBeatitemShopDetailsShopUseIntegralPromotion = Utils.findRequiredViewAsType(source, R.id.tv_beatitemShopDetailsShop_useIntegralPromotion, "field 'tvBeatitemShopDetailsShopUseIntegralPromotion'", TextView.class);
    target.tvBeatitemShopDetailsShopReturnIntegralPromotion = Utils.findRequiredViewAsType(source, R.id.tv_beatitemShopDetailsShop_returnIntegralPromotion, "field 'tvBeatitemShopDetailsShopReturnIntegralPromotion'", TextView.class);
    target.cvShopDetails = Utils.findRequiredViewAsType(source, R.id.cv_shopDetails, "field 'cvShopDetails'", CountdownView.class);
    target.linearShopDetailsPricePromotion = Utils.findRequiredViewAsType(source, R.id.linear_shopDetails_pricePromotion, "field 'linearShopDetailsPricePromotion'", LinearLayout.class);
    target.tvBeatitemShopDetailsShopSelf = Utils.findRequiredViewAsType(source, R.id.tv_beatitemShopDetailsShop_self, "field 'tvBeatitemShopDetailsShopSelf'", TextView.class);
    target.tvBeatitemShopDetailsShopName = Utils.findRequiredViewAsType(source, R.id.tv_beatitemShopDetailsShop_name, "field 'tvBeatitemShopDetailsShopName'", TextView.class);
    target.tvBeatitemShopDetailsShopPrice = Utils.findRequiredViewAsType(source, R.id.tv_beatitemShopDetailsShop_price, "field 'tvBeatitemShopDetailsShopPrice'", TextView.class);
    target.tvBeatitemShopDetailsShopUseIntegral = Utils.findRequiredViewAsType(source, R.id.tv_beatitemShopDetailsShop_useIntegral, "field 'tvBeatitemShopDetailsShopUseIntegral'", TextView.class);
    target.tvBeatitemShopDetailsShopReturnIntegral = Utils.findRequiredViewAsType(source, R.id.tv_beatitemShopDetailsShop_returnIntegral, "field 'tvBeatitemShopDetailsShopReturnIntegral'", TextView.class);
    target.linearShopDetailsPriceNormal = Utils.findRequiredViewAsType(source, R.id.linear_shopDetails_priceNormal, "field 'linearShopDetailsPriceNormal'", LinearLayout.class);
    target.tvBeatitemShopDetailsShopGuidePrice = Utils.findRequiredViewAsType(source, R.id.tv_beatitemShopDetailsShop_guidePrice, "field 'tvBeatitemShopDetailsShopGuidePrice'", TextView.class);
    target.tvBeatitemShopDetailsShopSales = Utils.findRequiredViewAsType(source, R.id.tv_beatitemShopDetailsShop_sales, "field 'tvBeatitemShopDetailsShopSales'", TextView.class);
    target.tvBeatitemShopDetailsShopQuota = Utils.findRequiredViewAsType(source, R.id.tv_beatitemShopDetailsShop_quota, "field 'tvBeatitemShopDetailsShopQuota'", TextView.class);
    target.tvBeatitemShopDetailsShopPromotionStatus = Utils.findRequiredViewAsType(source, R.id.tv_beatitemShopDetailsShop_promotionStatus, "field 'tvBeatitemShopDetailsShopPromotionStatus'", TextView.class);
    target.tvBeatitemShopDetailsShopPromotionName = Utils.findRequiredViewAsType(source, R.id.tv_beatitemShopDetailsShop_promotionName, "field 'tvBeatitemShopDetailsShopPromotionName'", TextView.class);
    // The view is found first without a type and cast separately, because the same instance is
    // needed three times: typed for the field, untyped for the saved reference and as the
    // listener's owner.
    view = Utils.findRequiredView(source, R.id.linear_beatitemShopDetailsShop_promotion, "field 'linearBeatitemShopDetailsShopPromotion' and method 'mClick'");
    target.linearBeatitemShopDetailsShopPromotion = Utils.castView(view, R.id.linear_beatitemShopDetailsShop_promotion, "field 'linearBeatitemShopDetailsShopPromotion'", LinearLayout.class);
    promotionClickView = view;
    // DebouncingOnClickListener drops a click that arrives before it has re-enabled itself on the
    // main thread, which suppresses rapid repeated taps. The clicked view is passed through so
    // mClick can tell the six sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // target is the final constructor parameter captured by the listener, so the listener
        // keeps a reference to the fragment until unbind removes it from the view.
        target.mClick(clicked);
      }
    });
    target.tvBeatitemShopDetailsShopAddress = Utils.findRequiredViewAsType(source, R.id.tv_beatitemShopDetailsShop_address, "field 'tvBeatitemShopDetailsShopAddress'", TextView.class);
    target.tvBeatitemShopDetailsShopFreight = Utils.findRequiredViewAsType(source, R.id.tv_beatitemShopDetailsShop_freight, "field 'tvBeatitemShopDetailsShopFreight'", TextView.class);
    // Same three-step pattern as the promotion row: cast into the field, save for unbind, attach a
    // listener that forwards to mClick.
    view = Utils.findRequiredView(source, R.id.relative_beatitemShopDetailsShop_sub, "field 'relativeBeatitemShopDetailsShopSub' and method 'mClick'");
    target.relativeBeatitemShopDetailsShopSub = Utils.castView(view, R.id.relative_beatitemShopDetailsShop_sub, "field 'relativeBeatitemShopDetailsShopSub'", RelativeLayout.class);
    subClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.mClick(clicked);
      }
    });
    target.tvBeatitemShopDetailsShopNum = Utils.findRequiredViewAsType(source, R.id.tv_beatitemShopDetailsShop_num, "field 'tvBeatitemShopDetailsShopNum'", TextView.class);
    // Third clickable view; num between sub and add is a plain lookup with no listener.
    view = Utils.findRequiredView(source, R.id.tv_beatitemShopDetailsShop_add, "field 'tvBeatitemShopDetailsShopAdd' and method 'mClick'");
    target.tvBeatitemShopDetailsShopAdd = Utils.castView(view, R.id.tv_beatitemShopDetailsShop_add, "field 'tvBeatitemShopDetailsShopAdd'", TextView.class);
    addClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.mClick(clicked);
      }
    });
    target.tvBeatitemShopDetailsShopMerchant = Utils.findRequiredViewAsType(source, R.id.tv_beatitemShopDetailsShop_merchant, "field 'tvBeatitemShopDetailsShopMerchant'", TextView.class);
    target.recyclerBeatitemShopDetailsShopService = Utils.findRequiredViewAsType(source, R.id.recycler_beatitemShopDetailsShop_service, "field 'recyclerBeatitemShopDetailsShopService'", RecyclerView.class);
    target.tvBeatitemShopDetailsShopPercent = Utils.findRequiredViewAsType(source, R.id.tv_beatitemShopDetailsShop_percent, "field 'tvBeatitemShopDetailsShopPercent'", TextView.class);
    target.tvBeatitemShopDetailsShopEvaluateNumber = Utils.findRequiredViewAsType(source, R.id.tv_beatitemShopDetailsShop_evaluateNumber, "field 'tvBeatitemShopDetailsShopEvaluateNumber'", TextView.class);
    // The first of two views with lookAllEvaluate in their names, a LinearLayout; the TextView
    // with the similar id gets its own listener below. Both reach mClick, which receives the
    // clicked view and can branch on its id.
    view = Utils.findRequiredView(source, R.id.linear_beatitemShopDetailsShop_lookAllEvaluate, "field 'linearBeatitemShopDetailsShopLookAllEvaluate' and method 'mClick'");
    target.linearBeatitemShopDetailsShopLookAllEvaluate = Utils.castView(view, R.id.linear_beatitemShopDetailsShop_lookAllEvaluate, "field 'linearBeatitemShopDetailsShopLookAllEvaluate'", LinearLayout.class);
    lookAllEvaluateLinearClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.mClick(clicked);
      }
    });
    // The evaluate fields from here to linearShopDetailsNewEvaluate are plain typed lookups; only
    // the LinearLayout above and the two TextViews below receive click handling.
    target.ivBeatitemShopDetailsShopEvaluateIco = Utils.findRequiredViewAsType(source, R.id.iv_beatitemShopDetailsShop_evaluateIco, "field 'ivBeatitemShopDetailsShopEvaluateIco'", ImageView.class);
    target.tvBeatitemShopDetailsShopEvaluateName = Utils.findRequiredViewAsType(source, R.id.tv_beatitemShopDetailsShop_evaluateName, "field 'tvBeatitemShopDetailsShopEvaluateName'", TextView.class);
    target.tvBeatitemShopDetailsShopEvaluateTime = Utils.findRequiredViewAsType(source, R.id.tv_beatitemShopDetailsShop_evaluateTime, "field 'tvBeatitemShopDetailsShopEvaluateTime'", TextView.class);
    target.mbBeatitemShopDetailsShopEvaluate = Utils.findRequiredViewAsType(source, R.id.mb_beatitemShopDetailsShop_evaluate, "field 'mbBeatitemShopDetailsShopEvaluate'", SimpleRatingBar.class);
    target.tvBeatitemShopDetailsShopEvaluateTxt = Utils.findRequiredViewAsType(source, R.id.tv_beatitemShopDetailsShop_evaluateTxt, "field 'tvBeatitemShopDetailsShopEvaluateTxt'", TextView.class);
    target.recyclerBeatitemShopDetailsShopEvaluateImg = Utils.findRequiredViewAsType(source, R.id.recycler_beatitemShopDetailsShop_evaluateImg, "field 'recyclerBeatitemShopDetailsShopEvaluateImg'", RecyclerView.class);
    target.linearShopDetailsNewEvaluate = Utils.findRequiredViewAsType(source, R.id.linear_shopDetails_newEvaluate, "field 'linearShopDetailsNewEvaluate'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_beatitemShopDetailsShop_lookImgEvaluate, "field 'tvBeatitemShopDetailsShopLookImgEvaluate' and method 'mClick'");
    target.tvBeatitemShopDetailsShopLookImgEvaluate = Utils.castView(view, R.id.tv_beatitemShopDetailsShop_lookImgEvaluate, "field 'tvBeatitemShopDetailsShopLookImgEvaluate'", TextView.class);
    lookImgEvaluateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.mClick(clicked);
      }
    });
    // Has the same lookAllEvaluate suffix as the LinearLayout bound earlier, but it is a different
    // resource id (tv_ rather than linear_) and is saved in its own field, so unbind clears both.
    view = Utils.findRequiredView(source, R.id.tv_beatitemShopDetailsShop_lookAllEvaluate, "field 'tvBeatitemShopDetailsShopLookAllEvaluate' and method 'mClick'");
    target.tvBeatitemShopDetailsShopLookAllEvaluate = Utils.castView(view, R.id.tv_beatitemShopDetailsShop_lookAllEvaluate, "field 'tvBeatitemShopDetailsShopLookAllEvaluate'", TextView.class);
    lookAllEvaluateTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.mClick(clicked);
      }
    });
    // The remaining views, including the WebView, NestedScrollView and SmartRefreshLayout, are
    // looked up without listeners; anything they need beyond the reference is set up by the
    // fragment.
    target.linearBeatitemShopDetailsShopEvaluate = Utils.findRequiredViewAsType(source, R.id.linear_beatitemShopDetailsShop_evaluate, "field 'linearBeatitemShopDetailsShopEvaluate'", LinearLayout.class);
    target.linearBeatitemShopDetailsShopImg = Utils.findRequiredViewAsType(source, R.id.linear_beatitemShopDetailsShop_img, "field 'linearBeatitemShopDetailsShopImg'", LinearLayout.class);
    target.webBeatitemShopDetailsShop = Utils.findRequiredViewAsType(source, R.id.web_beatitemShopDetailsShop, "field 'webBeatitemShopDetailsShop'", WebView.class);
    target.nsBeatitemShopDetailsShop = Utils.findRequiredViewAsType(source, R.id.ns_beatitemShopDetailsShop, "field 'nsBeatitemShopDetailsShop'", NestedScrollView.class);
    target.srBeatitemShopDetailsShop = Utils.findRequiredViewAsType(source, R.id.sr_beatitemShopDetailsShop, "field 'srBeatitemShopDetailsShop'", SmartRefreshLayout.class);
    target.recyclerBeatitemshopDetailsShopGuessLike = Utils.findRequiredViewAsType(source, R.id.recycler_beatitemshopDetailsShop_guessLike, "field 'recyclerBeatitemshopDetailsShopGuessLike'", RecyclerView.class);
    target.linearBeatitemshopDetailsShopGuessLike = Utils.findRequiredViewAsType(source, R.id.linear_beatitemshopDetailsShop_guessLike, "field 'linearBeatitemshopDetailsShopGuessLike'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BeatitemShopDetailsShopFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set by the constructor is nulled, 44 in all, so the fragment no longer holds its
    // old view tree. The views can then be garbage collected even if the fragment object lives on
    // after its view is destroyed.
    target.bannerBeatitemShopDetailsShop = null;
    target.tvShopDetailsPricePromotion = null;
    target.tvBeatitemShopDetailsShopUseIntegralPromotion = null;
    target.tvBeatitemShopDetailsShopReturnIntegralPromotion = null;
    target.cvShopDetails = null;
    target.linearShopDetailsPricePromotion = null;
    target.tvBeatitemShopDetailsShopSelf = null;
    target.tvBeatitemShopDetailsShopName = null;
    target.tvBeatitemShopDetailsShopPrice = null;
    target.tvBeatitemShopDetailsShopUseIntegral = null;
    target.tvBeatitemShopDetailsShopReturnIntegral = null;
    target.linearShopDetailsPriceNormal = null;
    target.tvBeatitemShopDetailsShopGuidePrice = null;
    target.tvBeatitemShopDetailsShopSales = null;
    target.tvBeatitemShopDetailsShopQuota = null;
    target.tvBeatitemShopDetailsShopPromotionStatus = null;
    target.tvBeatitemShopDetailsShopPromotionName = null;
    target.linearBeatitemShopDetailsShopPromotion = null;
    target.tvBeatitemShopDetailsShopAddress = null;
    target.tvBeatitemShopDetailsShopFreight = null;
    target.relativeBeatitemShopDetailsShopSub = null;
    target.tvBeatitemShopDetailsShopNum = null;
    target.tvBeatitemShopDetailsShopAdd = null;
    target.tvBeatitemShopDetailsShopMerchant = null;
    target.recyclerBeatitemShopDetailsShopService = null;
    target.tvBeatitemShopDetailsShopPercent = null;
    target.tvBeatitemShopDetailsShopEvaluateNumber = null;
    target.linearBeatitemShopDetailsShopLookAllEvaluate = null;
    target.ivBeatitemShopDetailsShopEvaluateIco = null;
    target.tvBeatitemShopDetailsShopEvaluateName = null;
    target.tvBeatitemShopDetailsShopEvaluateTime = null;
    target.mbBeatitemShopDetailsShopEvaluate = null;
    target.tvBeatitemShopDetailsShopEvaluateTxt = null;
    target.recyclerBeatitemShopDetailsShopEvaluateImg = null;
    target.linearShopDetailsNewEvaluate = null;
    target.tvBeatitemShopDetailsShopLookImgEvaluate = null;
    target.tvBeatitemShopDetailsShopLookAllEvaluate = null;
    target.linearBeatitemShopDetailsShopEvaluate = null;
    target.linearBeatitemShopDetailsShopImg = null;
    target.webBeatitemShopDetailsShop = null;
    target.nsBeatitemShopDetailsShop = null;
    target.srBeatitemShopDetailsShop = null;
    target.recyclerBeatitemshopDetailsShopGuessLike = null;
    target.linearBeatitemshopDetailsShopGuessLike = null;

    // Listeners are removed through the saved references because the matching fragment fields were
    // nulled above. Each anonymous listener captured the fragment, so leaving it on a view would
    // keep the fragment reachable from that view. After unbind, clicks on these views no longer
    // reach mClick through this binding.
    promotionClickView.setOnClickListener(null);
    promotionClickView = null;
    subClickView.setOnClickListener(null);
    subClickView = null;
    addClickView.setOnClickListener(null);
    addClickView = null;
    lookAllEvaluateLinearClickView.setOnClickListener(null);
    lookAllEvaluateLinearClickView = null;
    lookImgEvaluateClickView.setOnClickListener(null);
    lookImgEvaluateClickView = null;
    lookAllEvaluateTextClickView.setOnClickListener(null);
    lookAllEvaluateTextClickView = null;
  }
}
