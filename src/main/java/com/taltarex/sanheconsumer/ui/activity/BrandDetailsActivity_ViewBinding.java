/*
 * Fills BrandDetailsActivity's six view fields from its layout and clears them again on unbind.
 * Each view is looked up by id and cast to the field's type. A view that is missing or of another
 * type causes an exception naming the field. No click listeners are attached here, because the
 * activity wires its back button itself.
 */
package com.taltarex.sanheconsumer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.taltarex.sanheconsumer.R;

public class BrandDetailsActivity_ViewBinding implements Unbinder {
  private BrandDetailsActivity target;

  @UiThread
  public BrandDetailsActivity_ViewBinding(BrandDetailsActivity target) {
    // Uses the decor view as the root, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrandDetailsActivity_ViewBinding(BrandDetailsActivity target, View source) {
    this.target = target;

    target.relativeBrandDetailsCancel = Utils.findRequiredViewAsType(source, R.id.relative_brandDetails_cancel, "field 'relativeBrandDetailsCancel'", RelativeLayout.class);
    target.ivBrandDetailsLogo = Utils.findRequiredViewAsType(source, R.id.iv_brandDetails_logo, "field 'ivBrandDetailsLogo'", ImageView.class);
    target.tvBrandDetailsName = Utils.findRequiredViewAsType(source, R.id.tv_brandDetails_name, "field 'tvBrandDetailsName'", TextView.class);
    target.tvBrandDetailsCount = Utils.findRequiredViewAsType(source, R.id.tv_brandDetails_count, "field 'tvBrandDetailsCount'", TextView.class);
    target.tabLayoutBrandDetails = Utils.findRequiredViewAsType(source, R.id.tabLayout_brandDetails, "field 'tabLayoutBrandDetails'", SlidingTabLayout.class);
    // The pager is bound as a plain ViewPager. The activity later adds its adapter and page
    // listener only when the response has categories.
    target.vpBrandDetails = Utils.findRequiredViewAsType(source, R.id.vp_brandDetails, "field 'vpBrandDetails'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandDetailsActivity target = this.target;
    // A second unbind throws, since target is null after the first. After unbinding, all six
    // fields read as null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeBrandDetailsCancel = null;
    target.ivBrandDetailsLogo = null;
    target.tvBrandDetailsName = null;
    target.tvBrandDetailsCount = null;
    target.tabLayoutBrandDetails = null;
    target.vpBrandDetails = null;
  }
}
