/*
 * Binds ForgetPwdOneActivity's seven view fields and sends clicks on the back area, the get-code
 * button and the next button to mClick. Views that only need a field are looked up and cast in one
 * step, while the three clickable ones are found, cast, kept in private fields and given a
 * DebouncingOnClickListener. unbind nulls every activity field and detaches the three listeners,
 * and it throws if called a second time.
 */
package com.taltarex.sanheconsumer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taltarex.sanheconsumer.R;

public class ForgetPwdOneActivity_ViewBinding implements Unbinder {
  /**
   * Cleared on unbind; a null value marks the binding as already released.
   */
  private ForgetPwdOneActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View viewTopRedCancel;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View viewGetVerifyCode;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View viewNext;

  @UiThread
  public ForgetPwdOneActivity_ViewBinding(ForgetPwdOneActivity target) {
    // With no root given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdOneActivity_ViewBinding(final ForgetPwdOneActivity target, View source) {
    this.target = target;

    View view;
    // Found as a plain View first because the same view serves as both the field value and the
    // click source.
    view = Utils.findRequiredView(source, R.id.relative_topRed_cancel, "field 'relativeTopRedCancel' and method 'mClick'");
    target.relativeTopRedCancel = Utils.castView(view, R.id.relative_topRed_cancel, "field 'relativeTopRedCancel'", RelativeLayout.class);
    viewTopRedCancel = view;
    // Repeat clicks that arrive before the first is handled are dropped, and the rest go to
    // mClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.mClick(clicked);
      }
    });
    // The title and the three input fields have no click handler, so each is only looked up and
    // cast.
    target.tvTopRedTitle = Utils.findRequiredViewAsType(source, R.id.tv_topRed_title, "field 'tvTopRedTitle'", TextView.class);
    target.etForgetPwdOnePhone = Utils.findRequiredViewAsType(source, R.id.et_forgetPwdOne_phone, "field 'etForgetPwdOnePhone'", EditText.class);
    target.etForgetPwdOneVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_forgetPwdOne_verifyCode, "field 'etForgetPwdOneVerifyCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_forgetPwdOne_getVerifyCode, "field 'tvForgetPwdOneGetVerifyCode' and method 'mClick'");
    target.tvForgetPwdOneGetVerifyCode = Utils.castView(view, R.id.tv_forgetPwdOne_getVerifyCode, "field 'tvForgetPwdOneGetVerifyCode'", TextView.class);
    viewGetVerifyCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.mClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forgetPwdOne_next, "field 'tvForgetPwdOneNext' and method 'mClick'");
    target.tvForgetPwdOneNext = Utils.castView(view, R.id.tv_forgetPwdOne_next, "field 'tvForgetPwdOneNext'", TextView.class);
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.mClick(clicked);
      }
    });
    target.etForgetPwdOnePwd = Utils.findRequiredViewAsType(source, R.id.et_forgetPwdOne_pwd, "field 'etForgetPwdOnePwd'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPwdOneActivity target = this.target;
    // Throws on a second unbind, because the listener views would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the binding keeps no reference to the activity after this
    // point.
    this.target = null;

    target.relativeTopRedCancel = null;
    target.tvTopRedTitle = null;
    target.etForgetPwdOnePhone = null;
    target.etForgetPwdOneVerifyCode = null;
    target.tvForgetPwdOneGetVerifyCode = null;
    target.tvForgetPwdOneNext = null;
    target.etForgetPwdOnePwd = null;

    // Detaching the listeners removes their captured reference to the activity.
    viewTopRedCancel.setOnClickListener(null);
    viewTopRedCancel = null;
    viewGetVerifyCode.setOnClickListener(null);
    viewGetVerifyCode = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}
