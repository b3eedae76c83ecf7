/*
 * Attaches the five annotated view fields of MyCollectActivity to views in its layout and releases
 * them in unbind. The one-argument constructor uses the activity window's decor view as the search
 * root; the two-argument form takes any root view.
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

public class MyCollectActivity_ViewBinding implements Unbinder {
  private MyCollectActivity target;

  @UiThread
  public MyCollectActivity_ViewBinding(MyCollectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCollectActivity_ViewBinding(MyCollectActivity target, View source) {
    this.target = target;

    // Each view is looked up by id and checked against the expected class; the quoted description
    // names the field in the error raised when that check fails.
    target.relativeTopRedCancel = Utils.findRequiredViewAsType(source, R.id.relative_topRed_cancel, "field 'relativeTopRedCancel'", RelativeLayout.class);
    target.tvTopRedTitle = Utils.findRequiredViewAsType(source, R.id.tv_topRed_title, "field 'tvTopRedTitle'", TextView.class);
    target.recyclerMyCollect = Utils.findRequiredViewAsType(source, R.id.recycler_myCollect, "field 'recyclerMyCollect'", RecyclerView.class);
    target.relativeNoData = Utils.findRequiredViewAsType(source, R.id.relative_noData, "field 'relativeNoData'", RelativeLayout.class);
    target.srMyCollect = Utils.findRequiredViewAsType(source, R.id.sr_myCollect, "field 'srMyCollect'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectActivity target = this.target;
    // Guards against a repeated unbind: the first call sets target to null, so a second call
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeTopRedCancel = null;
    target.tvTopRedTitle = null;
    target.recyclerMyCollect = null;
    target.relativeNoData = null;
    target.srMyCollect = null;
  }
}
