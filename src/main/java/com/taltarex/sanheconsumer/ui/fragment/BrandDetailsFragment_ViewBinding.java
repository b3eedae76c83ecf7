/*
 * Wires BrandDetailsFragment's view fields to views found in a source view, and routes clicks on
 * three LinearLayout rows (all, new, hot) to the fragment's mClick. The constructor looks up each
 * required view by id and casts it to the field's type. It also keeps its own reference to each
 * clickable row. unbind later clears the fragment's fields and detaches those listeners; after it
 * runs the binding holds no target, and a second unbind throws.
 */
package com.taltarex.sanheconsumer.ui.fragment;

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

public class BrandDetailsFragment_ViewBinding implements Unbinder {
  private BrandDetailsFragment target;

  /**
   * Kept apart from the fragment's field so unbind can still detach the click listener after it
   * has nulled the fragment's references. The same holds for the two fields below.
   */
  private View viewLinearBrandDetailsAll;

  private View viewLinearBrandDetailsNew;

  private View viewLinearBrandDetailsHot;

  @UiThread
  public BrandDetailsFragment_ViewBinding(final BrandDetailsFragment target, View source) {
    this.target = target;

    // Reused for each clickable row: the row is looked up once as a plain View, cast for the
    // fragment field, then stored here and given its listener.
    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not a TextView.
    // The quoted text only names the field in that error.
    target.tvBrandDetailsShowAll = Utils.findRequiredViewAsType(source, R.id.tv_brandDetails_show_all, "field 'tvBrandDetailsShowAll'", TextView.class);
    target.tvBrandDetailsNameAll = Utils.findRequiredViewAsType(source, R.id.tv_brandDetails_name_all, "field 'tvBrandDetailsNameAll'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_brandDetails_all, "field 'linearBrandDetailsAll' and method 'mClick'");
    target.linearBrandDetailsAll = Utils.castView(view, R.id.linear_brandDetails_all, "field 'linearBrandDetailsAll'", LinearLayout.class);
    viewLinearBrandDetailsAll = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding them. All three
    // rows pass the clicked view itself, so mClick must tell the rows apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.mClick(clickedView);
      }
    });
    target.tvBrandDetailsShowNew = Utils.findRequiredViewAsType(source, R.id.tv_brandDetails_show_new, "field 'tvBrandDetailsShowNew'", TextView.class);
    target.tvBrandDetailsNameNew = Utils.findRequiredViewAsType(source, R.id.tv_brandDetails_name_new, "field 'tvBrandDetailsNameNew'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_brandDetails_new, "field 'linearBrandDetailsNew' and method 'mClick'");
    target.linearBrandDetailsNew = Utils.castView(view, R.id.linear_brandDetails_new, "field 'linearBrandDetailsNew'", LinearLayout.class);
    viewLinearBrandDetailsNew = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.mClick(clickedView);
      }
    });
    target.tvBrandDetailsShowHot = Utils.findRequiredViewAsType(source, R.id.tv_brandDetails_show_hot, "field 'tvBrandDetailsShowHot'", TextView.class);
    target.tvBrandDetailsNameHot = Utils.findRequiredViewAsType(source, R.id.tv_brandDetails_name_hot, "field 'tvBrandDetailsNameHot'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_brandDetails_hot, "field 'linearBrandDetailsHot' and method 'mClick'");
    target.linearBrandDetailsHot = Utils.castView(view, R.id.linear_brandDetails_hot, "field 'linearBrandDetailsHot'", LinearLayout.class);
    viewLinearBrandDetailsHot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.mClick(clickedView);
      }
    });
    target.recyclerBrandDetails = Utils.findRequiredViewAsType(source, R.id.recycler_brandDetails, "field 'recyclerBrandDetails'", RecyclerView.class);
    target.relativeNoData = Utils.findRequiredViewAsType(source, R.id.relative_noData, "field 'relativeNoData'", RelativeLayout.class);
    target.srBrandDetails = Utils.findRequiredViewAsType(source, R.id.sr_brandDetails, "field 'srBrandDetails'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is read into a local and nulled first, so a second unbind fails at the check
    // instead of clearing a fragment twice.
    BrandDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBrandDetailsShowAll = null;
    target.tvBrandDetailsNameAll = null;
    target.linearBrandDetailsAll = null;
    target.tvBrandDetailsShowNew = null;
    target.tvBrandDetailsNameNew = null;
    target.linearBrandDetailsNew = null;
    target.tvBrandDetailsShowHot = null;
    target.tvBrandDetailsNameHot = null;
    target.linearBrandDetailsHot = null;
    target.recyclerBrandDetails = null;
    target.relativeNoData = null;
    target.srBrandDetails = null;

    // Listeners are removed through the binding's own references, since the fragment's copies were
    // nulled just above.
    viewLinearBrandDetailsAll.setOnClickListener(null);
    viewLinearBrandDetailsAll = null;
    viewLinearBrandDetailsNew.setOnClickListener(null);
    viewLinearBrandDetailsNew = null;
    viewLinearBrandDetailsHot.setOnClickListener(null);
    viewLinearBrandDetailsHot = null;
  }
}
