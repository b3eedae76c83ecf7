/*
 * Connects BrowseRecordActivity's seven view fields to views found by id and routes clicks on the
 * cancel and delete-all views to its mClick method. Each lookup is required, so a missing id or
 * wrong view type fails during construction. unbind nulls every field and removes the two click
 * listeners. It then drops its own reference to the views, so the activity is not kept alive
 * through them.
 */
package com.taltarex.sanheconsumer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.taltarex.sanheconsumer.R;

public class BrowseRecordActivity_ViewBinding implements Unbinder {
  private BrowseRecordActivity target;

  /**
   * The two clickable views are kept here so unbind can detach their listeners; the activity's own
   * fields are nulled before that happens.
   */
  private View cancelView;

  private View deleteAllView;

  @UiThread
  public BrowseRecordActivity_ViewBinding(BrowseRecordActivity target) {
    // Without an explicit root, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrowseRecordActivity_ViewBinding(final BrowseRecordActivity target, View source) {
    this.target = target;

    View view;
    // A view that also gets a listener is found first and cast afterwards, so the same uncast
    // reference can be stored and given a listener.
    view = Utils.findRequiredView(source, R.id.relative_topRed_cancel, "field 'relativeTopRedCancel' and method 'mClick'");
    target.relativeTopRedCancel = Utils.castView(view, R.id.relative_topRed_cancel, "field 'relativeTopRedCancel'", RelativeLayout.class);
    cancelView = view;
    // ButterKnife's DebouncingOnClickListener drops a second click that arrives before the first
    // has been handled, so a double tap cannot start two dialogs or two finish calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mClick(p0);
      }
    });
    // Views without click handling are found and cast in one step.
    target.tvTopRedTitle = Utils.findRequiredViewAsType(source, R.id.tv_topRed_title, "field 'tvTopRedTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_browseRecord_deleteAll, "field 'linearBrowseRecordDeleteAll' and method 'mClick'");
    target.linearBrowseRecordDeleteAll = Utils.castView(view, R.id.linear_browseRecord_deleteAll, "field 'linearBrowseRecordDeleteAll'", LinearLayout.class);
    deleteAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mClick(p0);
      }
    });
    target.recyclerBrowseRecord = Utils.findRequiredViewAsType(source, R.id.recycler_browseRecord, "field 'recyclerBrowseRecord'", RecyclerView.class);
    target.relativeNoData = Utils.findRequiredViewAsType(source, R.id.relative_noData, "field 'relativeNoData'", RelativeLayout.class);
    target.srBrowseRecord = Utils.findRequiredViewAsType(source, R.id.sr_browseRecord, "field 'srBrowseRecord'", SmartRefreshLayout.class);
    target.tvBrowseRecordCount = Utils.findRequiredViewAsType(source, R.id.tv_browseRecord_count, "field 'tvBrowseRecordCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrowseRecordActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeTopRedCancel = null;
    target.tvTopRedTitle = null;
    target.linearBrowseRecordDeleteAll = null;
    target.recyclerBrowseRecord = null;
    target.relativeNoData = null;
    target.srBrowseRecord = null;
    target.tvBrowseRecordCount = null;

    // Removing the listeners breaks the views' link back to the target activity through the
    // anonymous listener classes.
    cancelView.setOnClickListener(null);
    cancelView = null;
    deleteAllView.setOnClickListener(null);
    deleteAllView = null;
  }
}
