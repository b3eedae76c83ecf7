/*
 * Fills the ten view fields of a SecKillActivity from a root view and clears them again in unbind.
 * It attaches no listeners, because the activity sets its own click and refresh handlers in code,
 * so unbind only has to null the fields.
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

import cn.iwgang.countdownview.CountdownView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.taltarex.sanheconsumer.R;

public class SecKillActivity_ViewBinding implements Unbinder {
  private SecKillActivity target;

  @UiThread
  public SecKillActivity_ViewBinding(SecKillActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecKillActivity_ViewBinding(SecKillActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or if the view is not of the given class, and the
    // quoted field name appears in the message.
    target.relativeTopRedCancel = Utils.findRequiredViewAsType(source, R.id.relative_topRed_cancel, "field 'relativeTopRedCancel'", RelativeLayout.class);
    target.tvTopRedTitle = Utils.findRequiredViewAsType(source, R.id.tv_topRed_title, "field 'tvTopRedTitle'", TextView.class);
    target.recyclerSecKillTitle = Utils.findRequiredViewAsType(source, R.id.recycler_secKillTitle, "field 'recyclerSecKillTitle'", RecyclerView.class);
    target.relativeSecKillNoKill = Utils.findRequiredViewAsType(source, R.id.relative_secKill_noKill, "field 'relativeSecKillNoKill'", RelativeLayout.class);
    target.srSecKill = Utils.findRequiredViewAsType(source, R.id.sr_secKill, "field 'srSecKill'", SmartRefreshLayout.class);
    target.tvSecKillTitle = Utils.findRequiredViewAsType(source, R.id.tv_secKill_title, "field 'tvSecKillTitle'", TextView.class);
    target.tvSecKillStatus = Utils.findRequiredViewAsType(source, R.id.tv_secKill_status, "field 'tvSecKillStatus'", TextView.class);
    target.cvSecKill = Utils.findRequiredViewAsType(source, R.id.cv_secKill, "field 'cvSecKill'", CountdownView.class);
    target.recyclerSecKillList = Utils.findRequiredViewAsType(source, R.id.recycler_secKillList, "field 'recyclerSecKillList'", RecyclerView.class);
    target.relativeNoData = Utils.findRequiredViewAsType(source, R.id.relative_noData, "field 'relativeNoData'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecKillActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected even while the activity object itself is
    // still referenced.
    target.relativeTopRedCancel = null;
    target.tvTopRedTitle = null;
    target.recyclerSecKillTitle = null;
    target.relativeSecKillNoKill = null;
    target.srSecKill = null;
    target.tvSecKillTitle = null;
    target.tvSecKillStatus = null;
    target.cvSecKill = null;
    target.recyclerSecKillList = null;
    target.relativeNoData = null;
  }
}
