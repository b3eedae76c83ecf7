/*
 * Binds UseHelpActivity's title bar, recycler and no-data panel to the activity's fields and
 * routes clicks on the cancel bar to mClick. The cancel bar is the only view given a listener, so
 * it is the only view kept for unbind to detach. unbind clears all four fields and throws if it is
 * called a second time.
 */
package com.taltarex.sanheconsumer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taltarex.sanheconsumer.R;

public class UseHelpActivity_ViewBinding implements Unbinder {
  private UseHelpActivity activity;

  private View topRedCancelView;

  @UiThread
  public UseHelpActivity_ViewBinding(UseHelpActivity activity) {
    // The decor view is the search root, so setContentView must already have run.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public UseHelpActivity_ViewBinding(final UseHelpActivity activity, View source) {
    this.activity = activity;

    View view;
    // Throws if the layout lacks this id; the cast on the next line also fails if the view is not
    // a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.relative_topRed_cancel, "field 'relativeTopRedCancel' and method 'mClick'");
    activity.relativeTopRedCancel = Utils.castView(view, R.id.relative_topRed_cancel, "field 'relativeTopRedCancel'", RelativeLayout.class);
    topRedCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.mClick(clickedView);
      }
    });
    activity.tvTopRedTitle = Utils.findRequiredViewAsType(source, R.id.tv_topRed_title, "field 'tvTopRedTitle'", TextView.class);
    activity.recyclerUseHelp = Utils.findRequiredViewAsType(source, R.id.recycler_useHelp, "field 'recyclerUseHelp'", RecyclerView.class);
    activity.relativeNoData = Utils.findRequiredViewAsType(source, R.id.relative_noData, "field 'relativeNoData'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UseHelpActivity activity = this.activity;
    // Guards against a double unbind, which would otherwise reach an already-cleared listener
    // view.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.relativeTopRedCancel = null;
    activity.tvTopRedTitle = null;
    activity.recyclerUseHelp = null;
    activity.relativeNoData = null;

    topRedCancelView.setOnClickListener(null);
    topRedCancelView = null;
  }
}
