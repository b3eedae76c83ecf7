/*
 * Binds the views of an OpinionActivity to its fields and sends clicks on the cancel area and the
 * commit button to the activity's mClick. The constructor looks up each view by id under the
 * source view and casts it to the type the field expects. It also keeps the two clickable views so
 * that unbind can detach their listeners. unbind clears every field and listener and can run only
 * once, because a second call throws.
 */
package com.taltarex.sanheconsumer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taltarex.sanheconsumer.R;

public class OpinionActivity_ViewBinding implements Unbinder {
  private OpinionActivity target;

  private View relativeTopRedCancelView;

  private View tvOpinionCommitView;

  @UiThread
  public OpinionActivity_ViewBinding(OpinionActivity target) {
    // This form searches from the window's decor view, so the activity's content view must already
    // be set before this binding is built.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpinionActivity_ViewBinding(final OpinionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source; the description string names the
    // field and the method for that error message.
    view = Utils.findRequiredView(source, R.id.relative_topRed_cancel, "field 'relativeTopRedCancel' and method 'mClick'");
    target.relativeTopRedCancel = Utils.castView(view, R.id.relative_topRed_cancel, "field 'relativeTopRedCancel'", RelativeLayout.class);
    relativeTopRedCancelView = view;
    // The debouncing listener drops rapid repeat taps and forwards a single click to mClick, the
    // same method the commit button uses.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mClick(v);
      }
    });
    target.tvTopRedTitle = Utils.findRequiredViewAsType(source, R.id.tv_topRed_title, "field 'tvTopRedTitle'", TextView.class);
    target.etOpinion = Utils.findRequiredViewAsType(source, R.id.et_opinion, "field 'etOpinion'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_opinion_commit, "field 'tvOpinionCommit' and method 'mClick'");
    target.tvOpinionCommit = Utils.castView(view, R.id.tv_opinion_commit, "field 'tvOpinionCommit'", TextView.class);
    tvOpinionCommitView = view;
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
    OpinionActivity target = this.target;
    // Nulling target right after this check makes a second unbind throw instead of clearing
    // everything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeTopRedCancel = null;
    target.tvTopRedTitle = null;
    target.etOpinion = null;
    target.tvOpinionCommit = null;

    // Removing the listeners drops the anonymous classes' references to the activity along with
    // the stored views.
    relativeTopRedCancelView.setOnClickListener(null);
    relativeTopRedCancelView = null;
    tvOpinionCommitView.setOnClickListener(null);
    tvOpinionCommitView = null;
  }
}
