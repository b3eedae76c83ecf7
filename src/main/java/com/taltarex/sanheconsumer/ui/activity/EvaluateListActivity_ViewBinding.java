/*
 * Looks up the five views EvaluateListActivity binds, by id under the window's decor view, and
 * assigns them to its fields. No click handlers are installed here; the activity sets its own
 * listeners in code. unbind nulls the fields and throws if called a second time.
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

public class EvaluateListActivity_ViewBinding implements Unbinder {
  private EvaluateListActivity target;

  @UiThread
  public EvaluateListActivity_ViewBinding(EvaluateListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluateListActivity_ViewBinding(EvaluateListActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing or the view has a
    // different type.
    target.relativeTopRedCancel = Utils.findRequiredViewAsType(source, R.id.relative_topRed_cancel, "field 'relativeTopRedCancel'", RelativeLayout.class);
    target.tvTopRedTitle = Utils.findRequiredViewAsType(source, R.id.tv_topRed_title, "field 'tvTopRedTitle'", TextView.class);
    target.recyclerEvaluateList = Utils.findRequiredViewAsType(source, R.id.recycler_evaluateList, "field 'recyclerEvaluateList'", RecyclerView.class);
    target.relativeNoData = Utils.findRequiredViewAsType(source, R.id.relative_noData, "field 'relativeNoData'", RelativeLayout.class);
    target.srEvaluateList = Utils.findRequiredViewAsType(source, R.id.sr_evaluateList, "field 'srEvaluateList'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateListActivity target = this.target;
    // target is nulled on the first call, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeTopRedCancel = null;
    target.tvTopRedTitle = null;
    target.recyclerEvaluateList = null;
    target.relativeNoData = null;
    target.srEvaluateList = null;
  }
}
