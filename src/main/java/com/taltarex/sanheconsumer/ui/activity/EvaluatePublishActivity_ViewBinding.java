/*
 * Connects EvaluatePublishActivity to its layout. The constructor looks up each required view by
 * id under the given root, stores it in the activity's matching field, and wires the cancel and
 * commit views to the activity's mClick. unbind reverses this by clearing the fields and click
 * listeners, and it may be called only once per binding.
 */
package com.taltarex.sanheconsumer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.taltarex.sanheconsumer.R;

public class EvaluatePublishActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value afterwards marks the binding as cleared.
   */
  private EvaluatePublishActivity target;

  /**
   * Kept so that unbind can remove the click listeners from the cancel and commit views.
   */
  private View cancelView;
  private View commitView;

  @UiThread
  public EvaluatePublishActivity_ViewBinding(EvaluatePublishActivity target) {
    // The single-argument form binds against the window's decor view, so views anywhere in the
    // activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluatePublishActivity_ViewBinding(final EvaluatePublishActivity target, View source) {
    this.target = target;

    View view;
    // The description string is passed to findRequiredView so that its error names the field and
    // the method when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.relative_topRed_cancel, "field 'relativeTopRedCancel' and method 'mClick'");
    target.relativeTopRedCancel = Utils.castView(view, R.id.relative_topRed_cancel, "field 'relativeTopRedCancel'", RelativeLayout.class);
    cancelView = view;
    // The listener forwards the clicked view to mClick, which switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.mClick(clicked);
      }
    });
    target.tvTopRedTitle = Utils.findRequiredViewAsType(source, R.id.tv_topRed_title, "field 'tvTopRedTitle'", TextView.class);
    target.ivEvaluatePublishIco = Utils.findRequiredViewAsType(source, R.id.iv_evaluatePublish_ico, "field 'ivEvaluatePublishIco'", ImageView.class);
    target.tvEvaluatePublishName = Utils.findRequiredViewAsType(source, R.id.tv_evaluatePublish_name, "field 'tvEvaluatePublishName'", TextView.class);
    target.mbEvaluatePublish = Utils.findRequiredViewAsType(source, R.id.mb_evaluatePublish, "field 'mbEvaluatePublish'", SimpleRatingBar.class);
    target.etEvaluatePublish = Utils.findRequiredViewAsType(source, R.id.et_evaluatePublish, "field 'etEvaluatePublish'", EditText.class);
    target.recyclerEvaluatePublish = Utils.findRequiredViewAsType(source, R.id.recycler_evaluatePublish, "field 'recyclerEvaluatePublish'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_evaluatePublish_commit, "field 'tvEvaluatePublishCommit' and method 'mClick'");
    target.tvEvaluatePublishCommit = Utils.castView(view, R.id.tv_evaluatePublish_commit, "field 'tvEvaluatePublishCommit'", TextView.class);
    commitView = view;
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
    EvaluatePublishActivity target = this.target;
    // A second unbind finds target null and throws, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeTopRedCancel = null;
    target.tvTopRedTitle = null;
    target.ivEvaluatePublishIco = null;
    target.tvEvaluatePublishName = null;
    target.mbEvaluatePublish = null;
    target.etEvaluatePublish = null;
    target.recyclerEvaluatePublish = null;
    target.tvEvaluatePublishCommit = null;

    // Listeners are cleared before the view references are dropped, so the views stop calling into
    // the activity.
    cancelView.setOnClickListener(null);
    cancelView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
