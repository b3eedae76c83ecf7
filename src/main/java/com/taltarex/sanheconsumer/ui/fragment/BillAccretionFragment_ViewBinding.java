/*
 * Connects the form fields of BillAccretionFragment to views in a given layout. The constructor
 * finds each required view by id and assigns it to the matching field. For four text views it also
 * installs a debounced click listener that calls mClick with the clicked view, so mClick must tell
 * them apart by id. unbind nulls every bound field, then removes the four listeners through the
 * views saved here; calling it a second time throws IllegalStateException.
 */
package com.taltarex.sanheconsumer.ui.fragment;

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

public class BillAccretionFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the bindings as released.
   */
  private BillAccretionFragment target;

  /**
   * These four saved views match the four listeners installed below. unbind uses them because the
   * fragment's own fields are nulled first.
   */
  private View viewReceiveCity;

  private View viewCommit;

  private View viewChange;

  private View viewSure;

  @UiThread
  public BillAccretionFragment_ViewBinding(final BillAccretionFragment target, View source) {
    this.target = target;

    View view;
    // The input fields get no listener. If the layout lacks any of these ids, the lookup throws
    // and names the missing field.
    target.etBillAccretionUnitName = Utils.findRequiredViewAsType(source, R.id.et_billAccretion_unitName, "field 'etBillAccretionUnitName'", EditText.class);
    target.etBillAccretionDiscernNum = Utils.findRequiredViewAsType(source, R.id.et_billAccretion_discernNum, "field 'etBillAccretionDiscernNum'", EditText.class);
    target.etBillAccretionAddress = Utils.findRequiredViewAsType(source, R.id.et_billAccretion_address, "field 'etBillAccretionAddress'", EditText.class);
    target.etBillAccretionPhone = Utils.findRequiredViewAsType(source, R.id.et_billAccretion_phone, "field 'etBillAccretionPhone'", EditText.class);
    target.etBillAccretionOpenBank = Utils.findRequiredViewAsType(source, R.id.et_billAccretion_openBank, "field 'etBillAccretionOpenBank'", EditText.class);
    target.etBillAccretionBankNum = Utils.findRequiredViewAsType(source, R.id.et_billAccretion_bankNum, "field 'etBillAccretionBankNum'", EditText.class);
    target.etBillAccretionReceiveName = Utils.findRequiredViewAsType(source, R.id.et_billAccretion_receiveName, "field 'etBillAccretionReceiveName'", EditText.class);
    target.etBillAccretionReceivePhone = Utils.findRequiredViewAsType(source, R.id.et_billAccretion_receivePhone, "field 'etBillAccretionReceivePhone'", EditText.class);
    // Unlike the address inputs around it, the receive city is a clickable TextView whose clicks
    // are sent to mClick.
    view = Utils.findRequiredView(source, R.id.tv_billAccretion_receiveCity, "field 'tvBillAccretionReceiveCity' and method 'mClick'");
    target.tvBillAccretionReceiveCity = Utils.castView(view, R.id.tv_billAccretion_receiveCity, "field 'tvBillAccretionReceiveCity'", TextView.class);
    viewReceiveCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mClick(v);
      }
    });
    target.etBillAccretionReceiveAddress = Utils.findRequiredViewAsType(source, R.id.et_billAccretion_receiveAddress, "field 'etBillAccretionReceiveAddress'", EditText.class);
    // The commit, change and sure views all share mClick with the receive city view, so one
    // handler serves all four.
    view = Utils.findRequiredView(source, R.id.tv_billAccretion_commit, "field 'tvBillAccretionCommit' and method 'mClick'");
    target.tvBillAccretionCommit = Utils.castView(view, R.id.tv_billAccretion_commit, "field 'tvBillAccretionCommit'", TextView.class);
    viewCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_billAccretion_change, "field 'tvBillAccretionChange' and method 'mClick'");
    target.tvBillAccretionChange = Utils.castView(view, R.id.tv_billAccretion_change, "field 'tvBillAccretionChange'", TextView.class);
    viewChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_billAccretion_sure, "field 'tvBillAccretionSure' and method 'mClick'");
    target.tvBillAccretionSure = Utils.castView(view, R.id.tv_billAccretion_sure, "field 'tvBillAccretionSure'", TextView.class);
    viewSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mClick(v);
      }
    });
    // The not-pass text and the audit layout are bound for display only and get no click listener.
    target.tvBillAccretionNotPass = Utils.findRequiredViewAsType(source, R.id.tv_billAccretion_notPass, "field 'tvBillAccretionNotPass'", TextView.class);
    target.relativeBillAccretionAudit = Utils.findRequiredViewAsType(source, R.id.relative_billAccretion_audit, "field 'relativeBillAccretionAudit'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillAccretionFragment target = this.target;
    // Stops a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is cleared here, so the fragment holds no view
    // references after unbind.
    target.etBillAccretionUnitName = null;
    target.etBillAccretionDiscernNum = null;
    target.etBillAccretionAddress = null;
    target.etBillAccretionPhone = null;
    target.etBillAccretionOpenBank = null;
    target.etBillAccretionBankNum = null;
    target.etBillAccretionReceiveName = null;
    target.etBillAccretionReceivePhone = null;
    target.tvBillAccretionReceiveCity = null;
    target.etBillAccretionReceiveAddress = null;
    target.tvBillAccretionCommit = null;
    target.tvBillAccretionChange = null;
    target.tvBillAccretionSure = null;
    target.tvBillAccretionNotPass = null;
    target.relativeBillAccretionAudit = null;

    // Removing each listener drops the reference from the view's listener back to the fragment.
    viewReceiveCity.setOnClickListener(null);
    viewReceiveCity = null;
    viewCommit.setOnClickListener(null);
    viewCommit = null;
    viewChange.setOnClickListener(null);
    viewChange = null;
    viewSure.setOnClickListener(null);
    viewSure = null;
  }
}
