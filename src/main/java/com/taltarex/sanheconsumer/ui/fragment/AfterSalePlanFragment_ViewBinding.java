/*
 * Fills the progress fragment's recycler view, no-data layout and refresh layout from an inflated
 * view, and clears them on unbind(). unbind() may run only once per binding.
 */
package com.taltarex.sanheconsumer.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.taltarex.sanheconsumer.R;

public class AfterSalePlanFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind(), and that null marks the binding as cleared.
   */
  private AfterSalePlanFragment target;

  @UiThread
  public AfterSalePlanFragment_ViewBinding(AfterSalePlanFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type. The quoted text names
    // the field in that error.
    target.recyclerAfterSalePlan = Utils.findRequiredViewAsType(source, R.id.recycler_afterSalePlan, "field 'recyclerAfterSalePlan'", RecyclerView.class);
    target.relativeNoData = Utils.findRequiredViewAsType(source, R.id.relative_noData, "field 'relativeNoData'", RelativeLayout.class);
    target.srAfterSalePlan = Utils.findRequiredViewAsType(source, R.id.sr_afterSalePlan, "field 'srAfterSalePlan'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is nulled before its fields are cleared, so a repeated call fails at the check.
    AfterSalePlanFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerAfterSalePlan = null;
    target.relativeNoData = null;
    // After this, the fragment's request callbacks find srAfterSalePlan null and stop before
    // touching views.
    target.srAfterSalePlan = null;
  }
}
