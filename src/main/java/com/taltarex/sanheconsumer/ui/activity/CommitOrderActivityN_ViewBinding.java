/*
 * Binds CommitOrderActivityN's fields to layout views by id and routes clicks on five of them to
 * the activity's mClick. The constructor keeps a reference to each clickable view so unbind can
 * remove its listener. unbind first nulls the activity's fields, then detaches and drops the five
 * listeners. A second unbind throws, because the target reference is cleared on the first.
 */
package com.taltarex.sanheconsumer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taltarex.sanheconsumer.R;

public class CommitOrderActivityN_ViewBinding implements Unbinder {
  private CommitOrderActivityN target;

  /**
   * These five hold the clickable views with listeners attached. The activity's fields are nulled
   * during unbind, so unbind needs its own references to detach the listeners.
   */
  private View topRedCancelView;
  private View addressView;
  private View addAddressView;
  private View selectTimeView;
  private View sureView;

  @UiThread
  public CommitOrderActivityN_ViewBinding(CommitOrderActivityN target) {
    // The decor view is the root of the whole window, so every id below is searched within the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommitOrderActivityN_ViewBinding(final CommitOrderActivityN target, View source) {
    this.target = target;

    View view;
    // The lookup and the cast are separate steps so the untyped view can also receive the
    // listener. The description names both the field and mClick, so a missing view reports both in
    // the error.
    view = Utils.findRequiredView(source, R.id.relative_topRed_cancel, "field 'relativeTopRedCancel' and method 'mClick'");
    target.relativeTopRedCancel = Utils.castView(view, R.id.relative_topRed_cancel, "field 'relativeTopRedCancel'", RelativeLayout.class);
    topRedCancelView = view;
    // The debouncing listener drops clicks that follow too closely on an earlier one, so a fast
    // double tap reaches mClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mClick(v);
      }
    });
    target.tvTopRedTitle = Utils.findRequiredViewAsType(source, R.id.tv_topRed_title, "field 'tvTopRedTitle'", TextView.class);
    target.tvCommitConsignee = Utils.findRequiredViewAsType(source, R.id.tv_commit_consignee, "field 'tvCommitConsignee'", TextView.class);
    target.tvCommitPhone = Utils.findRequiredViewAsType(source, R.id.tv_commit_phone, "field 'tvCommitPhone'", TextView.class);
    target.tvCommitAddress = Utils.findRequiredViewAsType(source, R.id.tv_commit_address, "field 'tvCommitAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_commit_address, "field 'linearCommitAddress' and method 'mClick'");
    target.linearCommitAddress = Utils.castView(view, R.id.linear_commit_address, "field 'linearCommitAddress'", LinearLayout.class);
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_commit_addAddress, "field 'relativeCommitAddAddress' and method 'mClick'");
    target.relativeCommitAddAddress = Utils.castView(view, R.id.relative_commit_addAddress, "field 'relativeCommitAddAddress'", RelativeLayout.class);
    addAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mClick(v);
      }
    });
    target.recyclerCommitShop = Utils.findRequiredViewAsType(source, R.id.recycler_commit_shop, "field 'recyclerCommitShop'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.linear_commit_selectTime, "field 'linearCommitSelectTime' and method 'mClick'");
    target.linearCommitSelectTime = Utils.castView(view, R.id.linear_commit_selectTime, "field 'linearCommitSelectTime'", LinearLayout.class);
    selectTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mClick(v);
      }
    });
    target.etCommitRemark = Utils.findRequiredViewAsType(source, R.id.et_commit_remark, "field 'etCommitRemark'", EditText.class);
    target.tvCommitAmount = Utils.findRequiredViewAsType(source, R.id.tv_commit_amount, "field 'tvCommitAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit_sure, "field 'tvCommitSure' and method 'mClick'");
    target.tvCommitSure = Utils.castView(view, R.id.tv_commit_sure, "field 'tvCommitSure'", TextView.class);
    sureView = view;
    // The debounce matters most for the confirm button, since each call to mClick here posts a
    // create-order request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mClick(v);
      }
    });
    target.tvCommitSelectTime = Utils.findRequiredViewAsType(source, R.id.tv_commit_selectTime, "field 'tvCommitSelectTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommitOrderActivityN target = this.target;
    // The same one-shot rule as the target field: nulling it first makes any later unbind fail
    // fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeTopRedCancel = null;
    target.tvTopRedTitle = null;
    target.tvCommitConsignee = null;
    target.tvCommitPhone = null;
    target.tvCommitAddress = null;
    target.linearCommitAddress = null;
    target.relativeCommitAddAddress = null;
    target.recyclerCommitShop = null;
    target.linearCommitSelectTime = null;
    target.etCommitRemark = null;
    target.tvCommitAmount = null;
    target.tvCommitSure = null;
    target.tvCommitSelectTime = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // listeners that call into the activity.
    topRedCancelView.setOnClickListener(null);
    topRedCancelView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    addAddressView.setOnClickListener(null);
    addAddressView = null;
    selectTimeView.setOnClickListener(null);
    selectTimeView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
