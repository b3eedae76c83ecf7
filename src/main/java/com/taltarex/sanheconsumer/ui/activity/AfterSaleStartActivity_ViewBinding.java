/*
 * Wires AfterSaleStartActivity to its layout through ButterKnife's Unbinder: the constructor finds
 * each view by id, stores it in the activity's matching field, and attaches a debouncing click
 * listener on four of them that passes the clicked view to the activity's mClick. Those four
 * clickable views are also kept in this object's own fields, so unbind can later detach their
 * listeners after clearing the activity's fields and the stored target. Construction must come
 * first, and unbind can succeed just once per instance.
 */
package com.taltarex.sanheconsumer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taltarex.sanheconsumer.R;

public class AfterSaleStartActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind; while it is null, any further call to unbind throws.
   */
  private AfterSaleStartActivity target;

  /**
   * Each of the four View fields holds a clicked view so that unbind can remove its listener; the
   * activity's own field is nulled separately and cannot be used for that.
   */
  private View relativeTopRedCancelView;

  private View relativeAfterSaleStartSubView;

  private View tvAfterSaleStartAddView;

  private View tvAfterSaleStartCommitView;

  @UiThread
  public AfterSaleStartActivity_ViewBinding(AfterSaleStartActivity target) {
    // The decor view is the root of the whole window, so any id inside the content layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AfterSaleStartActivity_ViewBinding(final AfterSaleStartActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are first found as plain View and then cast, since the same view is used
    // both for the typed field and for the listener.
    view = Utils.findRequiredView(source, R.id.relative_topRed_cancel, "field 'relativeTopRedCancel' and method 'mClick'");
    target.relativeTopRedCancel = Utils.castView(view, R.id.relative_topRed_cancel, "field 'relativeTopRedCancel'", RelativeLayout.class);
    relativeTopRedCancelView = view;
    // DebouncingOnClickListener lets only one of several quick taps through, so a double tap does
    // not reach mClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mClick(v);
      }
    });
    target.tvTopRedTitle = Utils.findRequiredViewAsType(source, R.id.tv_topRed_title, "field 'tvTopRedTitle'", TextView.class);
    target.ivAfterSaleStartIco = Utils.findRequiredViewAsType(source, R.id.iv_afterSaleStart_ico, "field 'ivAfterSaleStartIco'", ImageView.class);
    target.tvAfterSaleStartName = Utils.findRequiredViewAsType(source, R.id.tv_afterSaleStart_name, "field 'tvAfterSaleStartName'", TextView.class);
    target.tvAfterSaleStartPrice = Utils.findRequiredViewAsType(source, R.id.tv_afterSaleStart_price, "field 'tvAfterSaleStartPrice'", TextView.class);
    target.tvAfterSaleStartCount = Utils.findRequiredViewAsType(source, R.id.tv_afterSaleStart_count, "field 'tvAfterSaleStartCount'", TextView.class);
    target.tvAfterSaleStartCompany = Utils.findRequiredViewAsType(source, R.id.tv_afterSaleStart_company, "field 'tvAfterSaleStartCompany'", TextView.class);
    // Same pattern as the cancel button: typed field, kept view reference and a listener that
    // forwards to mClick.
    view = Utils.findRequiredView(source, R.id.relative_afterSaleStart_sub, "field 'relativeAfterSaleStartSub' and method 'mClick'");
    target.relativeAfterSaleStartSub = Utils.castView(view, R.id.relative_afterSaleStart_sub, "field 'relativeAfterSaleStartSub'", RelativeLayout.class);
    relativeAfterSaleStartSubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mClick(v);
      }
    });
    target.tvAfterSaleStartNum = Utils.findRequiredViewAsType(source, R.id.tv_afterSaleStart_num, "field 'tvAfterSaleStartNum'", TextView.class);
    // All four listeners call the same mClick, passing the view that was tapped, so it receives
    // the cancel, sub, add and commit taps alike.
    view = Utils.findRequiredView(source, R.id.tv_afterSaleStart_add, "field 'tvAfterSaleStartAdd' and method 'mClick'");
    target.tvAfterSaleStartAdd = Utils.castView(view, R.id.tv_afterSaleStart_add, "field 'tvAfterSaleStartAdd'", TextView.class);
    tvAfterSaleStartAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mClick(v);
      }
    });
    // The three RecyclerView fields only receive the views here; no adapter or layout manager is
    // set in this class.
    target.recyclerAfterSaleStartServiceType = Utils.findRequiredViewAsType(source, R.id.recycler_afterSaleStart_serviceType, "field 'recyclerAfterSaleStartServiceType'", RecyclerView.class);
    target.recyclerAfterSaleStartCause = Utils.findRequiredViewAsType(source, R.id.recycler_afterSaleStart_cause, "field 'recyclerAfterSaleStartCause'", RecyclerView.class);
    target.etAfterSaleStartExplain = Utils.findRequiredViewAsType(source, R.id.et_afterSaleStart_explain, "field 'etAfterSaleStartExplain'", EditText.class);
    target.recyclerAfterSaleStartProof = Utils.findRequiredViewAsType(source, R.id.recycler_afterSaleStart_proof, "field 'recyclerAfterSaleStartProof'", RecyclerView.class);
    // Commit is the last clickable view bound; the remaining fields are plain lookups with no
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_afterSaleStart_commit, "field 'tvAfterSaleStartCommit' and method 'mClick'");
    target.tvAfterSaleStartCommit = Utils.castView(view, R.id.tv_afterSaleStart_commit, "field 'tvAfterSaleStartCommit'", TextView.class);
    tvAfterSaleStartCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mClick(v);
      }
    });
    target.tvAfterSaleStartCauseTitle = Utils.findRequiredViewAsType(source, R.id.tv_afterSaleStart_causeTitle, "field 'tvAfterSaleStartCauseTitle'", TextView.class);
    target.linearAfterSaleStartNum = Utils.findRequiredViewAsType(source, R.id.linear_afterSaleStart_num, "field 'linearAfterSaleStartNum'", LinearLayout.class);
    target.tvAfterSaleStartExplainTitle = Utils.findRequiredViewAsType(source, R.id.tv_afterSaleStart_explainTitle, "field 'tvAfterSaleStartExplainTitle'", TextView.class);
    target.tvAfterSaleStartDeal = Utils.findRequiredViewAsType(source, R.id.tv_afterSaleStart_deal, "field 'tvAfterSaleStartDeal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local lets the field be cleared at once, so a repeated call throws before it
    // touches anything.
    AfterSaleStartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor, clickable or not, is cleared here, so the activity holds
    // no view references after unbinding.
    target.relativeTopRedCancel = null;
    target.tvTopRedTitle = null;
    target.ivAfterSaleStartIco = null;
    target.tvAfterSaleStartName = null;
    target.tvAfterSaleStartPrice = null;
    target.tvAfterSaleStartCount = null;
    target.tvAfterSaleStartCompany = null;
    target.relativeAfterSaleStartSub = null;
    target.tvAfterSaleStartNum = null;
    target.tvAfterSaleStartAdd = null;
    target.recyclerAfterSaleStartServiceType = null;
    target.recyclerAfterSaleStartCause = null;
    target.etAfterSaleStartExplain = null;
    target.recyclerAfterSaleStartProof = null;
    target.tvAfterSaleStartCommit = null;
    target.tvAfterSaleStartCauseTitle = null;
    target.linearAfterSaleStartNum = null;
    target.tvAfterSaleStartExplainTitle = null;
    target.tvAfterSaleStartDeal = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer refer back to the activity; each kept reference is then nulled.
    relativeTopRedCancelView.setOnClickListener(null);
    relativeTopRedCancelView = null;
    relativeAfterSaleStartSubView.setOnClickListener(null);
    relativeAfterSaleStartSubView = null;
    tvAfterSaleStartAddView.setOnClickListener(null);
    tvAfterSaleStartAddView = null;
    tvAfterSaleStartCommitView.setOnClickListener(null);
    tvAfterSaleStartCommitView = null;
  }
}
