/*
 * Assigns ClassifyContentFragment's two RecyclerView fields from the inflated layout, and sets
 * them to null again on unbind.
 */
package com.taltarex.sanheconsumer.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taltarex.sanheconsumer.R;

public class ClassifyContentFragment_ViewBinding implements Unbinder {
  private ClassifyContentFragment target;

  @UiThread
  public ClassifyContentFragment_ViewBinding(ClassifyContentFragment target, View source) {
    // The target is kept so unbind can clear its fields. findRequiredViewAsType looks each id up
    // in source and throws if the view is missing or has another type.
    this.target = target;

    target.recyclerClassifyTitle = Utils.findRequiredViewAsType(source, R.id.recycler_classify_title, "field 'recyclerClassifyTitle'", RecyclerView.class);
    target.recyclerClassifyContent = Utils.findRequiredViewAsType(source, R.id.recycler_classify_content, "field 'recyclerClassifyContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassifyContentFragment target = this.target;
    // Clearing target on the first call makes any repeated unbind fail here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerClassifyTitle = null;
    target.recyclerClassifyContent = null;
  }
}
