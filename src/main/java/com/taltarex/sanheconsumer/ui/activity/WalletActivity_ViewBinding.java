/*
 * Binds WalletActivity's title bar, balance texts and navigation rows to its fields, and routes
 * clicks on four views to mClick. Each clickable view is found, optionally cast into an activity
 * field, kept in a private field, and given a debouncing listener that calls mClick. unbind uses
 * those four kept views to remove their listeners after clearing the activity's six fields. A
 * second unbind throws because the activity reference is null by then.
 */
package com.taltarex.sanheconsumer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taltarex.sanheconsumer.R;

public class WalletActivity_ViewBinding implements Unbinder {
  private WalletActivity activity;

  /**
   * This field and the next three hold the clickable views so unbind can detach their listeners;
   * the integral row has no activity field, so this reference is the only handle to it.
   */
  private View topRedCancelView;

  private View walletDetailsView;

  private View walletInvoiceView;

  private View integralDetailsView;

  @UiThread
  public WalletActivity_ViewBinding(WalletActivity activity) {
    // Looks up views under the decor view, so the layout must already be set.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public WalletActivity_ViewBinding(final WalletActivity activity, View source) {
    this.activity = activity;

    View view;
    // Each required lookup throws if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.relative_topRed_cancel, "field 'relativeTopRedCancel' and method 'mClick'");
    activity.relativeTopRedCancel = Utils.castView(view, R.id.relative_topRed_cancel, "field 'relativeTopRedCancel'", RelativeLayout.class);
    topRedCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.mClick(clickedView);
      }
    });
    activity.tvTopRedTitle = Utils.findRequiredViewAsType(source, R.id.tv_topRed_title, "field 'tvTopRedTitle'", TextView.class);
    activity.tvWalletBalance = Utils.findRequiredViewAsType(source, R.id.tv_wallet_balance, "field 'tvWalletBalance'", TextView.class);
    activity.tvWalletFrostBalance = Utils.findRequiredViewAsType(source, R.id.tv_wallet_frostBalance, "field 'tvWalletFrostBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_wallet_details, "field 'linearWalletDetails' and method 'mClick'");
    activity.linearWalletDetails = Utils.castView(view, R.id.linear_wallet_details, "field 'linearWalletDetails'", LinearLayout.class);
    walletDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.mClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_wallet_invoice, "field 'linearWalletInvoice' and method 'mClick'");
    activity.linearWalletInvoice = Utils.castView(view, R.id.linear_wallet_invoice, "field 'linearWalletInvoice'", LinearLayout.class);
    walletInvoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.mClick(clickedView);
      }
    });
    // Bound only for its click: there is no matching activity field, so no cast happens here.
    view = Utils.findRequiredView(source, R.id.linear_wallet_integralDetails, "method 'mClick'");
    integralDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.mClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletActivity activity = this.activity;
    // A second call throws instead of reaching the views that were already nulled.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.relativeTopRedCancel = null;
    activity.tvTopRedTitle = null;
    activity.tvWalletBalance = null;
    activity.tvWalletFrostBalance = null;
    activity.linearWalletDetails = null;
    activity.linearWalletInvoice = null;

    // Removes all four listeners so the views no longer reference the activity through their
    // callbacks.
    topRedCancelView.setOnClickListener(null);
    topRedCancelView = null;
    walletDetailsView.setOnClickListener(null);
    walletDetailsView = null;
    walletInvoiceView.setOnClickListener(null);
    walletInvoiceView = null;
    integralDetailsView.setOnClickListener(null);
    integralDetailsView = null;
  }
}
