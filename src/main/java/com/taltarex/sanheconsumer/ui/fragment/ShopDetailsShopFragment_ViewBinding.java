/*
 * Binds the views of a ShopDetailsShopFragment layout to the fragment's fields, wires six of them
 * to the fragment's single mClick handler, and undoes all of that on unbind. The constructor
 * receives the fragment and the root view of its inflated layout. It looks up each view by
 * resource id, casts it to the field's declared type and stores it on the fragment. Clickable
 * views are also kept in this object's own fields so their listeners can be removed later. After
 * one unbind call every bound field on the fragment is null and the clickable views no longer
 * refer back to it.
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

/**
 * Implements ButterKnife's Unbinder so the fragment can keep the returned object and release its
 * views through one unbind call.
 */
public class ShopDetailsShopFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind; while non-null it marks the
   * bindings as live, and a null value makes a second unbind fail fast.
   */
  private ShopDetailsShopFragment target;

  /**
   * Each of these six fields keeps a view that received a click listener, so unbind can still
   * clear that listener after the fragment's own field for the view has been set to null.
   */
  private View promotionView;
  private View subView;
  private View addView;
  private View lookAllEvaluateLinearView;
  private View lookImgEvaluateView;
  private View lookAllEvaluateTextView;

  /**
   * Must run on the main thread because it reads and modifies views; source has to be a root whose
   * hierarchy contains every id below, or the first missing one throws an IllegalStateException
   * and the fragment keeps only the fields assigned before it.
   */
  @UiThread
  public ShopDetailsShopFragment_ViewBinding(final ShopDetailsShopFragment target, View source) {
    this.target = target;

    // Scratch variable for the clickable views, which are found first as plain View and cast
    // separately so the same reference can be stored on the fragment and also given a listener.
    View view;
    // findRequiredViewAsType looks up the id under source and casts the result to the given class;
    // the quoted string is only used in the error message if the view is missing or has another
    // type.
    target.bannerShopDetailsShop = Utils.findRequiredViewAsType(source, R.id.banner_shopDetailsShop, "field 'bannerShopDetailsShop'", Banner.class);
    target.tvShopDetailsShopSelf = Utils.findRequiredViewAsType(source, R.id.tv_shopDetailsShop_self, "field 'tvShopDetailsShopSelf'", TextView.class);
    target.tvShopDetailsShopName = Utils.findRequiredViewAsType(source, R.id.tv_shopDetailsShop_name, "field 'tvShopDetailsShopName'", TextView.class);
    target.tvShopDetailsShopPrice = Utils.findRequiredViewAsType(source, R.id.tv_shopDetailsShop_price, "field 'tvShopDetailsShopPrice'", TextView.class);
    target.tvShopDetailsShopUseIntegral = Utils.findRequiredViewAsType(source, R.id.tv_shopDetailsShop_useIntegral, "field 'tvShopDetailsShopUseIntegral'", TextView.class);
    target.tvShopDetailsShopReturnIntegral = Utils.findRequiredViewAsType(source, R.id.tv_shopDetailsShop_returnIntegral, "field 'tvShopDetailsShopReturnIntegral'", TextView.class);
    target.tvShopDetailsShopSales = Utils.findRequiredViewAsType(source, R.id.tv_shopDetailsShop_sales, "field 'tvShopDetailsShopSales'", TextView.class);
    target.tvShopDetailsShopPromotionStatus = Utils.findRequiredViewAsType(source, R.id.tv_shopDetailsShop_promotionStatus, "field 'tvShopDetailsShopPromotionStatus'", TextView.class);
    target.tvShopDetailsShopPromotionName = Utils.findRequiredViewAsType(source, R.id.tv_shopDetailsShop_promotionName, "field 'tvShopDetailsShopPromotionName'", TextView.class);
    // The message names both the field and mClick, so a missing view reports both bindings that
    // depend on it.
    view = Utils.findRequiredView(source, R.id.linear_shopDetailsShop_promotion, "field 'linearShopDetailsShopPromotion' and method 'mClick'");
    // castView throws an IllegalStateException if the view found under this id is not a
    // LinearLayout, for example if the layout declares a FrameLayout there.
    target.linearShopDetailsShopPromotion = Utils.castView(view, R.id.linear_shopDetailsShop_promotion, "field 'linearShopDetailsShopPromotion'", LinearLayout.class);
    // Stored here before the listener is attached so that unbind can reach this exact view later.
    promotionView = view;
    // DebouncingOnClickListener drops any click, on this or another debouncing listener, that
    // arrives before the re-enable posted by the previous click has run, so a fast double tap
    // calls mClick once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All six listeners forward the clicked view itself, so any difference in how the sources
        // are handled can only come from the clicked view, such as its id, inside mClick.
        target.mClick(clicked);
      }
    });
    target.tvShopDetailsShopAddress = Utils.findRequiredViewAsType(source, R.id.tv_shopDetailsShop_address, "field 'tvShopDetailsShopAddress'", TextView.class);
    target.tvShopDetailsShopFreight = Utils.findRequiredViewAsType(source, R.id.tv_shopDetailsShop_freight, "field 'tvShopDetailsShopFreight'", TextView.class);
    // Same lookup, cast and listener steps as the promotion layout above, here for a
    // RelativeLayout.
    view = Utils.findRequiredView(source, R.id.relative_shopDetailsShop_sub, "field 'relativeShopDetailsShopSub' and method 'mClick'");
    target.relativeShopDetailsShopSub = Utils.castView(view, R.id.relative_shopDetailsShop_sub, "field 'relativeShopDetailsShopSub'", RelativeLayout.class);
    subView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.mClick(clicked);
      }
    });
    target.tvShopDetailsShopNum = Utils.findRequiredViewAsType(source, R.id.tv_shopDetailsShop_num, "field 'tvShopDetailsShopNum'", TextView.class);
    // Bound as a TextView but wired for clicks the same way; the view bound just above it at
    // tv_shopDetailsShop_num gets no listener.
    view = Utils.findRequiredView(source, R.id.tv_shopDetailsShop_add, "field 'tvShopDetailsShopAdd' and method 'mClick'");
    target.tvShopDetailsShopAdd = Utils.castView(view, R.id.tv_shopDetailsShop_add, "field 'tvShopDetailsShopAdd'", TextView.class);
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.mClick(clicked);
      }
    });
    target.tvShopDetailsShopMerchant = Utils.findRequiredViewAsType(source, R.id.tv_shopDetailsShop_merchant, "field 'tvShopDetailsShopMerchant'", TextView.class);
    target.recyclerShopDetailsShopService = Utils.findRequiredViewAsType(source, R.id.recycler_shopDetailsShop_service, "field 'recyclerShopDetailsShopService'", RecyclerView.class);
    target.tvShopDetailsShopPercent = Utils.findRequiredViewAsType(source, R.id.tv_shopDetailsShop_percent, "field 'tvShopDetailsShopPercent'", TextView.class);
    target.tvShopDetailsShopEvaluateNumber = Utils.findRequiredViewAsType(source, R.id.tv_shopDetailsShop_evaluateNumber, "field 'tvShopDetailsShopEvaluateNumber'", TextView.class);
    // This LinearLayout and the TextView further down both carry the lookAllEvaluate name but have
    // distinct ids, so mClick receives them as separate sources and each keeps its own field here.
    view = Utils.findRequiredView(source, R.id.linear_shopDetailsShop_lookAllEvaluate, "field 'linearShopDetailsShopLookAllEvaluate' and method 'mClick'");
    target.linearShopDetailsShopLookAllEvaluate = Utils.castView(view, R.id.linear_shopDetailsShop_lookAllEvaluate, "field 'linearShopDetailsShopLookAllEvaluate'", LinearLayout.class);
    lookAllEvaluateLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.mClick(clicked);
      }
    });
    target.ivShopDetailsShopEvaluateIco = Utils.findRequiredViewAsType(source, R.id.iv_shopDetailsShop_evaluateIco, "field 'ivShopDetailsShopEvaluateIco'", ImageView.class);
    target.tvShopDetailsShopEvaluateName = Utils.findRequiredViewAsType(source, R.id.tv_shopDetailsShop_evaluateName, "field 'tvShopDetailsShopEvaluateName'", TextView.class);
    target.tvShopDetailsShopEvaluateTime = Utils.findRequiredViewAsType(source, R.id.tv_shopDetailsShop_evaluateTime, "field 'tvShopDetailsShopEvaluateTime'", TextView.class);
    target.mbShopDetailsShopEvaluate = Utils.findRequiredViewAsType(source, R.id.mb_shopDetailsShop_evaluate, "field 'mbShopDetailsShopEvaluate'", SimpleRatingBar.class);
    target.tvShopDetailsShopEvaluateTxt = Utils.findRequiredViewAsType(source, R.id.tv_shopDetailsShop_evaluateTxt, "field 'tvShopDetailsShopEvaluateTxt'", TextView.class);
    target.recyclerShopDetailsShopEvaluateImg = Utils.findRequiredViewAsType(source, R.id.recycler_shopDetailsShop_evaluateImg, "field 'recyclerShopDetailsShopEvaluateImg'", RecyclerView.class);
    // Bound as a TextView with a listener; lookImgEvaluateView keeps it so unbind can release it
    // on its own.
    view = Utils.findRequiredView(source, R.id.tv_shopDetailsShop_lookImgEvaluate, "field 'tvShopDetailsShopLookImgEvaluate' and method 'mClick'");
    target.tvShopDetailsShopLookImgEvaluate = Utils.castView(view, R.id.tv_shopDetailsShop_lookImgEvaluate, "field 'tvShopDetailsShopLookImgEvaluate'", TextView.class);
    lookImgEvaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.mClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shopDetailsShop_lookAllEvaluate, "field 'tvShopDetailsShopLookAllEvaluate' and method 'mClick'");
    target.tvShopDetailsShopLookAllEvaluate = Utils.castView(view, R.id.tv_shopDetailsShop_lookAllEvaluate, "field 'tvShopDetailsShopLookAllEvaluate'", TextView.class);
    lookAllEvaluateTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.mClick(clicked);
      }
    });
    // From here to the end of the constructor only plain field bindings follow, with no listeners,
    // so for these views nothing beyond the fragment's fields needs undoing.
    target.linearShopDetailsShopEvaluate = Utils.findRequiredViewAsType(source, R.id.linear_shopDetailsShop_evaluate, "field 'linearShopDetailsShopEvaluate'", LinearLayout.class);
    target.linearShopDetailsShopImg = Utils.findRequiredViewAsType(source, R.id.linear_shopDetailsShop_img, "field 'linearShopDetailsShopImg'", LinearLayout.class);
    target.nsShopDetailsShop = Utils.findRequiredViewAsType(source, R.id.ns_shopDetailsShop, "field 'nsShopDetailsShop'", NestedScrollView.class);
    target.srShopDetailsShop = Utils.findRequiredViewAsType(source, R.id.sr_shopDetailsShop, "field 'srShopDetailsShop'", SmartRefreshLayout.class);
    target.recyclerShopDetailsShopRelevanceShop = Utils.findRequiredViewAsType(source, R.id.recycler_shopDetailsShop_relevanceShop, "field 'recyclerShopDetailsShopRelevanceShop'", RecyclerView.class);
    target.linearShopDetailsShopRelevanceShop = Utils.findRequiredViewAsType(source, R.id.linear_shopDetailsShop_relevanceShop, "field 'linearShopDetailsShopRelevanceShop'", LinearLayout.class);
    target.recyclerShopDetailsShopGuessLike = Utils.findRequiredViewAsType(source, R.id.recycler_shopDetailsShop_guessLike, "field 'recyclerShopDetailsShopGuessLike'", RecyclerView.class);
    target.linearShopDetailsShopGuessLike = Utils.findRequiredViewAsType(source, R.id.linear_shopDetailsShop_guessLike, "field 'linearShopDetailsShopGuessLike'", LinearLayout.class);
    target.webShopDetailsShop = Utils.findRequiredViewAsType(source, R.id.web_shopDetailsShop, "field 'webShopDetailsShop'", WebView.class);
    target.tvShopDetailsShopGuidePrice = Utils.findRequiredViewAsType(source, R.id.tv_shopDetailsShop_guidePrice, "field 'tvShopDetailsShopGuidePrice'", TextView.class);
    target.tvShopDetailsShopQuota = Utils.findRequiredViewAsType(source, R.id.tv_shopDetailsShop_quota, "field 'tvShopDetailsShopQuota'", TextView.class);
    target.linearShopDetailsNewEvaluate = Utils.findRequiredViewAsType(source, R.id.linear_shopDetails_newEvaluate, "field 'linearShopDetailsNewEvaluate'", LinearLayout.class);
    target.tvShopDetailsPricePromotion = Utils.findRequiredViewAsType(source, R.id.tv_shopDetails_pricePromotion, "field 'tvShopDetailsPricePromotion'", TextView.class);
    target.tvShopDetailsShopUseIntegralPromotion = Utils.findRequiredViewAsType(source, R.id.tv_shopDetailsShop_useIntegralPromotion, "field 'tvShopDetailsShopUseIntegralPromotion'", TextView.class);
    target.tvShopDetailsShopReturnIntegralPromotion = Utils.findRequiredViewAsType(source, R.id.tv_shopDetailsShop_returnIntegralPromotion, "field 'tvShopDetailsShopReturnIntegralPromotion'", TextView.class);
    // The class passed is CountdownView, so the cast fails if the layout puts a different class at
    // this id.
    target.cvShopDetails = Utils.findRequiredViewAsType(source, R.id.cv_shopDetails, "field 'cvShopDetails'", CountdownView.class);
    target.linearShopDetailsPricePromotion = Utils.findRequiredViewAsType(source, R.id.linear_shopDetails_pricePromotion, "field 'linearShopDetailsPricePromotion'", LinearLayout.class);
    target.linearShopDetailsPriceNormal = Utils.findRequiredViewAsType(source, R.id.linear_shopDetails_priceNormal, "field 'linearShopDetailsPriceNormal'", LinearLayout.class);
    // Once this line returns, every one of the fragment's bound fields is non-null, and its code
    // can rely on that until unbind.
    target.tvShopDetailsShopStock = Utils.findRequiredViewAsType(source, R.id.tv_shopDetailsShop_stock, "field 'tvShopDetailsShopStock'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local so the field can be cleared first while the rest of the method still
    // works on the fragment.
    ShopDetailsShopFragment target = this.target;
    // A second call finds target already null and throws here, for example when unbind runs in one
    // lifecycle callback and again in another.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields are reset, so even if a later step threw, a repeated call
    // would still be rejected rather than run twice.
    this.target = null;

    // Nulls every view field the constructor assigned so the views can be collected while the
    // fragment object lives on; fragment code that touches these fields after unbind gets a
    // NullPointerException.
    target.bannerShopDetailsShop = null;
    target.tvShopDetailsShopSelf = null;
    target.tvShopDetailsShopName = null;
    target.tvShopDetailsShopPrice = null;
    target.tvShopDetailsShopUseIntegral = null;
    target.tvShopDetailsShopReturnIntegral = null;
    target.tvShopDetailsShopSales = null;
    target.tvShopDetailsShopPromotionStatus = null;
    target.tvShopDetailsShopPromotionName = null;
    target.linearShopDetailsShopPromotion = null;
    target.tvShopDetailsShopAddress = null;
    target.tvShopDetailsShopFreight = null;
    target.relativeShopDetailsShopSub = null;
    target.tvShopDetailsShopNum = null;
    target.tvShopDetailsShopAdd = null;
    target.tvShopDetailsShopMerchant = null;
    target.recyclerShopDetailsShopService = null;
    target.tvShopDetailsShopPercent = null;
    target.tvShopDetailsShopEvaluateNumber = null;
    target.linearShopDetailsShopLookAllEvaluate = null;
    target.ivShopDetailsShopEvaluateIco = null;
    target.tvShopDetailsShopEvaluateName = null;
    target.tvShopDetailsShopEvaluateTime = null;
    target.mbShopDetailsShopEvaluate = null;
    target.tvShopDetailsShopEvaluateTxt = null;
    target.recyclerShopDetailsShopEvaluateImg = null;
    target.tvShopDetailsShopLookImgEvaluate = null;
    target.tvShopDetailsShopLookAllEvaluate = null;
    target.linearShopDetailsShopEvaluate = null;
    target.linearShopDetailsShopImg = null;
    target.nsShopDetailsShop = null;
    target.srShopDetailsShop = null;
    target.recyclerShopDetailsShopRelevanceShop = null;
    target.linearShopDetailsShopRelevanceShop = null;
    target.recyclerShopDetailsShopGuessLike = null;
    target.linearShopDetailsShopGuessLike = null;
    target.webShopDetailsShop = null;
    target.tvShopDetailsShopGuidePrice = null;
    target.tvShopDetailsShopQuota = null;
    target.linearShopDetailsNewEvaluate = null;
    target.tvShopDetailsPricePromotion = null;
    target.tvShopDetailsShopUseIntegralPromotion = null;
    target.tvShopDetailsShopReturnIntegralPromotion = null;
    target.cvShopDetails = null;
    target.linearShopDetailsPricePromotion = null;
    target.linearShopDetailsPriceNormal = null;
    target.tvShopDetailsShopStock = null;

    // Removing each listener drops the anonymous class that captured target, so the view no longer
    // keeps the fragment reachable. Each listener is removed before its field is nulled, because
    // the view is only reachable through that field.
    promotionView.setOnClickListener(null);
    promotionView = null;
    subView.setOnClickListener(null);
    subView = null;
    addView.setOnClickListener(null);
    addView = null;
    lookAllEvaluateLinearView.setOnClickListener(null);
    lookAllEvaluateLinearView = null;
    lookImgEvaluateView.setOnClickListener(null);
    lookImgEvaluateView = null;
    lookAllEvaluateTextView.setOnClickListener(null);
    // After this last reset the binding holds no references to views or to the fragment and can be
    // discarded.
    lookAllEvaluateTextView = null;
  }
}
