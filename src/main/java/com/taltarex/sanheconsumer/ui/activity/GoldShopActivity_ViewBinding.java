/*
 * Wires a GoldShopActivity to its layout. The constructor finds five required views under a root
 * view and stores them in the activity's fields. Clicks on the cancel area and on the
 * convert-record text are routed to the activity's mClick. unbind() undoes this by nulling the
 * fields and detaching both click listeners, so it must follow construction and may run only once.
 */
package com.taltarex.sanheconsumer.ui.activity;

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

public class GoldShopActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind(), where null marks bindings that are already cleared, so a second unbind
   * can be detected.
   */
  private GoldShopActivity target;

  /**
   * Kept so unbind() can later remove the click listener from this same view.
   */
  private View viewRelativeGoldShopCancel;

  /**
   * Kept for the same reason as the cancel view, so its listener can be detached in unbind().
   */
  private View viewTvGoldShopConvertRecord;

  @UiThread
  public GoldShopActivity_ViewBinding(GoldShopActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set; a
    // missing required view fails at bind time.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoldShopActivity_ViewBinding(final GoldShopActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.relative_goldShop_cancel, "field 'relativeGoldShopCancel' and method 'mClick'");
    target.relativeGoldShopCancel = Utils.castView(view, R.id.relative_goldShop_cancel, "field 'relativeGoldShopCancel'", RelativeLayout.class);
    viewRelativeGoldShopCancel = view;
    // Both clickable views forward to the same mClick, which has to tell them apart by the clicked
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.mClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goldShop_convertRecord, "field 'tvGoldShopConvertRecord' and method 'mClick'");
    target.tvGoldShopConvertRecord = Utils.castView(view, R.id.tv_goldShop_convertRecord, "field 'tvGoldShopConvertRecord'", TextView.class);
    viewTvGoldShopConvertRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.mClick(clicked);
      }
    });
    // The remaining three views are field-only bindings and get no listener here.
    target.recyclerGoldShop = Utils.findRequiredViewAsType(source, R.id.recycler_goldShop, "field 'recyclerGoldShop'", RecyclerView.class);
    target.srGoldShop = Utils.findRequiredViewAsType(source, R.id.sr_goldShop, "field 'srGoldShop'", SmartRefreshLayout.class);
    target.relativeNoData = Utils.findRequiredViewAsType(source, R.id.relative_noData, "field 'relativeNoData'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoldShopActivity target = this.target;
    // Calling unbind a second time throws here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeGoldShopCancel = null;
    target.tvGoldShopConvertRecord = null;
    target.recyclerGoldShop = null;
    target.srGoldShop = null;
    target.relativeNoData = null;

    // Detaching the listeners drops the anonymous classes' references back to the activity before
    // the view fields are nulled.
    viewRelativeGoldShopCancel.setOnClickListener(null);
    viewRelativeGoldShopCancel = null;
    viewTvGoldShopConvertRecord.setOnClickListener(null);
    viewTvGoldShopConvertRecord = null;
  }
}
