/*
 * Connects `MyOrderFragment` to its layout by finding three required views into the fragment's
 * fields when constructed and nulling them in `unbind`. No click listeners are attached here; the
 * row buttons are handled by the adapter.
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

public class MyOrderFragment_ViewBinding implements Unbinder {
  /**
   * Null after `unbind`, which marks the bindings as cleared.
   */
  private MyOrderFragment target;

  @UiThread
  public MyOrderFragment_ViewBinding(MyOrderFragment target, View source) {
    this.target = target;

    target.recyclerMyOrder = Utils.findRequiredViewAsType(source, R.id.recycler_myOrder, "field 'recyclerMyOrder'", RecyclerView.class);
    target.relativeNoData = Utils.findRequiredViewAsType(source, R.id.relative_noData, "field 'relativeNoData'", RelativeLayout.class);
    target.srMyOrder = Utils.findRequiredViewAsType(source, R.id.sr_myOrder, "field 'srMyOrder'", SmartRefreshLayout.class);
  }

  /**
   * Throws if called twice, because `target` is cleared on the first call before the fields are
   * nulled.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerMyOrder = null;
    target.relativeNoData = null;
    target.srMyOrder = null;
  }
}
