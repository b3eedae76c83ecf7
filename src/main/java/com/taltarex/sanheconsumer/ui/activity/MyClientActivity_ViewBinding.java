/*
 * Attaches the five annotated view fields of MyClientActivity to views in its layout, and clears
 * them again in unbind. The one-argument constructor searches under the activity window's decor
 * view, and unbind nulls every field so the activity no longer holds those views.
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

public class MyClientActivity_ViewBinding implements Unbinder {
  private MyClientActivity target;

  @UiThread
  public MyClientActivity_ViewBinding(MyClientActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyClientActivity_ViewBinding(MyClientActivity target, View source) {
    this.target = target;

    // Each lookup is by id and expected class; the quoted field description is what the error
    // names if the view is missing or of another type.
    target.relativeTopRedCancel = Utils.findRequiredViewAsType(source, R.id.relative_topRed_cancel, "field 'relativeTopRedCancel'", RelativeLayout.class);
    target.tvTopRedTitle = Utils.findRequiredViewAsType(source, R.id.tv_topRed_title, "field 'tvTopRedTitle'", TextView.class);
    target.recyclerMyClient = Utils.findRequiredViewAsType(source, R.id.recycler_myClient, "field 'recyclerMyClient'", RecyclerView.class);
    target.relativeNoData = Utils.findRequiredViewAsType(source, R.id.relative_noData, "field 'relativeNoData'", RelativeLayout.class);
    target.srMyClient = Utils.findRequiredViewAsType(source, R.id.sr_myClient, "field 'srMyClient'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyClientActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeTopRedCancel = null;
    target.tvTopRedTitle = null;
    target.recyclerMyClient = null;
    target.relativeNoData = null;
    target.srMyClient = null;
  }
}
