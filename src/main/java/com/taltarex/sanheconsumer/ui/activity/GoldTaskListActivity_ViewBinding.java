/*
 * Binds six required views of GoldTaskListActivity, finding each by id under the root view,
 * checking its type and storing it in the matching field. unbind() later nulls all six. Only
 * fields are bound here, with no listeners, so the activity attaches its own clicks and refresh
 * callbacks after binding. The binding keeps the activity until unbind and refuses a second
 * unbind.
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

public class GoldTaskListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); null marks a binding that is already cleared.
   */
  private GoldTaskListActivity target;

  @UiThread
  public GoldTaskListActivity_ViewBinding(GoldTaskListActivity target) {
    // Searches from the window's decor view, so the layout must be set first; a missing or
    // mistyped view fails at bind time.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoldTaskListActivity_ViewBinding(GoldTaskListActivity target, View source) {
    this.target = target;

    target.relativeTopRedCancel = Utils.findRequiredViewAsType(source, R.id.relative_topRed_cancel, "field 'relativeTopRedCancel'", RelativeLayout.class);
    target.tvTopRedTitle = Utils.findRequiredViewAsType(source, R.id.tv_topRed_title, "field 'tvTopRedTitle'", TextView.class);
    target.recyclerGoldTaskList = Utils.findRequiredViewAsType(source, R.id.recycler_goldTaskList, "field 'recyclerGoldTaskList'", RecyclerView.class);
    // The refresh layout must be a SmartRefreshLayout, since the activity registers its paging
    // callbacks on it.
    target.srGoldTaskList = Utils.findRequiredViewAsType(source, R.id.sr_goldTaskList, "field 'srGoldTaskList'", SmartRefreshLayout.class);
    target.tvGoldTaskListTime = Utils.findRequiredViewAsType(source, R.id.tv_goldTaskList_time, "field 'tvGoldTaskListTime'", TextView.class);
    target.relativeNoData = Utils.findRequiredViewAsType(source, R.id.relative_noData, "field 'relativeNoData'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoldTaskListActivity target = this.target;
    // A second unbind throws IllegalStateException instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeTopRedCancel = null;
    target.tvTopRedTitle = null;
    target.recyclerGoldTaskList = null;
    target.srGoldTaskList = null;
    target.tvGoldTaskListTime = null;
    target.relativeNoData = null;
  }
}
