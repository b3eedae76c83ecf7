/*
 * Wires BankCardActivity's view fields to views looked up by id in a source view, and routes
 * clicks on the cancel view to mClick. The one-argument constructor uses the window's decor view
 * as that source. Each required lookup throws IllegalStateException when the id is missing or the
 * view has the wrong type. unbind reverses the wiring and can run only once.
 */
package com.taltarex.sanheconsumer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.taltarex.sanheconsumer.R;

public class BankCardActivity_ViewBinding implements Unbinder {
  private BankCardActivity activity;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View cancelView;
  @UiThread
  public BankCardActivity_ViewBinding(BankCardActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public BankCardActivity_ViewBinding(final BankCardActivity activity, View source) {
    this.activity = activity;

    View view;
    view = Utils.findRequiredView(source, R.id.relative_topRed_cancel, "field 'relativeTopRedCancel' and method 'mClick'");
    activity.relativeTopRedCancel = Utils.castView(view, R.id.relative_topRed_cancel, "field 'relativeTopRedCancel'", RelativeLayout.class);
    cancelView = view;
    // ButterKnife's debouncing listener drops a click that arrives too soon after the previous
    // one, so rapid taps call mClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.mClick(v);
      }
    });
    activity.tvTopRedTitle = Utils.findRequiredViewAsType(source, R.id.tv_topRed_title, "field 'tvTopRedTitle'", TextView.class);
    activity.recyclerBankCard = Utils.findRequiredViewAsType(source, R.id.recycler_bankCard, "field 'recyclerBankCard'", RecyclerView.class);
    activity.srBankCard = Utils.findRequiredViewAsType(source, R.id.sr_bankCard, "field 'srBankCard'", SmartRefreshLayout.class);
    activity.linearBankCardNoCard = Utils.findRequiredViewAsType(source, R.id.linear_bankCard_noCard, "field 'linearBankCardNoCard'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    BankCardActivity activity = this.activity;
    // A null activity means unbind has already run, so a second call throws instead of clearing
    // fields again.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.relativeTopRedCancel = null;
    activity.tvTopRedTitle = null;
    activity.recyclerBankCard = null;
    activity.srBankCard = null;
    activity.linearBankCardNoCard = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
