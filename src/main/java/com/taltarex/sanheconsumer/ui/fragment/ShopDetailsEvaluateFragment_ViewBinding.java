/*
 * Connects a ShopDetailsEvaluateFragment to its inflated layout. The five filter tabs are stored
 * in the fragment's fields, and each routes its taps to the fragment's mClick. The list, the
 * empty-state layout and the refresh layout are only stored. The constructor needs all eight ids
 * to be present in source. unbind, which the fragment calls from onDestroyView, nulls those fields
 * and removes the five listeners; a second call throws IllegalStateException.
 */
package com.taltarex.sanheconsumer.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.taltarex.sanheconsumer.R;

public class ShopDetailsEvaluateFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private ShopDetailsEvaluateFragment target;

  /**
   * The all-reviews tab; viewSource1 through viewSource4 hold the good, middle, bad and image
   * tabs. Each is kept only so unbind can remove its listener.
   */
  private View viewSource;

  private View viewSource1;

  private View viewSource2;

  private View viewSource3;

  private View viewSource4;

  @UiThread
  public ShopDetailsEvaluateFragment_ViewBinding(final ShopDetailsEvaluateFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_shopDetailsEvaluate_all, "field 'tvShopDetailsEvaluateAll' and method 'mClick'");
    target.tvShopDetailsEvaluateAll = Utils.castView(view, R.id.tv_shopDetailsEvaluate_all, "field 'tvShopDetailsEvaluateAll'", TextView.class);
    viewSource = view;
    // All five tabs share mClick, which branches on the tapped view's id. The debouncing listener
    // ignores a second tap in the same frame, so a fast double tap triggers one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shopDetailsEvaluate_good, "field 'tvShopDetailsEvaluateGood' and method 'mClick'");
    target.tvShopDetailsEvaluateGood = Utils.castView(view, R.id.tv_shopDetailsEvaluate_good, "field 'tvShopDetailsEvaluateGood'", TextView.class);
    viewSource1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shopDetailsEvaluate_middle, "field 'tvShopDetailsEvaluateMiddle' and method 'mClick'");
    target.tvShopDetailsEvaluateMiddle = Utils.castView(view, R.id.tv_shopDetailsEvaluate_middle, "field 'tvShopDetailsEvaluateMiddle'", TextView.class);
    viewSource2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shopDetailsEvaluate_bad, "field 'tvShopDetailsEvaluateBad' and method 'mClick'");
    target.tvShopDetailsEvaluateBad = Utils.castView(view, R.id.tv_shopDetailsEvaluate_bad, "field 'tvShopDetailsEvaluateBad'", TextView.class);
    viewSource3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shopDetailsEvaluate_img, "field 'tvShopDetailsEvaluateImg' and method 'mClick'");
    target.tvShopDetailsEvaluateImg = Utils.castView(view, R.id.tv_shopDetailsEvaluate_img, "field 'tvShopDetailsEvaluateImg'", TextView.class);
    viewSource4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mClick(p0);
      }
    });
    // Views the fragment uses only from code get no listener; a missing id fails here with the
    // quoted field description.
    target.recyclerShopDetailsEvaluate = Utils.findRequiredViewAsType(source, R.id.recycler_shopDetailsEvaluate, "field 'recyclerShopDetailsEvaluate'", RecyclerView.class);
    target.relativeNoData = Utils.findRequiredViewAsType(source, R.id.relative_noData, "field 'relativeNoData'", RelativeLayout.class);
    target.srShopDetailsEvaluate = Utils.findRequiredViewAsType(source, R.id.sr_shopDetailsEvaluate, "field 'srShopDetailsEvaluate'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopDetailsEvaluateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeated unbind stops at the exception above
    // instead of reaching the viewSource fields, which are already null by then.
    this.target = null;

    target.tvShopDetailsEvaluateAll = null;
    target.tvShopDetailsEvaluateGood = null;
    target.tvShopDetailsEvaluateMiddle = null;
    target.tvShopDetailsEvaluateBad = null;
    target.tvShopDetailsEvaluateImg = null;
    target.recyclerShopDetailsEvaluate = null;
    target.relativeNoData = null;
    target.srShopDetailsEvaluate = null;

    // Once the listeners are removed, the tab views no longer reference the fragment through them.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource1.setOnClickListener(null);
    viewSource1 = null;
    viewSource2.setOnClickListener(null);
    viewSource2 = null;
    viewSource3.setOnClickListener(null);
    viewSource3 = null;
    viewSource4.setOnClickListener(null);
    viewSource4 = null;
  }
}
