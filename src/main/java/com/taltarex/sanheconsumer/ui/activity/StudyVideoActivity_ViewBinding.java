/*
 * Binds the three view fields of StudyVideoActivity and routes clicks on the cancel view to its
 * mClick method through a DebouncingOnClickListener. The cancel view is kept in cancelView so that
 * unbind can detach this listener after clearing the fields. A second unbind throws
 * IllegalStateException.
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
import com.taltarex.sanheconsumer.base.video.JzvdStdShowShareButtonAfterFullscreen;

public class StudyVideoActivity_ViewBinding implements Unbinder {
  private StudyVideoActivity target;

  private View cancelView;

  @UiThread
  public StudyVideoActivity_ViewBinding(StudyVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudyVideoActivity_ViewBinding(final StudyVideoActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, so the description names both for
    // the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.relative_topRed_cancel, "field 'relativeTopRedCancel' and method 'mClick'");
    target.relativeTopRedCancel = Utils.castView(view, R.id.relative_topRed_cancel, "field 'relativeTopRedCancel'", RelativeLayout.class);
    // The reference is kept because unbind clears target first and needs its own reference to
    // remove the listener.
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mClick(p0);
      }
    });
    target.tvTopRedTitle = Utils.findRequiredViewAsType(source, R.id.tv_topRed_title, "field 'tvTopRedTitle'", TextView.class);
    target.videoplayer = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'videoplayer'", JzvdStdShowShareButtonAfterFullscreen.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeTopRedCancel = null;
    target.tvTopRedTitle = null;
    target.videoplayer = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
