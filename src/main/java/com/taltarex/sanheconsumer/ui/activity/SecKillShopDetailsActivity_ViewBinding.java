/*
 * Binds SecKillShopDetailsActivity's title bar, pager and two bottom-bar controls from a source
 * view into its fields. It attaches debounced click listeners to the cancel, service and buy
 * views, and each forwards to mClick. The three clickable views are also held here, so unbind can
 * detach their listeners after clearing the activity's fields; unbind may run only once.
 */
package com.taltarex.sanheconsumer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.base.NoScrollViewPager;

public class SecKillShopDetailsActivity_ViewBinding implements Unbinder {
  private SecKillShopDetailsActivity target;

  private View viewRelativeTopRedCancel;

  private View viewLinearSecKillDetailsService;

  private View viewTvSecKillDetailsBuy;

  @UiThread
  public SecKillShopDetailsActivity_ViewBinding(SecKillShopDetailsActivity target) {
    // Looks views up under the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecKillShopDetailsActivity_ViewBinding(final SecKillShopDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException with this description if the id is missing from source; a view
    // of the wrong class under the id fails the cast the same way.
    view = Utils.findRequiredView(source, R.id.relative_topRed_cancel, "field 'relativeTopRedCancel' and method 'mClick'");
    target.relativeTopRedCancel = Utils.castView(view, R.id.relative_topRed_cancel, "field 'relativeTopRedCancel'", RelativeLayout.class);
    viewRelativeTopRedCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mClick(v);
      }
    });
    target.tvTopRedTitle = Utils.findRequiredViewAsType(source, R.id.tv_topRed_title, "field 'tvTopRedTitle'", TextView.class);
    // The pager is fetched as NoScrollViewPager, so the layout must use that class or a subclass
    // under this id.
    target.vpShopDetails = Utils.findRequiredViewAsType(source, R.id.vp_shopDetails, "field 'vpShopDetails'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.linear_secKillDetails_service, "field 'linearSecKillDetailsService' and method 'mClick'");
    target.linearSecKillDetailsService = Utils.castView(view, R.id.linear_secKillDetails_service, "field 'linearSecKillDetailsService'", LinearLayout.class);
    viewLinearSecKillDetailsService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_secKillDetails_buy, "field 'tvSecKillDetailsBuy' and method 'mClick'");
    target.tvSecKillDetailsBuy = Utils.castView(view, R.id.tv_secKillDetails_buy, "field 'tvSecKillDetailsBuy'", TextView.class);
    viewTvSecKillDetailsBuy = view;
    // Each anonymous listener keeps a reference to target, and unbind releases it by clearing the
    // listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mClick(v);
      }
    });
  }

  /**
   * Nulls target first so a repeat call throws, then clears the activity's view fields, then
   * removes the listeners that capture the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    SecKillShopDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeTopRedCancel = null;
    target.tvTopRedTitle = null;
    target.vpShopDetails = null;
    target.linearSecKillDetailsService = null;
    target.tvSecKillDetailsBuy = null;

    viewRelativeTopRedCancel.setOnClickListener(null);
    viewRelativeTopRedCancel = null;
    viewLinearSecKillDetailsService.setOnClickListener(null);
    viewLinearSecKillDetailsService = null;
    viewTvSecKillDetailsBuy.setOnClickListener(null);
    viewTvSecKillDetailsBuy = null;
  }
}
