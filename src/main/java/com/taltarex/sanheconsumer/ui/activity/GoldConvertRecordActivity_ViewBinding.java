/*
 * ButterKnife view binding for GoldConvertRecordActivity. It looks up five views by id under a
 * root view, casts them and assigns them to the activity's fields; no click listeners are
 * attached. unbind nulls those fields and may run only once.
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

public class GoldConvertRecordActivity_ViewBinding implements Unbinder {
  /**
   * This holds the bound activity. It is null after unbind, which marks the binding as released.
   */
  private GoldConvertRecordActivity target;

  @UiThread
  public GoldConvertRecordActivity_ViewBinding(GoldConvertRecordActivity target) {
    // Lookups start from the window's decor view when no root is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoldConvertRecordActivity_ViewBinding(GoldConvertRecordActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has a different type; the string names
    // the field for the failure message.
    target.relativeTopRedCancel = Utils.findRequiredViewAsType(source, R.id.relative_topRed_cancel, "field 'relativeTopRedCancel'", RelativeLayout.class);
    target.tvTopRedTitle = Utils.findRequiredViewAsType(source, R.id.tv_topRed_title, "field 'tvTopRedTitle'", TextView.class);
    target.recyclerGoldConvertRecord = Utils.findRequiredViewAsType(source, R.id.recycler_goldConvertRecord, "field 'recyclerGoldConvertRecord'", RecyclerView.class);
    target.relativeNoData = Utils.findRequiredViewAsType(source, R.id.relative_noData, "field 'relativeNoData'", RelativeLayout.class);
    target.srGoldConvertRecord = Utils.findRequiredViewAsType(source, R.id.sr_goldConvertRecord, "field 'srGoldConvertRecord'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoldConvertRecordActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.relativeTopRedCancel = null;
    target.tvTopRedTitle = null;
    target.recyclerGoldConvertRecord = null;
    target.relativeNoData = null;
    target.srGoldConvertRecord = null;
  }
}
