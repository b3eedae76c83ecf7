/*
 * Binds the four views that AddBankCardActivity marks with @BindView, finding each by id under a
 * root view and casting it to the field's type, and clears them again on unbind. The one-argument
 * constructor uses the window's decor view as that root. unbind may run only once per binding.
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

public class AddBankCardActivity_ViewBinding implements Unbinder {
  private AddBankCardActivity target;

  @UiThread
  public AddBankCardActivity_ViewBinding(AddBankCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBankCardActivity_ViewBinding(AddBankCardActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, if the id is absent or the view has
    // a different type.
    target.relativeTopRedCancel = Utils.findRequiredViewAsType(source, R.id.relative_topRed_cancel, "field 'relativeTopRedCancel'", RelativeLayout.class);
    target.tvTopRedTitle = Utils.findRequiredViewAsType(source, R.id.tv_topRed_title, "field 'tvTopRedTitle'", TextView.class);
    target.tabLayoutAddBankCard = Utils.findRequiredViewAsType(source, R.id.tabLayout_addBankCard, "field 'tabLayoutAddBankCard'", CommonTabLayout.class);
    target.vpAddBankCard = Utils.findRequiredViewAsType(source, R.id.vp_addBankCard, "field 'vpAddBankCard'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddBankCardActivity target = this.target;
    // A second unbind throws here instead of passing silently. The target is dropped first so this
    // binding no longer refers to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeTopRedCancel = null;
    target.tvTopRedTitle = null;
    target.tabLayoutAddBankCard = null;
    target.vpAddBankCard = null;
  }
}
