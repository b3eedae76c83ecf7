/*
 * Connects MeCentreActivity's annotated fields and its click method to views under a root view.
 * The constructor looks up each required id, checks and casts the view to the field's type, and
 * stores it on the target. For the ten clickable views it also installs a
 * DebouncingOnClickListener that forwards to target.mClick, and keeps each of those views in its
 * own view field. unbind clears every target field and removes every listener; calling it a second
 * time throws because target is already null.
 */
package com.taltarex.sanheconsumer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taltarex.sanheconsumer.R;

public class MeCentreActivity_ViewBinding implements Unbinder {
  /**
   * This is the activity being bound; unbind sets it to null, which marks the bindings as cleared.
   */
  private MeCentreActivity target;

  /**
   * Each view… field keeps one clickable view so that unbind can remove its listener. Pairs come
   * from the constructor assignments, e.g. view2131231039 holds iv_meCentre_ico and view2131231417
   * holds relative_meCentre_cancel.
   */
  private View view2131231417;

  private View view2131231161;

  private View view2131231162;

  private View view2131231163;

  private View view2131231164;

  private View view2131231165;

  private View view2131231166;

  private View view2131231167;

  private View view2131231929;

  private View view2131231039;

  /**
   * Binds against the window's decor view, so the lookups cover the whole activity content. It
   * must run after setContentView, or the ids will not be found.
   */
  @UiThread
  public MeCentreActivity_ViewBinding(MeCentreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeCentreActivity_ViewBinding(final MeCentreActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with a message built from the given description when the id is
    // absent. The text names both the field and mClick, because this view serves both.
    view = Utils.findRequiredView(source, R.id.iv_meCentre_ico, "field 'ivMeCentreIco' and method 'mClick'");
    // castView checks that the found view is an ImageView before assigning it, so a layout type
    // mismatch fails here rather than at first use.
    target.ivMeCentreIco = Utils.castView(view, R.id.iv_meCentre_ico, "field 'ivMeCentreIco'", ImageView.class);
    view2131231039 = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // re-enabled on the main thread. A fast double tap therefore calls mClick once, instead of
    // opening two screens or two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed through unchanged, so mClick can switch on its id.
        target.mClick(v);
      }
    });
    // Display-only views are looked up and cast in one call and get no listener, so they need no
    // view… field.
    target.tvMeCentreName = Utils.findRequiredViewAsType(source, R.id.tv_meCentre_name, "field 'tvMeCentreName'", TextView.class);
    target.tvMeCentrePhone = Utils.findRequiredViewAsType(source, R.id.tv_meCentre_phone, "field 'tvMeCentrePhone'", TextView.class);
    target.linearMeCentreTop = Utils.findRequiredViewAsType(source, R.id.linear_meCentre_top, "field 'linearMeCentreTop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.relative_meCentre_cancel, "field 'relativeMeCentreCancel' and method 'mClick'");
    target.relativeMeCentreCancel = Utils.castView(view, R.id.relative_meCentre_cancel, "field 'relativeMeCentreCancel'", RelativeLayout.class);
    view2131231417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mClick(v);
      }
    });
    target.tvMeCentreFirmName = Utils.findRequiredViewAsType(source, R.id.tv_meCentre_firmName, "field 'tvMeCentreFirmName'", TextView.class);
    target.tvMeCentreAddress = Utils.findRequiredViewAsType(source, R.id.tv_meCentre_address, "field 'tvMeCentreAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_meCentre_receiving, "field 'linearMeCentreReceiving' and method 'mClick'");
    // The address row is stored in view2131231167 and shares the forwarding listener pattern used
    // by the icon.
    target.linearMeCentreReceiving = Utils.castView(view, R.id.linear_meCentre_receiving, "field 'linearMeCentreReceiving'", LinearLayout.class);
    view2131231167 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mClick(v);
      }
    });
    // The status label is display-only; loadNameApproveStatus fills its text.
    target.tvMeCentreApproveStatus = Utils.findRequiredViewAsType(source, R.id.tv_meCentre_approveStatus, "field 'tvMeCentreApproveStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_meCentre_nameApprove, "field 'linearMeCentreNameApprove' and method 'mClick'");
    target.linearMeCentreNameApprove = Utils.castView(view, R.id.linear_meCentre_nameApprove, "field 'linearMeCentreNameApprove'", LinearLayout.class);
    view2131231166 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mClick(v);
      }
    });
    // Filled by loadCertificationStatus; like the other display-only views it needs nothing beyond
    // the null assignment in unbind.
    target.tvMeCentreCertificationStatus = Utils.findRequiredViewAsType(source, R.id.tv_meCentre_certificationStatus, "field 'tvMeCentreCertificationStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_meCentre_certificationImg, "field 'linearMeCentreCertificationImg' and method 'mClick'");
    target.linearMeCentreCertificationImg = Utils.castView(view, R.id.linear_meCentre_certificationImg, "field 'linearMeCentreCertificationImg'", LinearLayout.class);
    view2131231162 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mClick(v);
      }
    });
    // The invoice, help, about, exit and change-password rows all follow the same pattern: find,
    // cast, store, then attach a listener forwarding to mClick.
    view = Utils.findRequiredView(source, R.id.linear_meCentre_invoice, "field 'linearMeCentreInvoice' and method 'mClick'");
    target.linearMeCentreInvoice = Utils.castView(view, R.id.linear_meCentre_invoice, "field 'linearMeCentreInvoice'", LinearLayout.class);
    view2131231165 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_meCentre_help, "field 'linearMeCentreHelp' and method 'mClick'");
    target.linearMeCentreHelp = Utils.castView(view, R.id.linear_meCentre_help, "field 'linearMeCentreHelp'", LinearLayout.class);
    view2131231164 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_meCentre_about, "field 'linearMeCentreAbout' and method 'mClick'");
    target.linearMeCentreAbout = Utils.castView(view, R.id.linear_meCentre_about, "field 'linearMeCentreAbout'", LinearLayout.class);
    view2131231161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mClick(v);
      }
    });
    // The exit control is a TextView rather than a row layout, so its cast is checked against
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_meCentre_exit, "field 'tvMeCentreExit' and method 'mClick'");
    target.tvMeCentreExit = Utils.castView(view, R.id.tv_meCentre_exit, "field 'tvMeCentreExit'", TextView.class);
    view2131231929 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_meCentre_changePwd, "field 'linearMeCentreChangePwd' and method 'mClick'");
    target.linearMeCentreChangePwd = Utils.castView(view, R.id.linear_meCentre_changePwd, "field 'linearMeCentreChangePwd'", LinearLayout.class);
    view2131231163 = view;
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
    MeCentreActivity target = this.target;
    // Guards against a second unbind, since target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a later call hits the guard even though the local copy is still
    // used below.
    this.target = null;

    // Nulling the fields drops the activity's references to its views after unbinding.
    target.ivMeCentreIco = null;
    target.tvMeCentreName = null;
    target.tvMeCentrePhone = null;
    target.linearMeCentreTop = null;
    target.relativeMeCentreCancel = null;
    target.tvMeCentreFirmName = null;
    target.tvMeCentreAddress = null;
    target.linearMeCentreReceiving = null;
    target.tvMeCentreApproveStatus = null;
    target.linearMeCentreNameApprove = null;
    target.tvMeCentreCertificationStatus = null;
    target.linearMeCentreCertificationImg = null;
    target.linearMeCentreInvoice = null;
    target.linearMeCentreHelp = null;
    target.linearMeCentreAbout = null;
    target.tvMeCentreExit = null;
    target.linearMeCentreChangePwd = null;

    // Each listener is removed before its reference is dropped, so clicks on these views no longer
    // reach the activity.
    view2131231039.setOnClickListener(null);
    view2131231039 = null;
    view2131231417.setOnClickListener(null);
    view2131231417 = null;
    view2131231167.setOnClickListener(null);
    view2131231167 = null;
    view2131231166.setOnClickListener(null);
    view2131231166 = null;
    view2131231162.setOnClickListener(null);
    view2131231162 = null;
    view2131231165.setOnClickListener(null);
    view2131231165 = null;
    view2131231164.setOnClickListener(null);
    view2131231164 = null;
    view2131231161.setOnClickListener(null);
    view2131231161 = null;
    view2131231929.setOnClickListener(null);
    view2131231929 = null;
    view2131231163.setOnClickListener(null);
    view2131231163 = null;
  }
}
