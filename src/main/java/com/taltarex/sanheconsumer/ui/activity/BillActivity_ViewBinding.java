/*
 * Connects BillActivity's five bound fields to the views in its layout and forwards taps on the
 * back button and both tab labels to the activity's mClick. The constructor finds each view by id
 * and casts it to the field's type. For the three clickable views it also keeps a reference and
 * attaches a debouncing listener. unbind may run only once; it nulls the fields and detaches those
 * listeners.
 */
package com.taltarex.sanheconsumer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.base.NoScrollViewPager;

public class BillActivity_ViewBinding implements Unbinder {
  private BillActivity target;

  private View relativeTopRedCancelView;
  private View tvBillCommonView;
  private View tvBillAccretionView;

  @UiThread
  public BillActivity_ViewBinding(BillActivity target) {
    // Searches from the window's decor view, so setContentView must have run first, as it does in
    // BillActivity.onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillActivity_ViewBinding(final BillActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.relative_topRed_cancel, "field 'relativeTopRedCancel' and method 'mClick'");
    target.relativeTopRedCancel = Utils.castView(view, R.id.relative_topRed_cancel, "field 'relativeTopRedCancel'", RelativeLayout.class);
    relativeTopRedCancelView = view;
    // mClick switches on the clicked view's id, which is why one identical listener body serves
    // all three views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.mClick(clickedView);
      }
    });
    target.tvTopRedTitle = Utils.findRequiredViewAsType(source, R.id.tv_topRed_title, "field 'tvTopRedTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_bill_common, "field 'tvBillCommon' and method 'mClick'");
    target.tvBillCommon = Utils.castView(view, R.id.tv_bill_common, "field 'tvBillCommon'", TextView.class);
    tvBillCommonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.mClick(clickedView);
      }
    });
    // If the layout lacks tv_bill_accretion or it is not a TextView, binding throws with a message
    // naming tvBillAccretion.
    view = Utils.findRequiredView(source, R.id.tv_bill_accretion, "field 'tvBillAccretion' and method 'mClick'");
    target.tvBillAccretion = Utils.castView(view, R.id.tv_bill_accretion, "field 'tvBillAccretion'", TextView.class);
    tvBillAccretionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.mClick(clickedView);
      }
    });
    // The pager gets no listener and no stored reference, because unbind only needs to null its
    // field.
    target.vpBill = Utils.findRequiredViewAsType(source, R.id.vp_bill, "field 'vpBill'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillActivity target = this.target;
    // Throws on a second call, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeTopRedCancel = null;
    target.tvTopRedTitle = null;
    target.tvBillCommon = null;
    target.tvBillAccretion = null;
    target.vpBill = null;

    // The stored views let the listeners be detached even though the activity's fields were nulled
    // just above.
    relativeTopRedCancelView.setOnClickListener(null);
    relativeTopRedCancelView = null;
    tvBillCommonView.setOnClickListener(null);
    tvBillCommonView = null;
    tvBillAccretionView.setOnClickListener(null);
    tvBillAccretionView = null;
  }
}
