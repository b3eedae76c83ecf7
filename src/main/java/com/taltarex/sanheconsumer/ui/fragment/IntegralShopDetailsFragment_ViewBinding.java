/*
 * Connects IntegralShopDetailsFragment's view fields to the views in the inflated layout and sends
 * taps on the minus and plus views to mClick. The constructor looks up each id and assigns it with
 * the expected type, and it attaches click listeners to the two tap targets. unbind clears every
 * field and listener, which is why the fragment's callbacks check for null before using a view.
 */
package com.taltarex.sanheconsumer.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.taltarex.sanheconsumer.R;
import com.youth.banner.Banner;

public class IntegralShopDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; null marks the binding as cleared.
   */
  private IntegralShopDetailsFragment target;

  /**
   * Kept only so unbind can remove the listener from the plus view.
   */
  private View viewAdd;

  /**
   * Kept only so unbind can remove the listener from the minus view.
   */
  private View viewSub;

  @UiThread
  public IntegralShopDetailsFragment_ViewBinding(final IntegralShopDetailsFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws when the id is absent or the view has another type; the quoted text names the field
    // in that error.
    target.bannerIntegralShopDetails = Utils.findRequiredViewAsType(source, R.id.banner_integralShopDetails, "field 'bannerIntegralShopDetails'", Banner.class);
    target.tvIntegralShopDetailsSelf = Utils.findRequiredViewAsType(source, R.id.tv_integralShopDetails_self, "field 'tvIntegralShopDetailsSelf'", TextView.class);
    target.tvIntegralShopDetailsName = Utils.findRequiredViewAsType(source, R.id.tv_integralShopDetails_name, "field 'tvIntegralShopDetailsName'", TextView.class);
    target.tvIntegralShopDetailsIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integralShopDetails_integral, "field 'tvIntegralShopDetailsIntegral'", TextView.class);
    target.tvIntegralShopDetailsPrice = Utils.findRequiredViewAsType(source, R.id.tv_integralShopDetails_price, "field 'tvIntegralShopDetailsPrice'", TextView.class);
    target.tvIntegralShopDetailsSales = Utils.findRequiredViewAsType(source, R.id.tv_integralShopDetails_sales, "field 'tvIntegralShopDetailsSales'", TextView.class);
    target.tvIntegralShopDetailsRepertory = Utils.findRequiredViewAsType(source, R.id.tv_integralShopDetails_repertory, "field 'tvIntegralShopDetailsRepertory'", TextView.class);
    target.tvIntegralShopDetailsPromotionName = Utils.findRequiredViewAsType(source, R.id.tv_integralShopDetails_promotionName, "field 'tvIntegralShopDetailsPromotionName'", TextView.class);
    target.linearIntegralShopDetailsPromotion = Utils.findRequiredViewAsType(source, R.id.linear_integralShopDetails_promotion, "field 'linearIntegralShopDetailsPromotion'", LinearLayout.class);
    target.tvIntegralShopDetailsMerchant = Utils.findRequiredViewAsType(source, R.id.tv_integralShopDetails_merchant, "field 'tvIntegralShopDetailsMerchant'", TextView.class);
    target.recyclerIntegralShopDetailsService = Utils.findRequiredViewAsType(source, R.id.recycler_integralShopDetails_service, "field 'recyclerIntegralShopDetailsService'", RecyclerView.class);
    // Click targets are looked up untyped first, cast second, then given a listener, so one lookup
    // serves both the field and the click.
    view = Utils.findRequiredView(source, R.id.relative_integralShopDetails_sub, "field 'relativeIntegralShopDetailsSub' and method 'mClick'");
    target.relativeIntegralShopDetailsSub = Utils.castView(view, R.id.relative_integralShopDetails_sub, "field 'relativeIntegralShopDetailsSub'", RelativeLayout.class);
    viewSub = view;
    // The debouncing listener drops repeat taps that arrive in quick succession, so a double tap
    // steps the counter once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mClick(v);
      }
    });
    target.tvIntegralShopDetailsNum = Utils.findRequiredViewAsType(source, R.id.tv_integralShopDetails_num, "field 'tvIntegralShopDetailsNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_integralShopDetails_add, "field 'tvIntegralShopDetailsAdd' and method 'mClick'");
    target.tvIntegralShopDetailsAdd = Utils.castView(view, R.id.tv_integralShopDetails_add, "field 'tvIntegralShopDetailsAdd'", TextView.class);
    viewAdd = view;
    // Both listeners call the same method, which tells minus and plus apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mClick(v);
      }
    });
    target.webIntegralShopDetails = Utils.findRequiredViewAsType(source, R.id.web_integralShopDetails, "field 'webIntegralShopDetails'", WebView.class);
    target.srIntegralShopDetails = Utils.findRequiredViewAsType(source, R.id.sr_integralShopDetails, "field 'srIntegralShopDetails'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralShopDetailsFragment target = this.target;
    // Unbinding twice is an error rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the views held by the fragment and makes its late callbacks see
    // null and return early.
    target.bannerIntegralShopDetails = null;
    target.tvIntegralShopDetailsSelf = null;
    target.tvIntegralShopDetailsName = null;
    target.tvIntegralShopDetailsIntegral = null;
    target.tvIntegralShopDetailsPrice = null;
    target.tvIntegralShopDetailsSales = null;
    target.tvIntegralShopDetailsRepertory = null;
    target.tvIntegralShopDetailsPromotionName = null;
    target.linearIntegralShopDetailsPromotion = null;
    target.tvIntegralShopDetailsMerchant = null;
    target.recyclerIntegralShopDetailsService = null;
    target.relativeIntegralShopDetailsSub = null;
    target.tvIntegralShopDetailsNum = null;
    target.tvIntegralShopDetailsAdd = null;
    target.webIntegralShopDetails = null;
    target.srIntegralShopDetails = null;

    // Listeners are removed so the views stop holding the fragment through the anonymous click
    // handlers.
    viewSub.setOnClickListener(null);
    viewSub = null;
    viewAdd.setOnClickListener(null);
    viewAdd = null;
  }
}
