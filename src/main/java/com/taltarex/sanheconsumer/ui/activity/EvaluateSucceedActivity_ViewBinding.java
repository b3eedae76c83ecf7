/*
 * Binds EvaluateSucceedActivity's three view fields and sends clicks on the back area and the
 * go-home button to mClick. Each clickable view is found once, cast into its field, kept in a
 * private field, and given a DebouncingOnClickListener. unbind nulls the activity's fields and
 * detaches those listeners, so it must run at most once per binding.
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

public class EvaluateSucceedActivity_ViewBinding implements Unbinder {
  private EvaluateSucceedActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View viewTopRedCancel;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View viewGoHome;

  @UiThread
  public EvaluateSucceedActivity_ViewBinding(EvaluateSucceedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluateSucceedActivity_ViewBinding(final EvaluateSucceedActivity target, View source) {
    this.target = target;

    View view;
    // Found as a plain View first because the same view serves as both the field value and the
    // click source.
    view = Utils.findRequiredView(source, R.id.relative_topRed_cancel, "field 'relativeTopRedCancel' and method 'mClick'");
    target.relativeTopRedCancel = Utils.castView(view, R.id.relative_topRed_cancel, "field 'relativeTopRedCancel'", RelativeLayout.class);
    viewTopRedCancel = view;
    // ButterKnife's debouncing listener ignores a repeat click that arrives before the first one
    // is handled, then forwards the clicked view to mClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.mClick(clicked);
      }
    });
    // The title has no click handler, so it is only looked up and cast.
    target.tvTopRedTitle = Utils.findRequiredViewAsType(source, R.id.tv_topRed_title, "field 'tvTopRedTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_evaluateSucceed_goHome, "field 'tvEvaluateSucceedGoHome' and method 'mClick'");
    target.tvEvaluateSucceedGoHome = Utils.castView(view, R.id.tv_evaluateSucceed_goHome, "field 'tvEvaluateSucceedGoHome'", TextView.class);
    viewGoHome = view;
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
    EvaluateSucceedActivity target = this.target;
    // A second unbind throws, because these listener views are already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeTopRedCancel = null;
    target.tvTopRedTitle = null;
    target.tvEvaluateSucceedGoHome = null;

    // Detaching the listeners drops their reference to the activity through the captured target.
    viewTopRedCancel.setOnClickListener(null);
    viewTopRedCancel = null;
    viewGoHome.setOnClickListener(null);
    viewGoHome = null;
  }
}
