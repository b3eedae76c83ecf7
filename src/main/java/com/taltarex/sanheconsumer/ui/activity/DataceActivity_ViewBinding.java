/*
 * Connects DataceActivity to its layout: the constructor finds each bound view by id, stores it in
 * the activity's field, and for the four clickable views installs a debouncing listener that
 * forwards to mClick. unbind undoes this by nulling the activity fields and removing the
 * listeners, and it may succeed only once per instance.
 */
package com.taltarex.sanheconsumer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taltarex.sanheconsumer.R;

/**
 * Holds the activity until unbind, so that a second unbind can be detected.
 */
public class DataceActivity_ViewBinding implements Unbinder {
  private DataceActivity target;

  /**
   * The four clickable views are kept here only so unbind can remove their listeners after the
   * activity fields are nulled.
   */
  private View viewTopRedCancel;

  private View viewAddBankCard;

  private View viewGetVerifyCode;

  private View viewGoPay;

  /**
   * Uses the window's decor view as the search root, so every bound id must exist somewhere in the
   * activity's content.
   */
  @UiThread
  public DataceActivity_ViewBinding(DataceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DataceActivity_ViewBinding(final DataceActivity target, View source) {
    this.target = target;

    View view;
    // For clickable views the lookup and the cast are separate steps because the same view object
    // is also kept for listener removal; the description text names the field and method in the
    // error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.relative_topRed_cancel, "field 'relativeTopRedCancel' and method 'mClick'");
    target.relativeTopRedCancel = Utils.castView(view, R.id.relative_topRed_cancel, "field 'relativeTopRedCancel'", RelativeLayout.class);
    viewTopRedCancel = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before it re-enables itself, so
    // a quick double tap reaches mClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mClick(p0);
      }
    });
    target.tvTopRedTitle = Utils.findRequiredViewAsType(source, R.id.tv_topRed_title, "field 'tvTopRedTitle'", TextView.class);
    target.tvDetacePayType = Utils.findRequiredViewAsType(source, R.id.tv_detace_payType, "field 'tvDetacePayType'", TextView.class);
    target.tvDetacePayStatus = Utils.findRequiredViewAsType(source, R.id.tv_detace_payStatus, "field 'tvDetacePayStatus'", TextView.class);
    target.tvDetacePrice = Utils.findRequiredViewAsType(source, R.id.tv_detace_price, "field 'tvDetacePrice'", TextView.class);
    target.tvDetaceOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_detace_orderNum, "field 'tvDetaceOrderNum'", TextView.class);
    target.recyclerDataceBankCard = Utils.findRequiredViewAsType(source, R.id.recycler_datace_bankCard, "field 'recyclerDataceBankCard'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_detace_addBankCard, "field 'tvDetaceAddBankCard' and method 'mClick'");
    target.tvDetaceAddBankCard = Utils.castView(view, R.id.tv_detace_addBankCard, "field 'tvDetaceAddBankCard'", TextView.class);
    viewAddBankCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mClick(p0);
      }
    });
    target.etDataceInputCode = Utils.findRequiredViewAsType(source, R.id.et_datace_inputCode, "field 'etDataceInputCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_datace_getVerifyCode, "field 'tvDataceGetVerifyCode' and method 'mClick'");
    target.tvDataceGetVerifyCode = Utils.castView(view, R.id.tv_datace_getVerifyCode, "field 'tvDataceGetVerifyCode'", TextView.class);
    viewGetVerifyCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_datace_goPay, "field 'tvDataceGoPay' and method 'mClick'");
    target.tvDataceGoPay = Utils.castView(view, R.id.tv_datace_goPay, "field 'tvDataceGoPay'", TextView.class);
    viewGoPay = view;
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
    DataceActivity target = this.target;
    // target is nulled by the first call, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeTopRedCancel = null;
    target.tvTopRedTitle = null;
    target.tvDetacePayType = null;
    target.tvDetacePayStatus = null;
    target.tvDetacePrice = null;
    target.tvDetaceOrderNum = null;
    target.recyclerDataceBankCard = null;
    target.tvDetaceAddBankCard = null;
    target.etDataceInputCode = null;
    target.tvDataceGetVerifyCode = null;
    target.tvDataceGoPay = null;

    // Listeners are detached so the views no longer call back into the activity after unbinding.
    viewTopRedCancel.setOnClickListener(null);
    viewTopRedCancel = null;
    viewAddBankCard.setOnClickListener(null);
    viewAddBankCard = null;
    viewGetVerifyCode.setOnClickListener(null);
    viewGetVerifyCode = null;
    viewGoPay.setOnClickListener(null);
    viewGoPay = null;
  }
}
