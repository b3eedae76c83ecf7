/*
 * Wires a RegisterActivity's views to its fields and sends clicks on five of them to the
 * activity's mClick, then undoes both in unbind. The constructor looks up each view by id under
 * the given root, assigns it to the activity's field and, for clickable views, also keeps it in a
 * field here so unbind can detach the listener later. Binding has to happen after the layout is
 * set, and unbind may run only once, because a second call throws.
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

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null means the bindings were already cleared, and
   * unbind checks for that.
   */
  private RegisterActivity target;

  /**
   * These five View fields exist only for the clickable views, so unbind can remove their
   * listeners; views that are merely assigned to the activity need no entry here.
   */
  private View relativeTopRedCancel;

  private View tvRegisterGetVerifyCode;

  private View tvRegisterDeal;

  private View tvRegisterPrivacy;

  private View tvRegisterRegister;

  /**
   * Searches the window's decor view, so the whole activity layout is covered; setContentView must
   * already have run or the required lookups throw.
   */
  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error; castView then checks the type against RelativeLayout.
    view = Utils.findRequiredView(source, R.id.relative_topRed_cancel, "field 'relativeTopRedCancel' and method 'mClick'");
    target.relativeTopRedCancel = Utils.castView(view, R.id.relative_topRed_cancel, "field 'relativeTopRedCancel'", RelativeLayout.class);
    relativeTopRedCancel = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so a double tap does not reach
    // mClick twice; all five click views share the same mClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mClick(p0);
      }
    });
    // Views without click handling are found and cast in one call, and no reference is kept here.
    target.tvTopRedTitle = Utils.findRequiredViewAsType(source, R.id.tv_topRed_title, "field 'tvTopRedTitle'", TextView.class);
    target.etRegisterPhone = Utils.findRequiredViewAsType(source, R.id.et_register_phone, "field 'etRegisterPhone'", EditText.class);
    target.etRegisterPwd = Utils.findRequiredViewAsType(source, R.id.et_register_pwd, "field 'etRegisterPwd'", EditText.class);
    target.etRegisterVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_register_verifyCode, "field 'etRegisterVerifyCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_register_getVerifyCode, "field 'tvRegisterGetVerifyCode' and method 'mClick'");
    target.tvRegisterGetVerifyCode = Utils.castView(view, R.id.tv_register_getVerifyCode, "field 'tvRegisterGetVerifyCode'", TextView.class);
    tvRegisterGetVerifyCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_deal, "field 'tvRegisterDeal' and method 'mClick'");
    target.tvRegisterDeal = Utils.castView(view, R.id.tv_register_deal, "field 'tvRegisterDeal'", TextView.class);
    tvRegisterDeal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_privacy, "field 'tvRegisterPrivacy' and method 'mClick'");
    target.tvRegisterPrivacy = Utils.castView(view, R.id.tv_register_privacy, "field 'tvRegisterPrivacy'", TextView.class);
    tvRegisterPrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_register, "field 'tvRegisterRegister' and method 'mClick'");
    target.tvRegisterRegister = Utils.castView(view, R.id.tv_register_register, "field 'tvRegisterRegister'", TextView.class);
    tvRegisterRegister = view;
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
    RegisterActivity target = this.target;
    // Guards against a second unbind on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail the check above.
    this.target = null;

    // Nulls every field assigned in the constructor so the activity keeps no references to its
    // views.
    target.relativeTopRedCancel = null;
    target.tvTopRedTitle = null;
    target.etRegisterPhone = null;
    target.etRegisterPwd = null;
    target.etRegisterVerifyCode = null;
    target.tvRegisterGetVerifyCode = null;
    target.tvRegisterDeal = null;
    target.tvRegisterPrivacy = null;
    target.tvRegisterRegister = null;

    // Removing listeners drops the anonymous listeners, which reference the activity, from views
    // that may outlive it.
    relativeTopRedCancel.setOnClickListener(null);
    relativeTopRedCancel = null;
    tvRegisterGetVerifyCode.setOnClickListener(null);
    tvRegisterGetVerifyCode = null;
    tvRegisterDeal.setOnClickListener(null);
    tvRegisterDeal = null;
    tvRegisterPrivacy.setOnClickListener(null);
    tvRegisterPrivacy = null;
    tvRegisterRegister.setOnClickListener(null);
    tvRegisterRegister = null;
  }
}
