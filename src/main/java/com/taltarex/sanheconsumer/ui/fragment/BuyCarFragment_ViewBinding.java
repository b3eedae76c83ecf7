/*
 * Connects a BuyCarFragment to the views of its inflated layout. The constructor finds nine
 * required views by id in the given root and casts them into the fragment's bound fields. Four of
 * them also get click listeners that forward to the fragment's mClick. unbind clears those fields
 * and listeners and may run only once.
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

public class BuyCarFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses a null here to reject a second call.
   */
  private BuyCarFragment target;

  /**
   * References to the four clickable views, kept so unbind can remove their listeners after the
   * fragment's fields are nulled.
   */
  private View tvBuyCarDeleteAllBuyCarView;
  private View linearBuyCarIsAllSelectView;
  private View tvBuyCarClearingView;
  private View tvBuyCarGoStrollView;

  /**
   * Must run on the main thread. Each lookup throws if the id is missing from source or the view
   * has the wrong type, and the description string names the field in that error.
   */
  @UiThread
  public BuyCarFragment_ViewBinding(final BuyCarFragment target, View source) {
    this.target = target;

    View view;
    // The clear-all text is both stored in the fragment and wired to mClick, which tells it apart
    // from the other three controls by its id.
    view = Utils.findRequiredView(source, R.id.tv_buyCar_deleteAllBuyCar, "field 'tvBuyCarDeleteAllBuyCar' and method 'mClick'");
    target.tvBuyCarDeleteAllBuyCar = Utils.castView(view, R.id.tv_buyCar_deleteAllBuyCar, "field 'tvBuyCarDeleteAllBuyCar'", TextView.class);
    tvBuyCarDeleteAllBuyCarView = view;
    // Rapid repeat clicks are dropped by the debouncing listener before they reach mClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mClick(p0);
      }
    });
    target.recyclerBuyCarPatent = Utils.findRequiredViewAsType(source, R.id.recycler_buyCar_patent,
            "field 'recyclerBuyCarPatent'", RecyclerView.class);
    target.ivBuyCarIsAllSelect = Utils.findRequiredViewAsType(source, R.id.iv_buyCar_isAllSelect,
            "field 'ivBuyCarIsAllSelect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.linear_buyCar_isAllSelect, "field 'linearBuyCarIsAllSelect' and method 'mClick'");
    target.linearBuyCarIsAllSelect = Utils.castView(view, R.id.linear_buyCar_isAllSelect, "field 'linearBuyCarIsAllSelect'", LinearLayout.class);
    linearBuyCarIsAllSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mClick(p0);
      }
    });
    target.tvBuyCarPrice = Utils.findRequiredViewAsType(source, R.id.tv_buyCar_price,
            "field 'tvBuyCarPrice'", TextView.class);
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

  @Override
  @CallSuper
  public void unbind() {
    BuyCarFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeated call fails the check above instead of running twice.
    this.target = null;

    target.tvBuyCarDeleteAllBuyCar = null;
    target.recyclerBuyCarPatent = null;
    target.ivBuyCarIsAllSelect = null;
    target.linearBuyCarIsAllSelect = null;
    target.tvBuyCarPrice = null;
    target.tvBuyCarClearing = null;
    target.tvBuyCarGoStroll = null;
    target.relativeBuyCarNoData = null;
    target.srBuyCar = null;

    // Detaching each listener releases the anonymous listener that holds the fragment through the
    // captured target.
    tvBuyCarDeleteAllBuyCarView.setOnClickListener(null);
    tvBuyCarDeleteAllBuyCarView = null;
    linearBuyCarIsAllSelectView.setOnClickListener(null);
    linearBuyCarIsAllSelectView = null;
    tvBuyCarClearingView.setOnClickListener(null);
    tvBuyCarClearingView = null;
    tvBuyCarGoStrollView.setOnClickListener(null);
    tvBuyCarGoStrollView = null;
  }
}
