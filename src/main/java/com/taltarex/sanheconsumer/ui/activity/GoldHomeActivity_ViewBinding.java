/*
 * Binds four views of GoldHomeActivity and routes clicks on the back button and the gold details
 * text to mClick. Those two views are also kept as fields so that unbind can detach their
 * listeners. Unbinding nulls the activity's fields, and a second unbind throws.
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

public class GoldHomeActivity_ViewBinding implements Unbinder {
  private GoldHomeActivity target;

  /**
   * Held only so that unbind can remove the click listeners set in the constructor.
   */
  private View cancelView;
  private View goldDetailsView;

  @UiThread
  public GoldHomeActivity_ViewBinding(GoldHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoldHomeActivity_ViewBinding(final GoldHomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and castView are used in two steps because the same view also gets a
    // listener; the message names both the field and the method.
    view =
        Utils.findRequiredView(source, R.id.relative_goldHome_cancel, "field 'relativeGoldHomeCancel' and method 'mClick'");
    target.relativeGoldHomeCancel = Utils.castView(view, R.id.relative_goldHome_cancel, "field 'relativeGoldHomeCancel'", RelativeLayout.class);
    cancelView = view;
    // ButterKnife's debouncing listener drops repeated clicks that arrive before it re-enables
    // itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mClick(v);
      }
    });
    view =
        Utils.findRequiredView(source, R.id.tv_goldHome_goldDetails, "field 'tvGoldHomeGoldDetails' and method 'mClick'");
    target.tvGoldHomeGoldDetails = Utils.castView(view, R.id.tv_goldHome_goldDetails, "field 'tvGoldHomeGoldDetails'", TextView.class);
    goldDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mClick(v);
      }
    });
    target.recyclerGoldHome =
        Utils.findRequiredViewAsType(source, R.id.recycler_goldHome, "field 'recyclerGoldHome'",
            RecyclerView.class);
    target.srGoldHome = Utils.findRequiredViewAsType(source, R.id.sr_goldHome, "field 'srGoldHome'",
        SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoldHomeActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.relativeGoldHomeCancel = null;
    target.tvGoldHomeGoldDetails = null;
    target.recyclerGoldHome = null;
    target.srGoldHome = null;

    // Detaching the listeners releases the anonymous classes that reference the activity.
    cancelView.setOnClickListener(null);
    cancelView = null;
    goldDetailsView.setOnClickListener(null);
    goldDetailsView = null;
  }
}
