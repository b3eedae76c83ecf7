/*
 * Binds four required views of GoldShopDetailsActivity. The constructor finds each by id under the
 * root view, checks its type and stores it in the activity's field, and unbind() nulls those
 * fields again. No listeners are set here, because the activity wires its own clicks after
 * binding.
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
import com.taltarex.sanheconsumer.base.NoScrollViewPager;

public class GoldShopDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), which uses null to detect repeated calls.
   */
  private GoldShopDetailsActivity target;

  @UiThread
  public GoldShopDetailsActivity_ViewBinding(GoldShopDetailsActivity target) {
    // The decor view is the search root, so setContentView must already have run; a missing view
    // fails immediately.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoldShopDetailsActivity_ViewBinding(GoldShopDetailsActivity target, View source) {
    this.target = target;

    target.relativeTopRedCancel = Utils.findRequiredViewAsType(source, R.id.relative_topRed_cancel, "field 'relativeTopRedCancel'", RelativeLayout.class);
    target.tvTopRedTitle = Utils.findRequiredViewAsType(source, R.id.tv_topRed_title, "field 'tvTopRedTitle'", TextView.class);
    // The pager is typed as NoScrollViewPager, so the layout's view must be that class or the cast
    // check fails.
    target.vpGoldShopDetails = Utils.findRequiredViewAsType(source, R.id.vp_goldShopDetails, "field 'vpGoldShopDetails'", NoScrollViewPager.class);
    target.tvGoldShopDetailsNowConvert = Utils.findRequiredViewAsType(source, R.id.tv_goldShopDetails_nowConvert, "field 'tvGoldShopDetailsNowConvert'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoldShopDetailsActivity target = this.target;
    // A second unbind throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeTopRedCancel = null;
    target.tvTopRedTitle = null;
    target.vpGoldShopDetails = null;
    target.tvGoldShopDetailsNowConvert = null;
  }
}
