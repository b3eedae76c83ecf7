/*
 * Binds and releases the three view fields of RedBagFragment. The constructor looks up each view
 * by id in the inflated root and casts it to the field's type through ButterKnife's Utils. unbind
 * sets those fields back to null so the fragment no longer holds the old views.
 */
package com.taltarex.sanheconsumer.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.taltarex.sanheconsumer.R;

public class RedBagFragment_ViewBinding implements Unbinder {
  private RedBagFragment target;

  @UiThread
  public RedBagFragment_ViewBinding(RedBagFragment target, View source) {
    this.target = target;

    target.recyclerRedBag = Utils.findRequiredViewAsType(source, R.id.recycler_redBag, "field 'recyclerRedBag'", RecyclerView.class);
    target.relativeNoData = Utils.findRequiredViewAsType(source, R.id.relative_noData, "field 'relativeNoData'", RelativeLayout.class);
    target.srRedBag = Utils.findRequiredViewAsType(source, R.id.sr_redBag, "field 'srRedBag'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedBagFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerRedBag = null;
    target.relativeNoData = null;
    target.srRedBag = null;
  }
}
