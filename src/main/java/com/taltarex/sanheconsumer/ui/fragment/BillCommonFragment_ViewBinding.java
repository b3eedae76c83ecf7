/*
 * Binds BillCommonFragment's annotated fields to views in an inflated layout and wires five of
 * those views to the fragment's mClick. ButterKnife.bind in the fragment creates this class. The
 * constructor looks up each id in the source view, checks its type and stores it on the target,
 * and for clickable views it keeps its own reference so unbind can detach the listener. unbind
 * nulls the target's fields and listeners, and it can succeed only once per instance.
 */
package com.taltarex.sanheconsumer.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taltarex.sanheconsumer.R;

public class BillCommonFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first in unbind; null here marks the bindings as cleared.
   */
  private BillCommonFragment target;

  /**
   * These five references exist so unbind can still remove the click listeners after the target's
   * fields are nulled.
   */
  private View viewTvBillCommonPerson;

  private View viewTvBillCommonUnit;

  private View viewTvBillCommonSure;

  private View viewLinearBillCommonNoBill;

  private View viewLinearBillCommonDetails;

  @UiThread
  public BillCommonFragment_ViewBinding(final BillCommonFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and castView throws if the
    // view is not a TextView, so the layout and the field types must agree.
    view = Utils.findRequiredView(source, R.id.tv_billCommon_person, "field 'tvBillCommonPerson' and method 'mClick'");
    target.tvBillCommonPerson = Utils.castView(view, R.id.tv_billCommon_person, "field 'tvBillCommonPerson'", TextView.class);
    viewTvBillCommonPerson = view;
    // Every clickable view forwards to the same mClick, which switches on the view id; the
    // debouncing base class filters rapid repeat clicks before forwarding.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.mClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_billCommon_unit, "field 'tvBillCommonUnit' and method 'mClick'");
    target.tvBillCommonUnit = Utils.castView(view, R.id.tv_billCommon_unit, "field 'tvBillCommonUnit'", TextView.class);
    viewTvBillCommonUnit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.mClick(clicked);
      }
    });
    // These views take no clicks, so they are looked up and cast in one call and need no stored
    // reference.
    target.etBillCommonUnitName = Utils.findRequiredViewAsType(source, R.id.et_billCommonUnit_name, "field 'etBillCommonUnitName'", EditText.class);
    target.etBillCommonUnitNum = Utils.findRequiredViewAsType(source, R.id.et_billCommonUnit_num, "field 'etBillCommonUnitNum'", EditText.class);
    target.linearBillCommonUnit = Utils.findRequiredViewAsType(source, R.id.linear_billCommon_unit, "field 'linearBillCommonUnit'", LinearLayout.class);
    target.ivBillCommonNoBill = Utils.findRequiredViewAsType(source, R.id.iv_billCommon_noBill, "field 'ivBillCommonNoBill'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.linear_billCommon_noBill, "field 'linearBillCommonNoBill' and method 'mClick'");
    target.linearBillCommonNoBill = Utils.castView(view, R.id.linear_billCommon_noBill, "field 'linearBillCommonNoBill'", LinearLayout.class);
    viewLinearBillCommonNoBill = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.mClick(clicked);
      }
    });
    target.ivBillCommonDetails = Utils.findRequiredViewAsType(source, R.id.iv_billCommon_details, "field 'ivBillCommonDetails'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.linear_billCommon_details, "field 'linearBillCommonDetails' and method 'mClick'");
    target.linearBillCommonDetails = Utils.castView(view, R.id.linear_billCommon_details, "field 'linearBillCommonDetails'", LinearLayout.class);
    viewLinearBillCommonDetails = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.mClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_billCommon_sure, "field 'tvBillCommonSure' and method 'mClick'");
    target.tvBillCommonSure = Utils.castView(view, R.id.tv_billCommon_sure, "field 'tvBillCommonSure'", TextView.class);
    viewTvBillCommonSure = view;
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
    BillCommonFragment target = this.target;
    // A second unbind call fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are nulled, any later access from the fragment, such as a late callback,
    // sees null.
    target.tvBillCommonPerson = null;
    target.tvBillCommonUnit = null;
    target.etBillCommonUnitName = null;
    target.etBillCommonUnitNum = null;
    target.linearBillCommonUnit = null;
    target.ivBillCommonNoBill = null;
    target.linearBillCommonNoBill = null;
    target.ivBillCommonDetails = null;
    target.linearBillCommonDetails = null;
    target.tvBillCommonSure = null;

    // Removing the listeners stops the views from holding callbacks that reference the fragment.
    viewTvBillCommonPerson.setOnClickListener(null);
    viewTvBillCommonPerson = null;
    viewTvBillCommonUnit.setOnClickListener(null);
    viewTvBillCommonUnit = null;
    viewLinearBillCommonNoBill.setOnClickListener(null);
    viewLinearBillCommonNoBill = null;
    viewLinearBillCommonDetails.setOnClickListener(null);
    viewLinearBillCommonDetails = null;
    viewTvBillCommonSure.setOnClickListener(null);
    viewTvBillCommonSure = null;
  }
}
