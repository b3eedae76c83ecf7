/*
 * Connects RecommendOrderActivity's view fields to the views in its layout and disconnects them
 * again. The one-argument constructor uses the activity window's decor view as the search root and
 * delegates to the two-argument one. That constructor finds each view by id, checks its type and
 * stores it in the matching activity field. unbind nulls those fields and clears the stored
 * target, so a second call throws.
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

public class RecommendOrderActivity_ViewBinding implements Unbinder {
  private RecommendOrderActivity target;

  @UiThread
  public RecommendOrderActivity_ViewBinding(RecommendOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommendOrderActivity_ViewBinding(RecommendOrderActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent from source or the view has another type, naming
    // the field in the message.
    target.relativeTopRedCancel = Utils.findRequiredViewAsType(source, R.id.relative_topRed_cancel, "field 'relativeTopRedCancel'", RelativeLayout.class);
    target.tvTopRedTitle = Utils.findRequiredViewAsType(source, R.id.tv_topRed_title, "field 'tvTopRedTitle'", TextView.class);
    target.recyclerRecommendOrder = Utils.findRequiredViewAsType(source, R.id.recycler_recommendOrder, "field 'recyclerRecommendOrder'", RecyclerView.class);
    target.relativeNoData = Utils.findRequiredViewAsType(source, R.id.relative_noData, "field 'relativeNoData'", RelativeLayout.class);
    target.srRecommendOrder = Utils.findRequiredViewAsType(source, R.id.sr_recommendOrder, "field 'srRecommendOrder'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendOrderActivity target = this.target;
    // Because target is cleared on the first call, unbind works once only.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeTopRedCancel = null;
    target.tvTopRedTitle = null;
    target.recyclerRecommendOrder = null;
    target.relativeNoData = null;
    target.srRecommendOrder = null;
  }
}
