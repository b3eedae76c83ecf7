/*
 * Implements ButterKnife's Unbinder for AfterSaleResultActivity: the constructor finds each view
 * by id under a root view and stores it in the activity's matching field, and unbind later sets
 * those same fields back to null. Since no click handlers are attached here, only the activity's
 * fields and the stored target need clearing. Construction must come first, and unbind can succeed
 * just once per instance.
 */
package com.taltarex.sanheconsumer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taltarex.sanheconsumer.R;

public class AfterSaleResultActivity_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind knows which activity to clear; setting it to null marks this binding as
   * already released.
   */
  private AfterSaleResultActivity target;

  @UiThread
  public AfterSaleResultActivity_ViewBinding(AfterSaleResultActivity target) {
    // Uses the window's decor view as the search root, which covers the whole layout set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AfterSaleResultActivity_ViewBinding(AfterSaleResultActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view is of another type, and its
    // quoted text names the field in that error message.
    target.relativeTopRedCancel = Utils.findRequiredViewAsType(source, R.id.relative_topRed_cancel, "field 'relativeTopRedCancel'", RelativeLayout.class);
    target.tvTopRedTitle = Utils.findRequiredViewAsType(source, R.id.tv_topRed_title, "field 'tvTopRedTitle'", TextView.class);
    target.ivAfterSaleResultIco = Utils.findRequiredViewAsType(source, R.id.iv_afterSaleResult_ico, "field 'ivAfterSaleResultIco'", ImageView.class);
    target.tvAfterSaleResultShopName = Utils.findRequiredViewAsType(source, R.id.tv_afterSaleResult_shopName, "field 'tvAfterSaleResultShopName'", TextView.class);
    target.tvAfterSaleResultPrice = Utils.findRequiredViewAsType(source, R.id.tv_afterSaleResult_price, "field 'tvAfterSaleResultPrice'", TextView.class);
    target.tvAfterSaleResultCount = Utils.findRequiredViewAsType(source, R.id.tv_afterSaleResult_count, "field 'tvAfterSaleResultCount'", TextView.class);
    target.tvAfterSaleResultWaterNum = Utils.findRequiredViewAsType(source, R.id.tv_afterSaleResult_waterNum, "field 'tvAfterSaleResultWaterNum'", TextView.class);
    target.tvAfterSaleResultTime = Utils.findRequiredViewAsType(source, R.id.tv_afterSaleResult_time, "field 'tvAfterSaleResultTime'", TextView.class);
    target.tvAfterSaleResultServiceType = Utils.findRequiredViewAsType(source, R.id.tv_afterSaleResult_serviceType, "field 'tvAfterSaleResultServiceType'", TextView.class);
    target.tvAfterSaleResultOrderType = Utils.findRequiredViewAsType(source, R.id.tv_afterSaleResult_orderType, "field 'tvAfterSaleResultOrderType'", TextView.class);
    target.tvAfterSaleResultExplain = Utils.findRequiredViewAsType(source, R.id.tv_afterSaleResult_explain, "field 'tvAfterSaleResultExplain'", TextView.class);
    target.tvAfterSaleResultCause = Utils.findRequiredViewAsType(source, R.id.tv_afterSaleResult_cause, "field 'tvAfterSaleResultCause'", TextView.class);
    target.tvAfterSaleResultRefundPrice = Utils.findRequiredViewAsType(source, R.id.tv_afterSaleResult_refundPrice, "field 'tvAfterSaleResultRefundPrice'", TextView.class);
    target.tvAfterSaleResultContactName = Utils.findRequiredViewAsType(source, R.id.tv_afterSaleResult_contactName, "field 'tvAfterSaleResultContactName'", TextView.class);
    target.tvAfterSaleResultPhone = Utils.findRequiredViewAsType(source, R.id.tv_afterSaleResult_phone, "field 'tvAfterSaleResultPhone'", TextView.class);
    target.tvAfterSaleResultAddress = Utils.findRequiredViewAsType(source, R.id.tv_afterSaleResult_address, "field 'tvAfterSaleResultAddress'", TextView.class);
    target.tvAfterSaleResultStatus = Utils.findRequiredViewAsType(source, R.id.tv_afterSaleResult_status, "field 'tvAfterSaleResultStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local first lets the field be cleared before the views are, so a second call is
    // rejected by the throw rather than running again.
    AfterSaleResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references lets the views be released along with the window even while the
    // activity object is still held.
    target.relativeTopRedCancel = null;
    target.tvTopRedTitle = null;
    target.ivAfterSaleResultIco = null;
    target.tvAfterSaleResultShopName = null;
    target.tvAfterSaleResultPrice = null;
    target.tvAfterSaleResultCount = null;
    target.tvAfterSaleResultWaterNum = null;
    target.tvAfterSaleResultTime = null;
    target.tvAfterSaleResultServiceType = null;
    target.tvAfterSaleResultOrderType = null;
    target.tvAfterSaleResultExplain = null;
    target.tvAfterSaleResultCause = null;
    target.tvAfterSaleResultRefundPrice = null;
    target.tvAfterSaleResultContactName = null;
    target.tvAfterSaleResultPhone = null;
    target.tvAfterSaleResultAddress = null;
    target.tvAfterSaleResultStatus = null;
  }
}
