/*
 * Assigns CouponFragment's RecyclerView, no-data container and SmartRefreshLayout fields from the
 * inflated layout, and sets them to null on unbind. CouponFragment's response handlers check
 * srCoupon for null, and unbind is what sets it null once the views are gone.
 */
package com.taltarex.sanheconsumer.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.taltarex.sanheconsumer.R;

public class CouponFragment_ViewBinding implements Unbinder {
  private CouponFragment target;

  @UiThread
  public CouponFragment_ViewBinding(CouponFragment target, View source) {
    // The target is kept for unbind. Each lookup throws if the id is missing from source or the
    // view is not of the requested type.
    this.target = target;

    target.recyclerCoupon = Utils.findRequiredViewAsType(source, R.id.recycler_coupon, "field 'recyclerCoupon'", RecyclerView.class);
    target.relativeNoData = Utils.findRequiredViewAsType(source, R.id.relative_noData, "field 'relativeNoData'", RelativeLayout.class);
    target.srCoupon = Utils.findRequiredViewAsType(source, R.id.sr_coupon, "field 'srCoupon'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponFragment target = this.target;
    // Clearing target on the first call makes a repeated unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerCoupon = null;
    target.relativeNoData = null;
    target.srCoupon = null;
  }
}
