/*
 * ButterKnife view binding for ForgetPwdTwoActivity. The constructor looks up each view by id
 * under a root view, casts it and stores it in the activity's field. The four clickable views get
 * debouncing listeners that forward to the activity's mClick. unbind reverses this by nulling the
 * fields and detaching those listeners, and it may run only once per binding.
 */
package com.taltarex.sanheconsumer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taltarex.sanheconsumer.R;

public class ForgetPwdTwoActivity_ViewBinding implements Unbinder {
  /**
   * This holds the bound activity. It is null after unbind, which is how a second unbind call is
   * detected.
   */
  private ForgetPwdTwoActivity target;

  /**
   * These four fields keep the clickable views so unbind can remove their listeners even after the
   * activity's own fields are cleared.
   */
  private View viewTopRedCancel;

  private View viewForgetPwdTwoPwd1;

  private View viewForgetPwdTwoPwd2;

  private View viewForgetPwdTwoSure;

  @UiThread
  public ForgetPwdTwoActivity_ViewBinding(ForgetPwdTwoActivity target) {
    // With no explicit root, lookups start from the window's decor view, which contains the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdTwoActivity_ViewBinding(final ForgetPwdTwoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout. The description string names
    // the field and the method so the failure message identifies which binding broke.
    view = Utils.findRequiredView(source, R.id.relative_topRed_cancel, "field 'relativeTopRedCancel' and method 'mClick'");
    target.relativeTopRedCancel = Utils.castView(view, R.id.relative_topRed_cancel, "field 'relativeTopRedCancel'", RelativeLayout.class);
    viewTopRedCancel = view;
    // The debouncing listener filters out rapid repeat clicks before forwarding the tap to mClick,
    // so one tap triggers one action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mClick(v);
      }
    });
    // Views without click handling are found and cast in a single call.
    target.tvTopRedTitle = Utils.findRequiredViewAsType(source, R.id.tv_topRed_title, "field 'tvTopRedTitle'", TextView.class);
    target.etForgetPwdTwoPwd1 = Utils.findRequiredViewAsType(source, R.id.et_forgetPwdTwo_pwd1, "field 'etForgetPwdTwoPwd1'", EditText.class);
    target.ivForgetPwdTwoPwd1 = Utils.findRequiredViewAsType(source, R.id.iv_forgetPwdTwo_pwd1, "field 'ivForgetPwdTwoPwd1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.relative_forgetPwdTwo_pwd1, "field 'relativeForgetPwdTwoPwd1' and method 'mClick'");
    target.relativeForgetPwdTwoPwd1 = Utils.castView(view, R.id.relative_forgetPwdTwo_pwd1, "field 'relativeForgetPwdTwoPwd1'", RelativeLayout.class);
    viewForgetPwdTwoPwd1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mClick(v);
      }
    });
    target.etForgetPwdTwoPwd2 = Utils.findRequiredViewAsType(source, R.id.et_forgetPwdTwo_pwd2, "field 'etForgetPwdTwoPwd2'", EditText.class);
    target.ivForgetPwdTwoPwd2 = Utils.findRequiredViewAsType(source, R.id.iv_forgetPwdTwo_pwd2, "field 'ivForgetPwdTwoPwd2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.relative_forgetPwdTwo_pwd2, "field 'relativeForgetPwdTwoPwd2' and method 'mClick'");
    target.relativeForgetPwdTwoPwd2 = Utils.castView(view, R.id.relative_forgetPwdTwo_pwd2, "field 'relativeForgetPwdTwoPwd2'", RelativeLayout.class);
    viewForgetPwdTwoPwd2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forgetPwdTwo_sure, "field 'tvForgetPwdTwoSure' and method 'mClick'");
    target.tvForgetPwdTwoSure = Utils.castView(view, R.id.tv_forgetPwdTwo_sure, "field 'tvForgetPwdTwoSure'", TextView.class);
    viewForgetPwdTwoSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPwdTwoActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so the binding is marked as released
    // first.
    this.target = null;

    target.relativeTopRedCancel = null;
    target.tvTopRedTitle = null;
    target.etForgetPwdTwoPwd1 = null;
    target.ivForgetPwdTwoPwd1 = null;
    target.relativeForgetPwdTwoPwd1 = null;
    target.etForgetPwdTwoPwd2 = null;
    target.ivForgetPwdTwoPwd2 = null;
    target.relativeForgetPwdTwoPwd2 = null;
    target.tvForgetPwdTwoSure = null;

    // Detaching the listeners drops their references to the activity; each stored view is then
    // released.
    viewTopRedCancel.setOnClickListener(null);
    viewTopRedCancel = null;
    viewForgetPwdTwoPwd1.setOnClickListener(null);
    viewForgetPwdTwoPwd1 = null;
    viewForgetPwdTwoPwd2.setOnClickListener(null);
    viewForgetPwdTwoPwd2 = null;
    viewForgetPwdTwoSure.setOnClickListener(null);
    viewForgetPwdTwoSure = null;
  }
}
