/*
 * Binds the views in a SuggestActivity's layout to the activity's fields and routes clicks on the
 * top cancel bar and on the commit text to the activity's mClick. The constructor looks up each
 * view by id, casts it, stores it in the activity, and keeps the two clickable views so unbind can
 * detach their listeners later. unbind clears the activity's view fields and both listeners, and
 * it may run only once.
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

public class SuggestActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private SuggestActivity activity;

  private View topRedCancelView;

  private View suggestCommitView;

  @UiThread
  public SuggestActivity_ViewBinding(SuggestActivity activity) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set before this constructor runs.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public SuggestActivity_ViewBinding(final SuggestActivity activity, View source) {
    this.activity = activity;

    View view;
    // Throws if the id is absent from the layout; the description names the field and the method
    // so the error shows what needed the view.
    view = Utils.findRequiredView(source, R.id.relative_topRed_cancel, "field 'relativeTopRedCancel' and method 'mClick'");
    activity.relativeTopRedCancel = Utils.castView(view, R.id.relative_topRed_cancel, "field 'relativeTopRedCancel'", RelativeLayout.class);
    topRedCancelView = view;
    // The debouncing listener drops a repeat click that arrives before the first one has been
    // handled, so mClick runs once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.mClick(clickedView);
      }
    });
    activity.tvTopRedTitle = Utils.findRequiredViewAsType(source, R.id.tv_topRed_title, "field 'tvTopRedTitle'", TextView.class);
    activity.etSuggestInput = Utils.findRequiredViewAsType(source, R.id.et_suggest_input, "field 'etSuggestInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_suggest_commit, "field 'tvSuggestCommit' and method 'mClick'");
    activity.tvSuggestCommit = Utils.castView(view, R.id.tv_suggest_commit, "field 'tvSuggestCommit'", TextView.class);
    suggestCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.mClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SuggestActivity activity = this.activity;
    // A second unbind fails loudly instead of dereferencing views that were already released.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.relativeTopRedCancel = null;
    activity.tvTopRedTitle = null;
    activity.etSuggestInput = null;
    activity.tvSuggestCommit = null;

    topRedCancelView.setOnClickListener(null);
    topRedCancelView = null;
    suggestCommitView.setOnClickListener(null);
    suggestCommitView = null;
  }
}
