/*
 * Connects LogOffActivity's annotated fields and its click handler to real views. The constructor
 * looks up each id under the source view, assigns the view to the activity's field and routes
 * clicks on the cancel and confirm views to mClick. unbind undoes all of this in one call: it
 * clears the activity's fields and detaches both listeners.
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

public class LogOffActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards marks the binding as already cleared.
   */
  private LogOffActivity target;

  /**
   * Kept only for the views that carry a click listener, so unbind can detach those listeners
   * later.
   */
  private View relativeTopRedCancelView;
  private View tvLogOffSureView;

  @UiThread
  public LogOffActivity_ViewBinding(LogOffActivity target) {
    // Uses the window's decor view as the search root, so it only finds views once setContentView
    // has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogOffActivity_ViewBinding(final LogOffActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from the layout; the description names the field and method in
    // the error message.
    view = Utils.findRequiredView(source, R.id.relative_topRed_cancel, "field 'relativeTopRedCancel' and method 'mClick'");
    target.relativeTopRedCancel = Utils.castView(view, R.id.relative_topRed_cancel, "field 'relativeTopRedCancel'", RelativeLayout.class);
    relativeTopRedCancelView = view;
    // Both clickable views share one mClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mClick(v);
      }
    });
    target.tvTopRedTitle = Utils.findRequiredViewAsType(source, R.id.tv_topRed_title, "field 'tvTopRedTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_logOff_sure, "field 'tvLogOffSure' and method 'mClick'");
    target.tvLogOffSure = Utils.castView(view, R.id.tv_logOff_sure, "field 'tvLogOffSure'", TextView.class);
    tvLogOffSureView = view;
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
    LogOffActivity target = this.target;
    // A second unbind call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeTopRedCancel = null;
    target.tvTopRedTitle = null;
    target.tvLogOffSure = null;

    // Detaching the listener drops the anonymous listener's reference to the activity, so the
    // views no longer keep it alive.
    relativeTopRedCancelView.setOnClickListener(null);
    relativeTopRedCancelView = null;
    tvLogOffSureView.setOnClickListener(null);
    tvLogOffSureView = null;
  }
}
