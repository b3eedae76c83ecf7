/*
 * Fills SelectRedBagActivity's three view fields by looking up their ids under a root view, and
 * clears them again in unbind. The one-argument constructor uses the window's decor view as that
 * root. findRequiredViewAsType is given the field name so that a missing id or wrong view type can
 * be reported by name.
 */
package com.taltarex.sanheconsumer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taltarex.sanheconsumer.R;

public class SelectRedBagActivity_ViewBinding implements Unbinder {
  private SelectRedBagActivity target;

  @UiThread
  public SelectRedBagActivity_ViewBinding(SelectRedBagActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectRedBagActivity_ViewBinding(SelectRedBagActivity target, View source) {
    this.target = target;

    target.relativeTopRedCancel = Utils.findRequiredViewAsType(source, R.id.relative_topRed_cancel, "field 'relativeTopRedCancel'", RelativeLayout.class);
    target.tvTopRedTitle = Utils.findRequiredViewAsType(source, R.id.tv_topRed_title, "field 'tvTopRedTitle'", TextView.class);
    target.recyclerSelectRedBag = Utils.findRequiredViewAsType(source, R.id.recycler_selectRedBag, "field 'recyclerSelectRedBag'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectRedBagActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call reaches the throw above.
    this.target = null;

    target.relativeTopRedCancel = null;
    target.tvTopRedTitle = null;
    target.recyclerSelectRedBag = null;
  }
}
