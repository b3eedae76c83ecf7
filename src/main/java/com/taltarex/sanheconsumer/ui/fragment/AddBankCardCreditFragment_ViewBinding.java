/*
 * Wires the credit-card fragment to its inflated layout. The constructor finds nine views by id,
 * stores them in the fragment's fields and sends clicks on both buttons to mClick, and unbind
 * undoes all of it. The target field also marks whether the binding is still live, so unbind may
 * run only once.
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

public class AddBankCardCreditFragment_ViewBinding implements Unbinder {
  private AddBankCardCreditFragment target;

  /**
   * The two clickable views are kept here so unbind can clear their listeners after the fragment's
   * fields are set to null.
   */
  private View viewGetVerifyCode;

  private View viewAdd;

  @UiThread
  public AddBankCardCreditFragment_ViewBinding(final AddBankCardCreditFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws rather than returning null when the id is missing or the view
    // has the wrong type. The layout ids and the field types must therefore stay in step.
    target.etAddBankCardCreditCardNum = Utils.findRequiredViewAsType(source, R.id.et_addBankCardCredit_cardNum, "field 'etAddBankCardCreditCardNum'", EditText.class);
    target.etAddBankCardCreditName = Utils.findRequiredViewAsType(source, R.id.et_addBankCardCredit_name, "field 'etAddBankCardCreditName'", EditText.class);
    target.etAddBankCardCreditIdentityNum = Utils.findRequiredViewAsType(source, R.id.et_addBankCardCredit_identityNum, "field 'etAddBankCardCreditIdentityNum'", EditText.class);
    target.etAddBankCardCreditValid = Utils.findRequiredViewAsType(source, R.id.et_addBankCardCredit_valid, "field 'etAddBankCardCreditValid'", EditText.class);
    target.etAddBankCardCreditCvv2 = Utils.findRequiredViewAsType(source, R.id.et_addBankCardCredit_cvv2, "field 'etAddBankCardCreditCvv2'", EditText.class);
    target.etAddBankCardCreditPhone = Utils.findRequiredViewAsType(source, R.id.et_addBankCardCredit_phone, "field 'etAddBankCardCreditPhone'", EditText.class);
    target.etAddBankCardCreditVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_addBankCardCredit_verifyCode, "field 'etAddBankCardCreditVerifyCode'", EditText.class);
    // The button is first found as a plain View, so the same reference can be cast into the field
    // and also be given the listener.
    view = Utils.findRequiredView(source, R.id.tv_addBankCardCredit_getVerifyCode, "field 'tvAddBankCardCreditGetVerifyCode' and method 'mClick'");
    target.tvAddBankCardCreditGetVerifyCode = Utils.castView(view, R.id.tv_addBankCardCredit_getVerifyCode, "field 'tvAddBankCardCreditGetVerifyCode'", TextView.class);
    viewGetVerifyCode = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable step has run on the
    // main thread. A fast double tap therefore reaches mClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.mClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_addBankCardCredit_add, "field 'tvAddBankCardCreditAdd' and method 'mClick'");
    target.tvAddBankCardCreditAdd = Utils.castView(view, R.id.tv_addBankCardCredit_add, "field 'tvAddBankCardCreditAdd'", TextView.class);
    viewAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.mClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local and the field is set to null before anything else. A second
    // unbind then throws IllegalStateException instead of clearing the views twice.
    AddBankCardCreditFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAddBankCardCreditCardNum = null;
    target.etAddBankCardCreditName = null;
    target.etAddBankCardCreditIdentityNum = null;
    target.etAddBankCardCreditValid = null;
    target.etAddBankCardCreditCvv2 = null;
    target.etAddBankCardCreditPhone = null;
    target.etAddBankCardCreditVerifyCode = null;
    target.tvAddBankCardCreditGetVerifyCode = null;
    target.tvAddBankCardCreditAdd = null;

    // Removing the listeners means the views no longer reach the fragment through mClick.
    viewGetVerifyCode.setOnClickListener(null);
    viewGetVerifyCode = null;
    viewAdd.setOnClickListener(null);
    viewAdd = null;
  }
}
