/*
 * Binds SelectSaleActivity's four view fields under a root view and routes clicks on the cancel
 * area and the confirm button to the activity's mClick. Those two views are also kept here so that
 * unbind can detach their listeners, while the title and the list only need their fields cleared.
 * Each click goes through a DebouncingOnClickListener, which filters rapid repeat taps before
 * calling mClick. unbind works only once; a second call throws.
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

import com.taltarex.sanheconsumer.R;

public class SelectSaleActivity_ViewBinding implements Unbinder {
  private SelectSaleActivity target;

  /**
   * Kept only so unbind can remove the listener set on it.
   */
  private View cancelView;

  private View sureView;

  @UiThread
  public SelectSaleActivity_ViewBinding(SelectSaleActivity target) {
    // Uses the whole window's decor view as the root for all id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectSaleActivity_ViewBinding(final SelectSaleActivity target, View source) {
    this.target = target;

    View view;
    // Looked up and cast in two steps because the same view receives both the field assignment and
    // a listener; the message names both for error reports.
    view = Utils.findRequiredView(source, R.id.relative_topRed_cancel, "field 'relativeTopRedCancel' and method 'mClick'");
    target.relativeTopRedCancel = Utils.castView(view, R.id.relative_topRed_cancel, "field 'relativeTopRedCancel'", RelativeLayout.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mClick(v);
      }
    });
    target.tvTopRedTitle = Utils.findRequiredViewAsType(source, R.id.tv_topRed_title, "field 'tvTopRedTitle'", TextView.class);
    target.recyclerSelectSale = Utils.findRequiredViewAsType(source, R.id.recycler_selectSale, "field 'recyclerSelectSale'", RecyclerView.class);
    // Same two-step binding as the cancel area, with clicks also sent to mClick, whose switch
    // tells the two apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_selectSale_sure, "field 'tvSelectSaleSure' and method 'mClick'");
    target.tvSelectSaleSure = Utils.castView(view, R.id.tv_selectSale_sure, "field 'tvSelectSaleSure'", TextView.class);
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectSaleActivity target = this.target;
    // Throws on a repeated unbind because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeTopRedCancel = null;
    target.tvTopRedTitle = null;
    target.recyclerSelectSale = null;
    target.tvSelectSaleSure = null;

    // Removes the listeners so the views no longer hold the anonymous classes that reference the
    // activity.
    cancelView.setOnClickListener(null);
    cancelView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
