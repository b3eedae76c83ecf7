/*
 * Assigns ClassifyFragment's five view fields from the inflated layout: the title bar's cancel
 * container and title text, the two RecyclerViews and the SmartRefreshLayout. unbind sets them all
 * back to null. The null srClassify left by unbind is what ClassifyFragment's response handlers
 * check before touching any view.
 */
package com.taltarex.sanheconsumer.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.taltarex.sanheconsumer.R;

public class ClassifyFragment_ViewBinding implements Unbinder {
  private ClassifyFragment target;

  @UiThread
  public ClassifyFragment_ViewBinding(ClassifyFragment target, View source) {
    // The target is kept for unbind. Each findRequiredViewAsType call throws if its id is absent
    // from source or the view has a different type, so the layout must contain all five.
    this.target = target;

    target.relativeTopRedCancel = Utils.findRequiredViewAsType(source, R.id.relative_topRed_cancel, "field 'relativeTopRedCancel'", RelativeLayout.class);
    target.tvTopRedTitle = Utils.findRequiredViewAsType(source, R.id.tv_topRed_title, "field 'tvTopRedTitle'", TextView.class);
    target.recyclerClassifyTitle = Utils.findRequiredViewAsType(source, R.id.recycler_classify_title, "field 'recyclerClassifyTitle'", RecyclerView.class);
    target.recyclerClassifyContent = Utils.findRequiredViewAsType(source, R.id.recycler_classify_content, "field 'recyclerClassifyContent'", RecyclerView.class);
    target.srClassify = Utils.findRequiredViewAsType(source, R.id.sr_classify, "field 'srClassify'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassifyFragment target = this.target;
    // After the first unbind the target is null, so a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeTopRedCancel = null;
    target.tvTopRedTitle = null;
    target.recyclerClassifyTitle = null;
    target.recyclerClassifyContent = null;
    target.srClassify = null;
  }
}
