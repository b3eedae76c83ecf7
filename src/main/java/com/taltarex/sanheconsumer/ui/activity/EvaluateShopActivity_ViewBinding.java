/*
 * Fills EvaluateShopActivity's three view fields with the views found by id under a root view, and
 * sets them back to null on unbind.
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

public class EvaluateShopActivity_ViewBinding implements Unbinder {
  private EvaluateShopActivity target;

  @UiThread
  public EvaluateShopActivity_ViewBinding(EvaluateShopActivity target) {
    // With no root given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluateShopActivity_ViewBinding(EvaluateShopActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // mismatch fails here at bind time.
    target.relativeTopRedCancel = Utils.findRequiredViewAsType(source, R.id.relative_topRed_cancel, "field 'relativeTopRedCancel'", RelativeLayout.class);
    target.tvTopRedTitle = Utils.findRequiredViewAsType(source, R.id.tv_topRed_title, "field 'tvTopRedTitle'", TextView.class);
    target.recyclerEvaluateShop = Utils.findRequiredViewAsType(source, R.id.recycler_evaluateShop, "field 'recyclerEvaluateShop'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateShopActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so this binding keeps no reference to the activity
    // afterwards.
    this.target = null;

    target.relativeTopRedCancel = null;
    target.tvTopRedTitle = null;
    target.recyclerEvaluateShop = null;
  }
}
