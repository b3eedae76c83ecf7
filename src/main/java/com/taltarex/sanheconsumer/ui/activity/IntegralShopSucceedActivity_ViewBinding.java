/*
 * Binds IntegralShopSucceedActivity's four view fields and attaches debounced click listeners to
 * three of them, each forwarding to the activity's mClick. The clickable views are kept here so
 * unbind can strip their listeners after it nulls the activity's fields; a second unbind throws.
 */
package com.taltarex.sanheconsumer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taltarex.sanheconsumer.R;

/*积分兑换成功页*/

public class IntegralShopSucceedActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind nulls it, and a second unbind detects that and throws.
   */
  private IntegralShopSucceedActivity activity;

  /**
   * Kept only for listener removal in unbind, as are lookOrderView and goHomeView.
   */
  private View cancelView;

  private View lookOrderView;

  private View goHomeView;

  @UiThread
  public IntegralShopSucceedActivity_ViewBinding(IntegralShopSucceedActivity activity) {
    // Looks up views under the window decor view, so the layout must be set before this runs.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public IntegralShopSucceedActivity_ViewBinding(final IntegralShopSucceedActivity activity,
      View source) {
    // Stored first so unbind can find the activity even if a later lookup throws partway through.
    this.activity = activity;

    View view;
    // Throws IllegalStateException with this description if the id is missing.
    view = Utils.findRequiredView(source, R.id.relative_topRed_cancel, "field 'relativeTopRedCancel' and method 'mClick'");
    activity.relativeTopRedCancel = Utils.castView(view, R.id.relative_topRed_cancel, "field 'relativeTopRedCancel'", RelativeLayout.class);
    cancelView = view;
    // Debouncing drops rapid repeat taps so mClick does not run twice in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.mClick(v);
      }
    });
    activity.tvTopRedTitle = Utils.findRequiredViewAsType(source, R.id.tv_topRed_title, "field 'tvTopRedTitle'", TextView.class);
    // Cancel, look-order and go-home all go to the same mClick, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_integralShopSucceed_lookOrder, "field 'tvIntegralShopSucceedLookOrder' and method 'mClick'");
    activity.tvIntegralShopSucceedLookOrder = Utils.castView(view, R.id.tv_integralShopSucceed_lookOrder, "field 'tvIntegralShopSucceedLookOrder'", TextView.class);
    lookOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.mClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_integralShopSucceed_goHome, "field 'tvIntegralShopSucceedGoHome' and method 'mClick'");
    activity.tvIntegralShopSucceedGoHome = Utils.castView(view, R.id.tv_integralShopSucceed_goHome, "field 'tvIntegralShopSucceedGoHome'", TextView.class);
    goHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.mClick(v);
      }
    });
  }

  /**
   * Nulls the activity's four fields, then clears each listener so the views stop referencing the
   * listeners that capture the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    IntegralShopSucceedActivity activity = this.activity;
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.relativeTopRedCancel = null;
    activity.tvTopRedTitle = null;
    activity.tvIntegralShopSucceedLookOrder = null;
    activity.tvIntegralShopSucceedGoHome = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    lookOrderView.setOnClickListener(null);
    lookOrderView = null;
    goHomeView.setOnClickListener(null);
    goHomeView = null;
  }
}
