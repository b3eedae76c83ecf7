/*
 * Binds SelectAddressActivity's title bar, address list and refresh layout from a source view into
 * its fields. It sets no listeners, because the activity registers its own in bindListeners.
 * unbind only clears those four fields and may be called once.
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

public class SelectAddressActivity_ViewBinding implements Unbinder {
  private SelectAddressActivity target;

  @UiThread
  public SelectAddressActivity_ViewBinding(SelectAddressActivity target) {
    // Uses the decor view as the lookup root, so setContentView must run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectAddressActivity_ViewBinding(SelectAddressActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing or the view is not of the
    // given class.
    target.relativeTopRedCancel = Utils.findRequiredViewAsType(source, R.id.relative_topRed_cancel, "field 'relativeTopRedCancel'", RelativeLayout.class);
    target.tvTopRedTitle = Utils.findRequiredViewAsType(source, R.id.tv_topRed_title, "field 'tvTopRedTitle'", TextView.class);
    target.recyclerSelectAddress = Utils.findRequiredViewAsType(source, R.id.recycler_selectAddress, "field 'recyclerSelectAddress'", RecyclerView.class);
    target.srSelectAddress = Utils.findRequiredViewAsType(source, R.id.sr_selectAddress, "field 'srSelectAddress'", SmartRefreshLayout.class);
  }

  /**
   * Nulls target first so a second call throws, then releases the activity's references to its
   * views.
   */
  @Override
  @CallSuper
  public void unbind() {
    SelectAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeTopRedCancel = null;
    target.tvTopRedTitle = null;
    target.recyclerSelectAddress = null;
    target.srSelectAddress = null;
  }
}
