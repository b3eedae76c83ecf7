/*
 * Attaches the four annotated view fields of MyOrderActivity to views in its layout and releases
 * them in unbind. The one-argument constructor searches under the activity window's decor view.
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

public class MyOrderActivity_ViewBinding implements Unbinder {
  private MyOrderActivity target;

  @UiThread
  public MyOrderActivity_ViewBinding(MyOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderActivity_ViewBinding(MyOrderActivity target, View source) {
    this.target = target;

    // Each lookup is by id and expected class; the quoted description names the field in the error
    // raised when the view is missing or has another type.
    target.relativeTopRedCancel = Utils.findRequiredViewAsType(source, R.id.relative_topRed_cancel, "field 'relativeTopRedCancel'", RelativeLayout.class);
    target.tvTopRedTitle = Utils.findRequiredViewAsType(source, R.id.tv_topRed_title, "field 'tvTopRedTitle'", TextView.class);
    target.vpMyOrderParent = Utils.findRequiredViewAsType(source, R.id.vp_myOrderParent, "field 'vpMyOrderParent'", ViewPager.class);
    target.tabLayoutMyOrderParent = Utils.findRequiredViewAsType(source, R.id.tabLayout_myOrderParent, "field 'tabLayoutMyOrderParent'", CommonTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderActivity target = this.target;
    // Clearing target first means a repeated unbind throws; subclasses overriding unbind must call
    // this one, as @CallSuper requires.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeTopRedCancel = null;
    target.tvTopRedTitle = null;
    target.vpMyOrderParent = null;
    target.tabLayoutMyOrderParent = null;
  }
}
