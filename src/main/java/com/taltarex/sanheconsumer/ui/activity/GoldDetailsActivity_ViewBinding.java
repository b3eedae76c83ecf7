/*
 * Binds five views of GoldDetailsActivity by resource id and clears them again on unbind. Views
 * are looked up either under the window's decor view or under a root view the caller passes in.
 * Each binding object can be unbound only once; a second unbind call throws.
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

public class GoldDetailsActivity_ViewBinding implements Unbinder {
  private GoldDetailsActivity activity;

  @UiThread
  public GoldDetailsActivity_ViewBinding(GoldDetailsActivity activity) {
    // Using the decor view means the activity's content must already be set, otherwise the lookups
    // below find nothing.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public GoldDetailsActivity_ViewBinding(GoldDetailsActivity activity, View source) {
    this.activity = activity;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // field text appears in that error message.
    activity.relativeTopRedCancel =
        Utils.findRequiredViewAsType(
            source, R.id.relative_topRed_cancel, "field 'relativeTopRedCancel'",
            RelativeLayout.class);
    activity.tvTopRedTitle =
        Utils.findRequiredViewAsType(
            source, R.id.tv_topRed_title, "field 'tvTopRedTitle'", TextView.class);
    activity.recyclerGoldDetails =
        Utils.findRequiredViewAsType(
            source, R.id.recycler_goldDetails, "field 'recyclerGoldDetails'",
            RecyclerView.class);
    activity.relativeNoData =
        Utils.findRequiredViewAsType(
            source, R.id.relative_noData, "field 'relativeNoData'", RelativeLayout.class);
    activity.srGoldDetails =
        Utils.findRequiredViewAsType(
            source, R.id.sr_goldDetails, "field 'srGoldDetails'",
            SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoldDetailsActivity activity = this.activity;
    // A null activity means unbind already ran, so a repeated call fails loudly instead of passing
    // silently.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The reference is cleared before the fields so that this binding no longer holds the
    // activity.
    this.activity = null;

    activity.relativeTopRedCancel = null;
    activity.tvTopRedTitle = null;
    activity.recyclerGoldDetails = null;
    activity.relativeNoData = null;
    activity.srGoldDetails = null;
  }
}
