/*
 * Wires a RemittanceActivity's views to its fields and sends clicks on three of them to the
 * activity's mClick, then clears both in unbind. The constructor finds each view by id under the
 * given root, assigns it to the activity and, for clickable views, keeps a reference here so
 * unbind can remove the listener. It must run after the layout is set, and unbind may run only
 * once.
 */
package com.taltarex.sanheconsumer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taltarex.sanheconsumer.R;

public class RemittanceActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity; set to null by unbind, which uses that to refuse a second call.
   */
  private RemittanceActivity target;

  /**
   * Kept only for the three clickable views so their listeners can be detached in unbind.
   */
  private View relativeTopRedCancel;

  private View tvRemittanceService;

  private View tvRemittanceLookOrder;

  /**
   * Binds against the window's decor view, so the activity's whole content is searched.
   */
  @UiThread
  public RemittanceActivity_ViewBinding(RemittanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RemittanceActivity_ViewBinding(final RemittanceActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws, with the field and method named in the message; castView then checks
    // the type.
    view = Utils.findRequiredView(source, R.id.relative_topRed_cancel, "field 'relativeTopRedCancel' and method 'mClick'");
    target.relativeTopRedCancel = Utils.castView(view, R.id.relative_topRed_cancel, "field 'relativeTopRedCancel'", RelativeLayout.class);
    relativeTopRedCancel = view;
    // The debouncing listener drops rapid repeat clicks before they reach mClick, which switches
    // on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mClick(p0);
      }
    });
    // The display-only views are looked up and typed in one call and get no listener.
    target.tvTopRedTitle = Utils.findRequiredViewAsType(source, R.id.tv_topRed_title, "field 'tvTopRedTitle'", TextView.class);
    target.tvRemittancePayType = Utils.findRequiredViewAsType(source, R.id.tv_remittance_payType, "field 'tvRemittancePayType'", TextView.class);
    target.tvRemittancePayStatus = Utils.findRequiredViewAsType(source, R.id.tv_remittance_payStatus, "field 'tvRemittancePayStatus'", TextView.class);
    target.tvRemittancePrice = Utils.findRequiredViewAsType(source, R.id.tv_remittance_price, "field 'tvRemittancePrice'", TextView.class);
    target.tvRemittanceOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_remittance_orderNum, "field 'tvRemittanceOrderNum'", TextView.class);
    target.tvRemittanceContent = Utils.findRequiredViewAsType(source, R.id.tv_remittance_content, "field 'tvRemittanceContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_remittance_service, "field 'tvRemittanceService' and method 'mClick'");
    target.tvRemittanceService = Utils.castView(view, R.id.tv_remittance_service, "field 'tvRemittanceService'", TextView.class);
    tvRemittanceService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_remittance_lookOrder, "field 'tvRemittanceLookOrder' and method 'mClick'");
    target.tvRemittanceLookOrder = Utils.castView(view, R.id.tv_remittance_lookOrder, "field 'tvRemittanceLookOrder'", TextView.class);
    tvRemittanceLookOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RemittanceActivity target = this.target;
    // Throws if bindings were already cleared, so unbind is not idempotent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so any later call hits the check above.
    this.target = null;

    target.relativeTopRedCancel = null;
    target.tvTopRedTitle = null;
    target.tvRemittancePayType = null;
    target.tvRemittancePayStatus = null;
    target.tvRemittancePrice = null;
    target.tvRemittanceOrderNum = null;
    target.tvRemittanceContent = null;
    target.tvRemittanceService = null;
    target.tvRemittanceLookOrder = null;

    // Removing listeners frees the anonymous listeners that reference the activity.
    relativeTopRedCancel.setOnClickListener(null);
    relativeTopRedCancel = null;
    tvRemittanceService.setOnClickListener(null);
    tvRemittanceService = null;
    tvRemittanceLookOrder.setOnClickListener(null);
    tvRemittanceLookOrder = null;
  }
}
