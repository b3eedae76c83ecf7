/*
 * Binds the fragment's five input fields and two text buttons from an inflated layout, and sends
 * clicks on both buttons to target.mClick through debouncing listeners. The constructor fills the
 * fragment's fields and attaches the listeners; unbind() clears those fields and detaches the
 * listeners. unbind() may run once per binding, since a second call throws.
 */
package com.taltarex.sanheconsumer.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taltarex.sanheconsumer.R;

public class AddBankCardDebitFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind() sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private AddBankCardDebitFragment target;

  /**
   * Kept only so that unbind() can remove the click listener from this view after the fragment's
   * own field has been cleared.
   */
  private View viewGetVerifyCode;

  private View viewAdd;

  @UiThread
  public AddBankCardDebitFragment_ViewBinding(final AddBankCardDebitFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type. The quoted text names the field in that error message.
    target.etAddBankCardDebitCardNum = Utils.findRequiredViewAsType(source, R.id.et_addBankCardDebit_cardNum, "field 'etAddBankCardDebitCardNum'", EditText.class);
    target.etAddBankCardDebitName = Utils.findRequiredViewAsType(source, R.id.et_addBankCardDebit_name, "field 'etAddBankCardDebitName'", EditText.class);
    target.etAddBankCardDebitIdentityNum = Utils.findRequiredViewAsType(source, R.id.et_addBankCardDebit_identityNum, "field 'etAddBankCardDebitIdentityNum'", EditText.class);
    target.etAddBankCardDebitPhone = Utils.findRequiredViewAsType(source, R.id.et_addBankCardDebit_phone, "field 'etAddBankCardDebitPhone'", EditText.class);
    target.etAddBankCardDebitVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_addBankCardDebit_verifyCode, "field 'etAddBankCardDebitVerifyCode'", EditText.class);
    // The view is fetched and cast in two steps because the same view both fills a field and
    // receives a click listener. The message therefore names both uses.
    view = Utils.findRequiredView(source, R.id.tv_addBankCardDebit_getVerifyCode, "field 'tvAddBankCardDebitGetVerifyCode' and method 'mClick'");
    target.tvAddBankCardDebitGetVerifyCode = Utils.castView(view, R.id.tv_addBankCardDebit_getVerifyCode, "field 'tvAddBankCardDebitGetVerifyCode'", TextView.class);
    viewGetVerifyCode = view;
    // DebouncingOnClickListener drops a repeated click that arrives before the previous one has
    // been handled. Both buttons call the same mClick with the clicked view, so mClick has to tell
    // them apart from that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_addBankCardDebit_add, "field 'tvAddBankCardDebitAdd' and method 'mClick'");
    target.tvAddBankCardDebitAdd = Utils.castView(view, R.id.tv_addBankCardDebit_add, "field 'tvAddBankCardDebitAdd'", TextView.class);
    viewAdd = view;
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
    // The target is read into a local and the field is nulled before any other work, so a second
    // unbind() call fails at the check instead of clearing twice.
    AddBankCardDebitFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAddBankCardDebitCardNum = null;
    target.etAddBankCardDebitName = null;
    target.etAddBankCardDebitIdentityNum = null;
    target.etAddBankCardDebitPhone = null;
    target.etAddBankCardDebitVerifyCode = null;
    target.tvAddBankCardDebitGetVerifyCode = null;
    target.tvAddBankCardDebitAdd = null;

    // Removing the listeners releases the anonymous callbacks that hold the fragment. Those
    // callbacks would otherwise stay reachable through the views.
    viewGetVerifyCode.setOnClickListener(null);
    viewGetVerifyCode = null;
    viewAdd.setOnClickListener(null);
    viewAdd = null;
  }
}
