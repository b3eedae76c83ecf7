/*
 * Wires the checkout screen of SecKillShopCommitActivity to its layout. The constructor finds each
 * view by id inside a source view, casts it to the type of the matching activity field and stores
 * it there. For six clickable views it also installs a debounced listener that forwards the tap to
 * the activity's mClick. Those six views are also kept in this object's own fields, so unbind,
 * which may run only once, can still detach their listeners after the activity fields are cleared.
 */
package com.taltarex.sanheconsumer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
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

public class SecKillShopCommitActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private SecKillShopCommitActivity target;

  /**
   * Kept apart from the activity field so unbind can still reach the view to remove its click
   * listener; the five view fields below serve the same purpose.
   */
  private View viewRelativeTopRedCancel;

  private View viewLinearSecKillCommitAddress;

  private View viewLinearSecKillCommitAddAddress;

  private View viewLinearSecKillCommitSelectBill;

  private View viewTvSecKillCommitCommit;

  private View viewIvSecKillCommitIsUseBalance;

  @UiThread
  public SecKillShopCommitActivity_ViewBinding(SecKillShopCommitActivity target) {
    // Uses the window's decor view as the lookup root, so every bound id must already be in the
    // activity's content; call this only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecKillShopCommitActivity_ViewBinding(final SecKillShopCommitActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view: the view is fetched once, then cast into the activity field,
    // stored here and given a listener.
    View view;
    // findRequiredView throws an IllegalStateException carrying this description when the id is
    // absent from source. A layout missing any bound id therefore fails at binding time instead of
    // leaving a null field.
    view = Utils.findRequiredView(source, R.id.relative_topRed_cancel, "field 'relativeTopRedCancel' and method 'mClick'");
    target.relativeTopRedCancel = Utils.castView(view, R.id.relative_topRed_cancel, "field 'relativeTopRedCancel'", RelativeLayout.class);
    viewRelativeTopRedCancel = view;
    // Each listener captures target, which is why unbind must remove it. Taps are debounced so a
    // quick repeat reaches mClick once, and mClick tells the views apart by view.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mClick(v);
      }
    });
    // findRequiredViewAsType does the lookup and the cast together; a view of another class under
    // this id throws IllegalStateException here rather than a ClassCastException later.
    target.tvTopRedTitle = Utils.findRequiredViewAsType(source, R.id.tv_topRed_title, "field 'tvTopRedTitle'", TextView.class);
    target.tvSecKillCommitAddressName = Utils.findRequiredViewAsType(source, R.id.tv_secKillCommit_addressName, "field 'tvSecKillCommitAddressName'", TextView.class);
    target.tvSecKillCommitAddressPhone = Utils.findRequiredViewAsType(source, R.id.tv_secKillCommit_addressPhone, "field 'tvSecKillCommitAddressPhone'", TextView.class);
    target.tvSecKillCommitAddressDetails = Utils.findRequiredViewAsType(source, R.id.tv_secKillCommit_addressDetails, "field 'tvSecKillCommitAddressDetails'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_secKillCommit_address, "field 'linearSecKillCommitAddress' and method 'mClick'");
    target.linearSecKillCommitAddress = Utils.castView(view, R.id.linear_secKillCommit_address, "field 'linearSecKillCommitAddress'", LinearLayout.class);
    viewLinearSecKillCommitAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_secKillCommit_addAddress, "field 'linearSecKillCommitAddAddress' and method 'mClick'");
    // Although the field is named like a LinearLayout, it is cast to RelativeLayout, so the
    // element under this id must be a RelativeLayout or a subclass, or binding fails.
    target.linearSecKillCommitAddAddress = Utils.castView(view, R.id.linear_secKillCommit_addAddress, "field 'linearSecKillCommitAddAddress'", RelativeLayout.class);
    viewLinearSecKillCommitAddAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mClick(v);
      }
    });
    target.tvSecKillCommitExpress = Utils.findRequiredViewAsType(source, R.id.tv_secKillCommit_express, "field 'tvSecKillCommitExpress'", TextView.class);
    target.tvSecKillCommitExpressPrice = Utils.findRequiredViewAsType(source, R.id.tv_secKillCommit_expressPrice, "field 'tvSecKillCommitExpressPrice'", TextView.class);
    target.etSecKillCommitRemark = Utils.findRequiredViewAsType(source, R.id.et_secKillCommit_remark, "field 'etSecKillCommitRemark'", EditText.class);
    target.tvSecKillCommitBillTitle = Utils.findRequiredViewAsType(source, R.id.tv_secKillCommit_billTitle, "field 'tvSecKillCommitBillTitle'", TextView.class);
    target.tvSecKillCommitBillContent = Utils.findRequiredViewAsType(source, R.id.tv_secKillCommit_billContent, "field 'tvSecKillCommitBillContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_secKillCommit_selectBill, "field 'linearSecKillCommitSelectBill' and method 'mClick'");
    target.linearSecKillCommitSelectBill = Utils.castView(view, R.id.linear_secKillCommit_selectBill, "field 'linearSecKillCommitSelectBill'", LinearLayout.class);
    viewLinearSecKillCommitSelectBill = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mClick(v);
      }
    });
    target.tvSecKillCommitAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_secKillCommit_allPrice, "field 'tvSecKillCommitAllPrice'", TextView.class);
    target.tvSecKillCommitTruePrice = Utils.findRequiredViewAsType(source, R.id.tv_secKillCommit_truePrice, "field 'tvSecKillCommitTruePrice'", TextView.class);
    // The commit button is bound like the other clickable views; its tap reaches mClick with this
    // view's id.
    view = Utils.findRequiredView(source, R.id.tv_secKillCommit_commit, "field 'tvSecKillCommitCommit' and method 'mClick'");
    target.tvSecKillCommitCommit = Utils.castView(view, R.id.tv_secKillCommit_commit, "field 'tvSecKillCommitCommit'", TextView.class);
    viewTvSecKillCommitCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mClick(v);
      }
    });
    target.nsSecKillCommit = Utils.findRequiredViewAsType(source, R.id.ns_secKillCommit, "field 'nsSecKillCommit'", NestedScrollView.class);
    target.recyclerSecKillCommitFirm = Utils.findRequiredViewAsType(source, R.id.recycler_secKillCommit_firm, "field 'recyclerSecKillCommitFirm'", RecyclerView.class);
    target.linearSecKillCommitBill = Utils.findRequiredViewAsType(source, R.id.linear_secKillCommit_bill, "field 'linearSecKillCommitBill'", LinearLayout.class);
    target.tvSecKillCommitBalance = Utils.findRequiredViewAsType(source, R.id.tv_secKillCommit_balance, "field 'tvSecKillCommitBalance'", TextView.class);
    // The balance toggle is an ImageView that takes clicks the same way; the row around it is
    // bound below without a listener.
    view = Utils.findRequiredView(source, R.id.iv_secKillCommit_isUseBalance, "field 'ivSecKillCommitIsUseBalance' and method 'mClick'");
    target.ivSecKillCommitIsUseBalance = Utils.castView(view, R.id.iv_secKillCommit_isUseBalance, "field 'ivSecKillCommitIsUseBalance'", ImageView.class);
    viewIvSecKillCommitIsUseBalance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mClick(v);
      }
    });
    target.linearSecKillCommitIsUseBalance = Utils.findRequiredViewAsType(source, R.id.linear_secKillCommit_isUseBalance, "field 'linearSecKillCommitIsUseBalance'", LinearLayout.class);
  }

  /**
   * Order matters. target is nulled first so a second call throws "Bindings already cleared." The
   * activity fields are cleared next so the activity no longer holds views. The listeners are
   * removed last so the views no longer hold the activity through the captured target.
   */
  @Override
  @CallSuper
  public void unbind() {
    SecKillShopCommitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any activity code that touches a bound view gets a NullPointerException.
    target.relativeTopRedCancel = null;
    target.tvTopRedTitle = null;
    target.tvSecKillCommitAddressName = null;
    target.tvSecKillCommitAddressPhone = null;
    target.tvSecKillCommitAddressDetails = null;
    target.linearSecKillCommitAddress = null;
    target.linearSecKillCommitAddAddress = null;
    target.tvSecKillCommitExpress = null;
    target.tvSecKillCommitExpressPrice = null;
    target.etSecKillCommitRemark = null;
    target.tvSecKillCommitBillTitle = null;
    target.tvSecKillCommitBillContent = null;
    target.linearSecKillCommitSelectBill = null;
    target.tvSecKillCommitAllPrice = null;
    target.tvSecKillCommitTruePrice = null;
    target.tvSecKillCommitCommit = null;
    target.nsSecKillCommit = null;
    target.recyclerSecKillCommitFirm = null;
    target.linearSecKillCommitBill = null;
    target.tvSecKillCommitBalance = null;
    target.ivSecKillCommitIsUseBalance = null;
    target.linearSecKillCommitIsUseBalance = null;

    // Setting the listener to null drops the anonymous listener and the activity reference it
    // captured; nulling the field then leaves this binding holding no views.
    viewRelativeTopRedCancel.setOnClickListener(null);
    viewRelativeTopRedCancel = null;
    viewLinearSecKillCommitAddress.setOnClickListener(null);
    viewLinearSecKillCommitAddress = null;
    viewLinearSecKillCommitAddAddress.setOnClickListener(null);
    viewLinearSecKillCommitAddAddress = null;
    viewLinearSecKillCommitSelectBill.setOnClickListener(null);
    viewLinearSecKillCommitSelectBill = null;
    viewTvSecKillCommitCommit.setOnClickListener(null);
    viewTvSecKillCommitCommit = null;
    viewIvSecKillCommitIsUseBalance.setOnClickListener(null);
    viewIvSecKillCommitIsUseBalance = null;
  }
}
