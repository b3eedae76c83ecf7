/*
 * Connects RedBagActivity's four view fields to its layout and disconnects them again. The
 * one-argument constructor passes the window's decor view to the two-argument one, which finds
 * each view by id and checks its type before assigning the field. unbind nulls all four fields and
 * the stored target, so a second call throws IllegalStateException.
 */
package com.taltarex.sanheconsumer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.taltarex.sanheconsumer.R;

public class RedBagActivity_ViewBinding implements Unbinder {
  private RedBagActivity target;

  @UiThread
  public RedBagActivity_ViewBinding(RedBagActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedBagActivity_ViewBinding(RedBagActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type throws here.
    target.relativeTopRedCancel = Utils.findRequiredViewAsType(source, R.id.relative_topRed_cancel, "field 'relativeTopRedCancel'", RelativeLayout.class);
    target.tvTopRedTitle = Utils.findRequiredViewAsType(source, R.id.tv_topRed_title, "field 'tvTopRedTitle'", TextView.class);
    target.tabLayoutRedBag = Utils.findRequiredViewAsType(source, R.id.tabLayout_redBag, "field 'tabLayoutRedBag'", CommonTabLayout.class);
    target.vpRedBag = Utils.findRequiredViewAsType(source, R.id.vp_redBag, "field 'vpRedBag'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedBagActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeTopRedCancel = null;
    target.tvTopRedTitle = null;
    target.tabLayoutRedBag = null;
    target.vpRedBag = null;
  }
}
