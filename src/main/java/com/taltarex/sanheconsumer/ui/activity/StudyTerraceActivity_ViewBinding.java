/*
 * Binds the seven package-visible view fields of StudyTerraceActivity by looking up each id in a
 * source view, and clears them again in unbind. When only the activity is given, the source view
 * is the window's decor view. Utils.findRequiredViewAsType throws an exception naming the field if
 * a view is missing or has the wrong type, so the layout must contain all seven ids.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.taltarex.sanheconsumer.R;
import com.youth.banner.Banner;

public class StudyTerraceActivity_ViewBinding implements Unbinder {
  private StudyTerraceActivity target;

  @UiThread
  public StudyTerraceActivity_ViewBinding(StudyTerraceActivity target) {
    // The decor view is the root of the whole window, so ids anywhere in the content layout are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudyTerraceActivity_ViewBinding(StudyTerraceActivity target, View source) {
    this.target = target;

    target.relativeTopRedCancel = Utils.findRequiredViewAsType(source, R.id.relative_topRed_cancel, "field 'relativeTopRedCancel'", RelativeLayout.class);
    target.tvTopRedTitle = Utils.findRequiredViewAsType(source, R.id.tv_topRed_title, "field 'tvTopRedTitle'", TextView.class);
    target.recyclerStudyTerrace = Utils.findRequiredViewAsType(source, R.id.recycler_studyTerrace, "field 'recyclerStudyTerrace'", RecyclerView.class);
    target.srStudyTerrace = Utils.findRequiredViewAsType(source, R.id.sr_studyTerrace, "field 'srStudyTerrace'", SmartRefreshLayout.class);
    target.recyclerStudyTerraceTitleHeadView = Utils.findRequiredViewAsType(source, R.id.recycler_studyTerrace_title_headView, "field 'recyclerStudyTerraceTitleHeadView'", RecyclerView.class);
    target.bannerStudyTerrace = Utils.findRequiredViewAsType(source, R.id.banner_studyTerrace, "field 'bannerStudyTerrace'", Banner.class);
    target.relativeNoData = Utils.findRequiredViewAsType(source, R.id.relative_noData, "field 'relativeNoData'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // unbind works only once. It nulls the stored target first, so a second call finds null and
    // throws IllegalStateException instead of touching the activity.
    StudyTerraceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeTopRedCancel = null;
    target.tvTopRedTitle = null;
    target.recyclerStudyTerrace = null;
    target.srStudyTerrace = null;
    target.recyclerStudyTerraceTitleHeadView = null;
    target.bannerStudyTerrace = null;
    target.relativeNoData = null;
  }
}
