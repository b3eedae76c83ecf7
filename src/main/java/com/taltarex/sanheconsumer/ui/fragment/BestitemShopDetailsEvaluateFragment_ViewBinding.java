/*
 * Connects the fields of BestitemShopDetailsEvaluateFragment to views in a given layout and sends
 * clicks on its five rank tabs to mClick. The constructor finds each required view by id, casts it
 * to the field's type and keeps each clickable tab in a private field. unbind then clears the
 * fragment's fields and removes the listeners through those saved views. A binding can be released
 * only once; a second unbind throws.
 */
package com.taltarex.sanheconsumer.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.taltarex.sanheconsumer.R;

public class BestitemShopDetailsEvaluateFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value means the bindings are already
   * released.
   */
  private BestitemShopDetailsEvaluateFragment target;

  /**
   * Saved here so unbind can still reach the view after it has nulled the fragment's matching
   * field.
   */
  private View viewAll;

  private View viewGood;

  private View viewMiddle;

  private View viewBad;

  private View viewImg;

  @UiThread
  public BestitemShopDetailsEvaluateFragment_ViewBinding(final BestitemShopDetailsEvaluateFragment target,
      View source) {
    this.target = target;

    View view;
    // The description string goes into the exception raised when the layout lacks this id. It
    // names both the field and the method that depend on the view.
    view = Utils.findRequiredView(source, R.id.tv_beatitemShopDetailsEvaluate_all, "field 'tvBeatitemShopDetailsEvaluateAll' and method 'mClick'");
    target.tvBeatitemShopDetailsEvaluateAll = Utils.castView(view, R.id.tv_beatitemShopDetailsEvaluate_all, "field 'tvBeatitemShopDetailsEvaluateAll'", TextView.class);
    viewAll = view;
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap reaches mClick
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_beatitemShopDetailsEvaluate_good, "field 'tvBeatitemShopDetailsEvaluateGood' and method 'mClick'");
    target.tvBeatitemShopDetailsEvaluateGood = Utils.castView(view, R.id.tv_beatitemShopDetailsEvaluate_good, "field 'tvBeatitemShopDetailsEvaluateGood'", TextView.class);
    viewGood = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_beatitemShopDetailsEvaluate_middle, "field 'tvBeatitemShopDetailsEvaluateMiddle' and method 'mClick'");
    target.tvBeatitemShopDetailsEvaluateMiddle = Utils.castView(view, R.id.tv_beatitemShopDetailsEvaluate_middle, "field 'tvBeatitemShopDetailsEvaluateMiddle'", TextView.class);
    viewMiddle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_beatitemShopDetailsEvaluate_bad, "field 'tvBeatitemShopDetailsEvaluateBad' and method 'mClick'");
    target.tvBeatitemShopDetailsEvaluateBad = Utils.castView(view, R.id.tv_beatitemShopDetailsEvaluate_bad, "field 'tvBeatitemShopDetailsEvaluateBad'", TextView.class);
    viewBad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_beatitemShopDetailsEvaluate_img, "field 'tvBeatitemShopDetailsEvaluateImg' and method 'mClick'");
    target.tvBeatitemShopDetailsEvaluateImg = Utils.castView(view, R.id.tv_beatitemShopDetailsEvaluate_img, "field 'tvBeatitemShopDetailsEvaluateImg'", TextView.class);
    viewImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mClick(v);
      }
    });
    // Views without a click handler are looked up and cast in one call.
    target.recyclerBeatitemShopDetailsEvaluate = Utils.findRequiredViewAsType(source, R.id.recycler_beatitemShopDetailsEvaluate, "field 'recyclerBeatitemShopDetailsEvaluate'", RecyclerView.class);
    target.relativeNoData = Utils.findRequiredViewAsType(source, R.id.relative_noData, "field 'relativeNoData'", RelativeLayout.class);
    target.srBeatitemShopDetailsEvaluate = Utils.findRequiredViewAsType(source, R.id.sr_beatitemShopDetailsEvaluate, "field 'srBeatitemShopDetailsEvaluate'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BestitemShopDetailsEvaluateFragment target = this.target;
    // Stops a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields is what makes the fragment's network callbacks see null and skip their
    // view updates after the view is destroyed.
    target.tvBeatitemShopDetailsEvaluateAll = null;
    target.tvBeatitemShopDetailsEvaluateGood = null;
    target.tvBeatitemShopDetailsEvaluateMiddle = null;
    target.tvBeatitemShopDetailsEvaluateBad = null;
    target.tvBeatitemShopDetailsEvaluateImg = null;
    target.recyclerBeatitemShopDetailsEvaluate = null;
    target.relativeNoData = null;
    target.srBeatitemShopDetailsEvaluate = null;

    // Removing each listener drops the reference that the view's listener holds to the fragment.
    viewAll.setOnClickListener(null);
    viewAll = null;
    viewGood.setOnClickListener(null);
    viewGood = null;
    viewMiddle.setOnClickListener(null);
    viewMiddle = null;
    viewBad.setOnClickListener(null);
    viewBad = null;
    viewImg.setOnClickListener(null);
    viewImg = null;
  }
}
