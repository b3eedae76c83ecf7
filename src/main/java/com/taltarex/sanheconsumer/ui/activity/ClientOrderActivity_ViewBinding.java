/*
 * Wires ClientOrderActivity's view fields to the views in a layout and clears those fields again
 * on unbind. A binding is made either from the activity alone, using its window's decor view as
 * the root, or from an explicit root view. The constructor fills every field from the root by id,
 * and unbind nulls them. A binding can be unbound once; after that its target reference is gone.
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

public class ClientOrderActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; set in the constructor and nulled by unbind, which uses its null state to
   * refuse a second unbind.
   */
  private ClientOrderActivity target;

  @UiThread
  public ClientOrderActivity_ViewBinding(ClientOrderActivity target) {
    // Using the decor view as the root lets the id lookups below search the whole window content
    // set by the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClientOrderActivity_ViewBinding(ClientOrderActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the quoted field if the id is absent or the view
    // has the wrong class, so a layout change that drops or retypes one of these views stops at
    // bind time.
    target.relativeTopRedCancel = Utils.findRequiredViewAsType(source, R.id.relative_topRed_cancel, "field 'relativeTopRedCancel'", RelativeLayout.class);
    target.tvTopRedTitle = Utils.findRequiredViewAsType(source, R.id.tv_topRed_title, "field 'tvTopRedTitle'", TextView.class);
    target.tvClientOrderName = Utils.findRequiredViewAsType(source, R.id.tv_clientOrder_name, "field 'tvClientOrderName'", TextView.class);
    target.tvClientOrderPhone = Utils.findRequiredViewAsType(source, R.id.tv_clientOrder_phone, "field 'tvClientOrderPhone'", TextView.class);
    target.tvClientOrderAddress = Utils.findRequiredViewAsType(source, R.id.tv_clientOrder_address, "field 'tvClientOrderAddress'", TextView.class);
    target.recyclerClientOrder = Utils.findRequiredViewAsType(source, R.id.recycler_clientOrder, "field 'recyclerClientOrder'", RecyclerView.class);
    target.srClientOrder = Utils.findRequiredViewAsType(source, R.id.sr_clientOrder, "field 'srClientOrder'", SmartRefreshLayout.class);
    target.relativeNoData = Utils.findRequiredViewAsType(source, R.id.relative_noData, "field 'relativeNoData'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientOrderActivity target = this.target;
    // Clearing this.target before the fields makes a repeated unbind throw instead of silently
    // nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeTopRedCancel = null;
    target.tvTopRedTitle = null;
    target.tvClientOrderName = null;
    target.tvClientOrderPhone = null;
    target.tvClientOrderAddress = null;
    target.recyclerClientOrder = null;
    target.srClientOrder = null;
    target.relativeNoData = null;
  }
}
