/*
 * Connects a BuyCarChildFragment to the views of its inflated layout. The constructor looks up
 * nine views by id in the given root, casts each to its field's type and assigns it to the
 * fragment. Four of them also get click listeners that all forward to the fragment's mClick.
 * unbind reverses this and may run only once, after which the fragment's bound view fields are
 * null.
 */
package com.taltarex.sanheconsumer.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.taltarex.sanheconsumer.R;

public class BuyCarChildFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null here is how a second unbind call is detected.
   */
  private BuyCarChildFragment target;

  /**
   * The four clickable views are kept here, apart from the fragment's fields, so unbind can detach
   * their listeners after the fragment's own references are cleared.
   */
  private View linearBuyCarIsAllSelectView;
  private View relativeBuyCarDeleteAllBuyCarView;
  private View tvBuyCarClearingView;
  private View tvBuyCarGoStrollView;

  /**
   * Must run on the main thread. Each lookup below is required: if an id is missing from source,
   * or the view has another type, the call throws with the field named in the description string.
   */
  @UiThread
  public BuyCarChildFragment_ViewBinding(final BuyCarChildFragment target, View source) {
    this.target = target;

    target.recyclerBuyCarPatent = Utils.findRequiredViewAsType(source, R.id.recycler_buyCar_patent,
            "field 'recyclerBuyCarPatent'", RecyclerView.class);
    target.ivBuyCarIsAllSelect = Utils.findRequiredViewAsType(source, R.id.iv_buyCar_isAllSelect,
            "field 'ivBuyCarIsAllSelect'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.linear_buyCar_isAllSelect, "field 'linearBuyCarIsAllSelect' and method 'mClick'");
    target.linearBuyCarIsAllSelect = Utils.castView(view, R.id.linear_buyCar_isAllSelect, "field 'linearBuyCarIsAllSelect'", LinearLayout.class);
    linearBuyCarIsAllSelectView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding. mClick receives the
    // clicked view and tells the four controls apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mClick(p0);
      }
    });
    target.tvBuyCarPrice = Utils.findRequiredViewAsType(source, R.id.tv_buyCar_price,
            "field 'tvBuyCarPrice'", TextView.class);
    // Here the clear-cart control is the RelativeLayout with this id, so mClick receives that
    // layout as its view.
    view = Utils.findRequiredView(source, R.id.relative_buyCar_deleteAllBuyCar, "field 'relativeBuyCarDeleteAllBuyCar' and method 'mClick'");
    target.relativeBuyCarDeleteAllBuyCar = Utils.castView(view, R.id.relative_buyCar_deleteAllBuyCar, "field 'relativeBuyCarDeleteAllBuyCar'", RelativeLayout.class);
    relativeBuyCarDeleteAllBuyCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buyCar_clearing, "field 'tvBuyCarClearing' and method 'mClick'");
    target.tvBuyCarClearing = Utils.castView(view, R.id.tv_buyCar_clearing, "field 'tvBuyCarClearing'", TextView.class);
    tvBuyCarClearingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buyCar_goStroll, "field 'tvBuyCarGoStroll' and method 'mClick'");
    target.tvBuyCarGoStroll = Utils.castView(view, R.id.tv_buyCar_goStroll, "field 'tvBuyCarGoStroll'", TextView.class);
    tvBuyCarGoStrollView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mClick(p0);
      }
    });
    target.relativeBuyCarNoData = Utils.findRequiredViewAsType(source, R.id.relative_buyCar_noData,
            "field 'relativeBuyCarNoData'", RelativeLayout.class);
    target.srBuyCar = Utils.findRequiredViewAsType(source, R.id.sr_buyCar,
            "field 'srBuyCar'", SmartRefreshLayout.class);
  }

  /**
   * Subclasses that override this must call it, as the CallSuper annotation requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    BuyCarChildFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before any field so that a repeated call fails the check above instead
    // of running twice.
    this.target = null;

    target.recyclerBuyCarPatent = null;
    target.ivBuyCarIsAllSelect = null;
    target.linearBuyCarIsAllSelect = null;
    target.tvBuyCarPrice = null;
    target.relativeBuyCarDeleteAllBuyCar = null;
    target.tvBuyCarClearing = null;
    target.tvBuyCarGoStroll = null;
    target.relativeBuyCarNoData = null;
    target.srBuyCar = null;

    // Removing each listener releases the anonymous listener, which holds the fragment through the
    // captured target.
    linearBuyCarIsAllSelectView.setOnClickListener(null);
    linearBuyCarIsAllSelectView = null;
    relativeBuyCarDeleteAllBuyCarView.setOnClickListener(null);
    relativeBuyCarDeleteAllBuyCarView = null;
    tvBuyCarClearingView.setOnClickListener(null);
    tvBuyCarClearingView = null;
    tvBuyCarGoStrollView.setOnClickListener(null);
    tvBuyCarGoStrollView = null;
  }
}
