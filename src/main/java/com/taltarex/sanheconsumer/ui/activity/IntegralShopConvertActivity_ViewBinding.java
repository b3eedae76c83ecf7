/*
 * Binds the views of IntegralShopConvertActivity's layout into the activity's fields and sends
 * clicks on five of them to the activity's mClick. The constructor finds each view by id under a
 * root view, casts it to the field's declared type and assigns it. For a clickable view it also
 * keeps the view in a private field so that unbind can detach the listener later. unbind nulls the
 * activity's view fields along with this object's own references, and it may run only once after
 * binding.
 */
package com.taltarex.sanheconsumer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taltarex.sanheconsumer.R;

/*积分商城确认兑换*/

public class IntegralShopConvertActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. The constructor sets it and unbind clears it, and unbind uses its
   * null state to detect a second call.
   */
  private IntegralShopConvertActivity target;

  /**
   * This and the other View fields below are kept only so unbind can remove each view's click
   * listener; nothing else reads them.
   */
  private View cancelView;

  private View addressView;

  private View addAddressView;

  private View selectBillView;

  private View convertView;

  /**
   * Looks up views in the activity's whole window, so setContentView must already have run, or
   * every required lookup fails.
   */
  @UiThread
  public IntegralShopConvertActivity_ViewBinding(IntegralShopConvertActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners below can capture it and call its mClick.
   */
  @UiThread
  public IntegralShopConvertActivity_ViewBinding(final IntegralShopConvertActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view: the view is fetched once, cast into the activity's field,
    // then stored here for unbind.
    View view;
    // findRequiredView throws IllegalStateException with this description if the id is absent.
    // Binding then stops here and leaves every later field unset.
    view = Utils.findRequiredView(source, R.id.relative_topRed_cancel, "field 'relativeTopRedCancel' and method 'mClick'");
    // castView throws if the found view is not a RelativeLayout, naming the field in the message.
    target.relativeTopRedCancel = Utils.castView(view, R.id.relative_topRed_cancel, "field 'relativeTopRedCancel'", RelativeLayout.class);
    cancelView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not reach
    // mClick twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five clickable views share mClick, so it must tell them apart by v's id.
        target.mClick(v);
      }
    });
    // Display-only fields use findRequiredViewAsType, which finds and casts in one step and
    // attaches no listener, so unbind only has to null them.
    target.tvTopRedTitle = Utils.findRequiredViewAsType(source, R.id.tv_topRed_title, "field 'tvTopRedTitle'", TextView.class);
    target.tvIntegralShopConvertAddressName = Utils.findRequiredViewAsType(source, R.id.tv_integralShopConvert_addressName, "field 'tvIntegralShopConvertAddressName'", TextView.class);
    target.tvIntegralShopConvertAddressPhone = Utils.findRequiredViewAsType(source, R.id.tv_integralShopConvert_addressPhone, "field 'tvIntegralShopConvertAddressPhone'", TextView.class);
    target.tvIntegralShopConvertAddressDetails = Utils.findRequiredViewAsType(source, R.id.tv_integralShopConvert_addressDetails, "field 'tvIntegralShopConvertAddressDetails'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_integralShopConvert_address, "field 'linearIntegralShopConvertAddress' and method 'mClick'");
    target.linearIntegralShopConvertAddress = Utils.castView(view, R.id.linear_integralShopConvert_address, "field 'linearIntegralShopConvertAddress'", LinearLayout.class);
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_integralShopConvert_addAddress, "field 'linearIntegralShopConvertAddAddress' and method 'mClick'");
    // castView checks against RelativeLayout here, so the layout element with this id must be a
    // RelativeLayout or a subclass, whatever its id says.
    target.linearIntegralShopConvertAddAddress = Utils.castView(view, R.id.linear_integralShopConvert_addAddress, "field 'linearIntegralShopConvertAddAddress'", RelativeLayout.class);
    addAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mClick(v);
      }
    });
    target.tvIntegralShopConvertFirm = Utils.findRequiredViewAsType(source, R.id.tv_integralShopConvert_firm, "field 'tvIntegralShopConvertFirm'", TextView.class);
    target.ivIntegralShopConvertShopIco = Utils.findRequiredViewAsType(source, R.id.iv_integralShopConvert_shopIco, "field 'ivIntegralShopConvertShopIco'", ImageView.class);
    target.tvIntegralShopConvertShopName = Utils.findRequiredViewAsType(source, R.id.tv_integralShopConvert_shopName, "field 'tvIntegralShopConvertShopName'", TextView.class);
    target.tvIntegralShopConvertShopPriceOnly = Utils.findRequiredViewAsType(source, R.id.tv_integralShopConvert_shopPriceOnly, "field 'tvIntegralShopConvertShopPriceOnly'", TextView.class);
    target.tvIntegralShopConvertShopCountTop = Utils.findRequiredViewAsType(source, R.id.tv_integralShopConvert_shopCountTop, "field 'tvIntegralShopConvertShopCountTop'", TextView.class);
    target.tvIntegralShopConvertExpress = Utils.findRequiredViewAsType(source, R.id.tv_integralShopConvert_express, "field 'tvIntegralShopConvertExpress'", TextView.class);
    target.tvIntegralShopConvertExpressPrice = Utils.findRequiredViewAsType(source, R.id.tv_integralShopConvert_expressPrice, "field 'tvIntegralShopConvertExpressPrice'", TextView.class);
    target.etIntegralShopConvertRemark = Utils.findRequiredViewAsType(source, R.id.et_integralShopConvert_remark, "field 'etIntegralShopConvertRemark'", EditText.class);
    target.tvIntegralShopConvertShopCount = Utils.findRequiredViewAsType(source, R.id.tv_integralShopConvert_shopCount, "field 'tvIntegralShopConvertShopCount'", TextView.class);
    target.tvIntegralShopConvertShopPriceAll = Utils.findRequiredViewAsType(source, R.id.tv_integralShopConvert_shopPriceAll, "field 'tvIntegralShopConvertShopPriceAll'", TextView.class);
    target.tvIntegralShopConvertBillTitle = Utils.findRequiredViewAsType(source, R.id.tv_integralShopConvert_billTitle, "field 'tvIntegralShopConvertBillTitle'", TextView.class);
    target.tvIntegralShopConvertBillContent = Utils.findRequiredViewAsType(source, R.id.tv_integralShopConvert_billContent, "field 'tvIntegralShopConvertBillContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_integralShopConvert_selectBill, "field 'linearIntegralShopConvertSelectBill' and method 'mClick'");
    target.linearIntegralShopConvertSelectBill = Utils.castView(view, R.id.linear_integralShopConvert_selectBill, "field 'linearIntegralShopConvertSelectBill'", LinearLayout.class);
    selectBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mClick(v);
      }
    });
    target.tvIntegralShopConvertAllIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integralShopConvert_allIntegral, "field 'tvIntegralShopConvertAllIntegral'", TextView.class);
    target.tvIntegralShopConvertTrueIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integralShopConvert_trueIntegral, "field 'tvIntegralShopConvertTrueIntegral'", TextView.class);
    target.nsIntegralShopConvert = Utils.findRequiredViewAsType(source, R.id.ns_integralShopConvert, "field 'nsIntegralShopConvert'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_integralShopConvert_convert, "field 'tvIntegralShopConvertConvert' and method 'mClick'");
    target.tvIntegralShopConvertConvert = Utils.castView(view, R.id.tv_integralShopConvert_convert, "field 'tvIntegralShopConvertConvert'", TextView.class);
    convertView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mClick(v);
      }
    });
    // This is bound after all five listeners are attached, so if this id is missing the exception
    // comes only after those listeners are already in place.
    target.linearIntegralShopConvertBill = Utils.findRequiredViewAsType(source, R.id.linear_integralShopConvert_bill, "field 'linearIntegralShopConvertBill'", LinearLayout.class);
  }

  /**
   * Nulls every view field on the activity first, then detaches each stored view's listener and
   * drops the view.
   */
  @Override
  @CallSuper
  public void unbind() {
    IntegralShopConvertActivity target = this.target;
    // target doubles as the bound flag: it is non-null only between construction and the first
    // unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared up front, so a repeat call fails the check above instead of nulling fields again.
    this.target = null;

    target.relativeTopRedCancel = null;
    target.tvTopRedTitle = null;
    target.tvIntegralShopConvertAddressName = null;
    target.tvIntegralShopConvertAddressPhone = null;
    target.tvIntegralShopConvertAddressDetails = null;
    target.linearIntegralShopConvertAddress = null;
    target.linearIntegralShopConvertAddAddress = null;
    target.tvIntegralShopConvertFirm = null;
    target.ivIntegralShopConvertShopIco = null;
    target.tvIntegralShopConvertShopName = null;
    target.tvIntegralShopConvertShopPriceOnly = null;
    target.tvIntegralShopConvertShopCountTop = null;
    target.tvIntegralShopConvertExpress = null;
    target.tvIntegralShopConvertExpressPrice = null;
    target.etIntegralShopConvertRemark = null;
    target.tvIntegralShopConvertShopCount = null;
    target.tvIntegralShopConvertShopPriceAll = null;
    target.tvIntegralShopConvertBillTitle = null;
    target.tvIntegralShopConvertBillContent = null;
    target.linearIntegralShopConvertSelectBill = null;
    target.tvIntegralShopConvertAllIntegral = null;
    target.tvIntegralShopConvertTrueIntegral = null;
    target.nsIntegralShopConvert = null;
    target.tvIntegralShopConvertConvert = null;
    target.linearIntegralShopConvertBill = null;

    // The anonymous listeners capture the activity, so removing them stops the views from keeping
    // the activity reachable after unbinding.
    cancelView.setOnClickListener(null);
    cancelView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    addAddressView.setOnClickListener(null);
    addAddressView = null;
    selectBillView.setOnClickListener(null);
    selectBillView = null;
    convertView.setOnClickListener(null);
    convertView = null;
  }
}
