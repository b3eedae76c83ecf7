/*
 * Binds WalletDetailsActivity's title bar, recycler, no-data panel and refresh layout to its
 * fields, and attaches no listeners. The activity sets its own cancel click in setupListeners, so
 * this class keeps no view references for unbind. unbind clears the five fields and throws if
 * called again.
 */
package com.taltarex.sanheconsumer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.taltarex.sanheconsumer.R;

public class WalletDetailsActivity_ViewBinding implements Unbinder {
  private WalletDetailsActivity activity;

  @UiThread
  public WalletDetailsActivity_ViewBinding(WalletDetailsActivity activity) {
    // Uses the decor view as the search root, so the layout must already be set.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public WalletDetailsActivity_ViewBinding(WalletDetailsActivity activity, View source) {
    this.activity = activity;

    // Each lookup throws if its id is missing or the view has another type.
    activity.relativeTopRedCancel = Utils.findRequiredViewAsType(source, R.id.relative_topRed_cancel, "field 'relativeTopRedCancel'", RelativeLayout.class);
    activity.tvTopRedTitle = Utils.findRequiredViewAsType(source, R.id.tv_topRed_title, "field 'tvTopRedTitle'", TextView.class);
    activity.recyclerWalletDetails = Utils.findRequiredViewAsType(source, R.id.recycler_walletDetails, "field 'recyclerWalletDetails'", RecyclerView.class);
    activity.relativeNoData = Utils.findRequiredViewAsType(source, R.id.relative_noData, "field 'relativeNoData'", RelativeLayout.class);
    activity.srWalletDetails = Utils.findRequiredViewAsType(source, R.id.sr_walletDetails, "field 'srWalletDetails'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletDetailsActivity activity = this.activity;
    // A second unbind fails instead of clearing fields twice.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.relativeTopRedCancel = null;
    activity.tvTopRedTitle = null;
    activity.recyclerWalletDetails = null;
    activity.relativeNoData = null;
    activity.srWalletDetails = null;
  }
}
