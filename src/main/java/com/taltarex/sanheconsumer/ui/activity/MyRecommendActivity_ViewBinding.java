/*
 * Binds the seven view fields of MyRecommendActivity to views found by id and clears them again on
 * unbind. Each lookup goes through Utils.findRequiredViewAsType, which throws an exception naming
 * the field when the view is missing or has another type, so the layout must contain every id. The
 * one-argument constructor searches the window's decor view, so it finds views only after
 * setContentView. unbind nulls target before clearing the fields, so a second call throws.
 */
package com.taltarex.sanheconsumer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.taltarex.sanheconsumer.R;

public class MyRecommendActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as already cleared.
   */
  private MyRecommendActivity target;

  @UiThread
  public MyRecommendActivity_ViewBinding(MyRecommendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyRecommendActivity_ViewBinding(MyRecommendActivity target, View source) {
    this.target = target;

    target.relativeTopRedCancel = Utils.findRequiredViewAsType(source, R.id.relative_topRed_cancel, "field 'relativeTopRedCancel'", RelativeLayout.class);
    target.tvTopRedTitle = Utils.findRequiredViewAsType(source, R.id.tv_topRed_title, "field 'tvTopRedTitle'", TextView.class);
    target.recyclerMyRecommend = Utils.findRequiredViewAsType(source, R.id.recycler_myRecommend, "field 'recyclerMyRecommend'", RecyclerView.class);
    target.relativeNoData = Utils.findRequiredViewAsType(source, R.id.relative_noData, "field 'relativeNoData'", RelativeLayout.class);
    target.srMyRecommend = Utils.findRequiredViewAsType(source, R.id.sr_myRecommend, "field 'srMyRecommend'", SmartRefreshLayout.class);
    target.etMyRecommendInput = Utils.findRequiredViewAsType(source, R.id.et_myRecommend_input, "field 'etMyRecommendInput'", EditText.class);
    target.tvMyRecommendSearch = Utils.findRequiredViewAsType(source, R.id.tv_myRecommend_search, "field 'tvMyRecommendSearch'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyRecommendActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeTopRedCancel = null;
    target.tvTopRedTitle = null;
    target.recyclerMyRecommend = null;
    target.relativeNoData = null;
    target.srMyRecommend = null;
    target.etMyRecommendInput = null;
    target.tvMyRecommendSearch = null;
  }
}
