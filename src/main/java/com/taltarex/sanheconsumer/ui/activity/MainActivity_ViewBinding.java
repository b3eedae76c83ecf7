/*
 * Sets MainActivity's three view fields by id from a root view and sets them back to null on
 * unbind. The one-argument constructor uses the window's decor view as root. A missing id or a
 * view of the wrong type fails with the field name given here.
 */
package com.taltarex.sanheconsumer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.base.NoScrollViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.vpMain = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'vpMain'", NoScrollViewPager.class);
    target.tabLayoutMain = Utils.findRequiredViewAsType(source, R.id.tabLayout_main, "field 'tabLayoutMain'", CommonTabLayout.class);
    target.tvMainBuyCarCount = Utils.findRequiredViewAsType(source, R.id.tv_main_buyCarCount, "field 'tvMainBuyCarCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpMain = null;
    target.tabLayoutMain = null;
    target.tvMainBuyCarCount = null;
  }
}
