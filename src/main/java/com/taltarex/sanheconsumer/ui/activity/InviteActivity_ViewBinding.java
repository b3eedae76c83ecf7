/*
 * Assigns InviteActivity's two view fields from its layout and clears them in unbind. It attaches
 * no listeners, so unbind has only fields and the activity reference to null.
 */
package com.taltarex.sanheconsumer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taltarex.sanheconsumer.R;

public class InviteActivity_ViewBinding implements Unbinder {
  private InviteActivity activity;

  @UiThread
  public InviteActivity_ViewBinding(InviteActivity activity) {
    // Searches the window decor view, so the layout must already be set.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public InviteActivity_ViewBinding(InviteActivity activity, View source) {
    this.activity = activity;

    // Throws IllegalStateException if either id is missing or its view has the wrong type.
    activity.relativeTopRedCancel = Utils.findRequiredViewAsType(source, R.id.relative_topRed_cancel, "field 'relativeTopRedCancel'", RelativeLayout.class);
    activity.tvTopRedTitle = Utils.findRequiredViewAsType(source, R.id.tv_topRed_title, "field 'tvTopRedTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteActivity activity = this.activity;
    // A second unbind throws because the first one already nulled activity.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.relativeTopRedCancel = null;
    activity.tvTopRedTitle = null;
  }
}
