/*
 * Wires LoginActivity's eight annotated fields to views under the source view. It routes clicks on
 * six of them to the activity's single mClick. Plain fields are found and cast in one step.
 * Clickable views are found as raw Views, cast for the field, and kept here so their listeners can
 * be removed later. unbind clears every field, drops the target and detaches all six listeners,
 * and it may run only once.
 */
package com.taltarex.sanheconsumer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taltarex.sanheconsumer.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind runs, which is how a repeated unbind is detected.
   */
  private LoginActivity target;

  /**
   * Only the six clickable views are kept; the two EditTexts have no listener to detach, so they
   * are not stored.
   */
  private View tvLoginForgetPwdView;
  private View tvLoginSubmitView;
  private View tvLoginRegisterView;
  private View tvLoginUserDealView;
  private View tvLoginPrivacyDealView;
  private View ivLoginAgreeView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Finds and casts in one call; used for views that need no click handling.
    target.etLoginPhone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'etLoginPhone'", EditText.class);
    target.etLoginPwd = Utils.findRequiredViewAsType(source, R.id.et_login_pwd, "field 'etLoginPwd'", EditText.class);
    // Clickable views are fetched as plain Views first, so the same reference can be cast for the
    // field, stored, and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_login_forgetPwd, "field 'tvLoginForgetPwd' and method 'mClick'");
    target.tvLoginForgetPwd = Utils.castView(view, R.id.tv_login_forgetPwd, "field 'tvLoginForgetPwd'", TextView.class);
    tvLoginForgetPwdView = view;
    // The debouncing listener drops rapid repeat clicks, so mClick is not entered twice for one
    // quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_submit, "field 'tvLoginSubmit' and method 'mClick'");
    target.tvLoginSubmit = Utils.castView(view, R.id.tv_login_submit, "field 'tvLoginSubmit'", TextView.class);
    tvLoginSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_register, "field 'tvLoginRegister' and method 'mClick'");
    target.tvLoginRegister = Utils.castView(view, R.id.tv_login_register, "field 'tvLoginRegister'", TextView.class);
    tvLoginRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_userDeal, "field 'tvLoginUserDeal' and method 'mClick'");
    target.tvLoginUserDeal = Utils.castView(view, R.id.tv_login_userDeal, "field 'tvLoginUserDeal'", TextView.class);
    tvLoginUserDealView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_privacyDeal, "field 'tvLoginPrivacyDeal' and method 'mClick'");
    target.tvLoginPrivacyDeal = Utils.castView(view, R.id.tv_login_privacyDeal, "field 'tvLoginPrivacyDeal'", TextView.class);
    tvLoginPrivacyDealView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_agree, "field 'ivLoginAgree' and method 'mClick'");
    target.ivLoginAgree = Utils.castView(view, R.id.iv_login_agree, "field 'ivLoginAgree'", ImageView.class);
    ivLoginAgreeView = view;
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
    LoginActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the views from the activity after unbind.
    target.etLoginPhone = null;
    target.etLoginPwd = null;
    target.tvLoginForgetPwd = null;
    target.tvLoginSubmit = null;
    target.tvLoginRegister = null;
    target.tvLoginUserDeal = null;
    target.tvLoginPrivacyDeal = null;
    target.ivLoginAgree = null;

    // Each listener is removed before its reference is dropped, breaking the link from view to
    // listener to activity.
    tvLoginForgetPwdView.setOnClickListener(null);
    tvLoginForgetPwdView = null;
    tvLoginSubmitView.setOnClickListener(null);
    tvLoginSubmitView = null;
    tvLoginRegisterView.setOnClickListener(null);
    tvLoginRegisterView = null;
    tvLoginUserDealView.setOnClickListener(null);
    tvLoginUserDealView = null;
    tvLoginPrivacyDealView.setOnClickListener(null);
    tvLoginPrivacyDealView = null;
    ivLoginAgreeView.setOnClickListener(null);
    ivLoginAgreeView = null;
  }
}
