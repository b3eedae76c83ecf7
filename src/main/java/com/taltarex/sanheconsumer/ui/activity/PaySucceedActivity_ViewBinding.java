/*
 * Connects PaySucceedActivity's bound fields to their views and routes its four clickable views to
 * mClick. The constructor looks up each view by id under the source view and casts it to the
 * field's declared type. For the clickable ones, it also keeps the view in a field and attaches a
 * listener that forwards to mClick. unbind reverses this once: it nulls the activity's fields,
 * removes the four listeners and drops its own references.
 */
package com.taltarex.sanheconsumer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taltarex.sanheconsumer.R;

public class PaySucceedActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. Once it is null, unbind treats the binding as
   * already cleared.
   */
  private PaySucceedActivity target;

  /**
   * These four views are kept only so unbind can detach their click listeners later.
   */
  private View cancelView;
  private View lottoView;
  private View lookOrderView;
  private View goBuyView;

  /**
   * The root used here is the window's decor view, so this must run after the activity has set its
   * content view.
   */
  @UiThread
  public PaySucceedActivity_ViewBinding(PaySucceedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaySucceedActivity_ViewBinding(final PaySucceedActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing. The description names both the field and the
    // method, so that error points at the annotation that needed the view.
    view = Utils.findRequiredView(source, R.id.relative_topRed_cancel, "field 'relativeTopRedCancel' and method 'mClick'");
    target.relativeTopRedCancel = Utils.castView(view, R.id.relative_topRed_cancel, "field 'relativeTopRedCancel'", RelativeLayout.class);
    cancelView = view;
    // ButterKnife's debouncing listener ignores a click that arrives while an earlier click is
    // still pending re-enable on the main thread, so a quick double tap reaches mClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mClick(p0);
      }
    });
    // Views without a click handler are found and cast in one call, and no reference to them is
    // kept beyond the activity's field.
    target.tvTopRedTitle = Utils.findRequiredViewAsType(source, R.id.tv_topRed_title, "field 'tvTopRedTitle'", TextView.class);
    target.tvPaySucceedLotto = Utils.findRequiredViewAsType(source, R.id.tv_paySucceed_lotto, "field 'tvPaySucceedLotto'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_paySucceed_lotto, "field 'linearPaySucceedLotto' and method 'mClick'");
    target.linearPaySucceedLotto = Utils.castView(view, R.id.linear_paySucceed_lotto, "field 'linearPaySucceedLotto'", LinearLayout.class);
    lottoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mClick(p0);
      }
    });
    target.tvPaySucceedOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_paySucceed_orderNum, "field 'tvPaySucceedOrderNum'", TextView.class);
    target.tvPaySucceedOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_paySucceed_orderPrice, "field 'tvPaySucceedOrderPrice'", TextView.class);
    target.tvPaySucceedBalance = Utils.findRequiredViewAsType(source, R.id.tv_paySucceed_balance, "field 'tvPaySucceedBalance'", TextView.class);
    target.tvPaySucceedIntegral = Utils.findRequiredViewAsType(source, R.id.tv_paySucceed_integral, "field 'tvPaySucceedIntegral'", TextView.class);
    target.tvPaySucceedCoupon = Utils.findRequiredViewAsType(source, R.id.tv_paySucceed_coupon, "field 'tvPaySucceedCoupon'", TextView.class);
    target.tvPaySucceedDiscount = Utils.findRequiredViewAsType(source, R.id.tv_paySucceed_discount, "field 'tvPaySucceedDiscount'", TextView.class);
    target.tvPaySucceedTruePrice = Utils.findRequiredViewAsType(source, R.id.tv_paySucceed_truePrice, "field 'tvPaySucceedTruePrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_paySucceed_lookOrder, "field 'tvPaySucceedLookOrder' and method 'mClick'");
    target.tvPaySucceedLookOrder = Utils.castView(view, R.id.tv_paySucceed_lookOrder, "field 'tvPaySucceedLookOrder'", TextView.class);
    lookOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_paySucceed_goBuy, "field 'tvPaySucceedGoBuy' and method 'mClick'");
    target.tvPaySucceedGoBuy = Utils.castView(view, R.id.tv_paySucceed_goBuy, "field 'tvPaySucceedGoBuy'", TextView.class);
    goBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mClick(p0);
      }
    });
  }

  /**
   * A second call throws, because target was nulled by the first call.
   */
  @Override
  @CallSuper
  public void unbind() {
    PaySucceedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding.
    target.relativeTopRedCancel = null;
    target.tvTopRedTitle = null;
    target.tvPaySucceedLotto = null;
    target.linearPaySucceedLotto = null;
    target.tvPaySucceedOrderNum = null;
    target.tvPaySucceedOrderPrice = null;
    target.tvPaySucceedBalance = null;
    target.tvPaySucceedIntegral = null;
    target.tvPaySucceedCoupon = null;
    target.tvPaySucceedDiscount = null;
    target.tvPaySucceedTruePrice = null;
    target.tvPaySucceedLookOrder = null;
    target.tvPaySucceedGoBuy = null;

    // The listeners are removed before the references are dropped, so the views no longer call
    // back into the activity.
    cancelView.setOnClickListener(null);
    cancelView = null;
    lottoView.setOnClickListener(null);
    lottoView = null;
    lookOrderView.setOnClickListener(null);
    lookOrderView = null;
    goBuyView.setOnClickListener(null);
    goBuyView = null;
  }
}
