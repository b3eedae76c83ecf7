/*
 * Binds IntegralShopDetailsActivity's five view fields from its layout and wires three of them
 * (cancel, service, convert) to the activity's mClick. Each clickable view is also held here so
 * unbind can detach its listener. unbind nulls both the activity's fields and these references,
 * and a second call throws.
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

/*积分商城商品详情*/

public class IntegralShopDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind checks it to reject a repeat call.
   */
  private IntegralShopDetailsActivity target;

  /**
   * This and the next two View fields exist only so unbind can clear their listeners.
   */
  private View cancelView;

  private View serviceView;

  private View convertView;

  @UiThread
  public IntegralShopDetailsActivity_ViewBinding(IntegralShopDetailsActivity target) {
    // Searches the full window decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralShopDetailsActivity_ViewBinding(final IntegralShopDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException carrying this description if the id is missing, which stops
    // binding at the first absent view.
    view = Utils.findRequiredView(source, R.id.relative_topRed_cancel, "field 'relativeTopRedCancel' and method 'mClick'");
    target.relativeTopRedCancel = Utils.castView(view, R.id.relative_topRed_cancel, "field 'relativeTopRedCancel'", RelativeLayout.class);
    cancelView = view;
    // A debounced listener drops rapid repeat clicks before they reach mClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mClick(v);
      }
    });
    target.tvTopRedTitle = Utils.findRequiredViewAsType(source, R.id.tv_topRed_title, "field 'tvTopRedTitle'", TextView.class);
    // Cast to NoScrollViewPager, so the layout's view with this id must be that type or a
    // subclass.
    target.vpShopDetails = Utils.findRequiredViewAsType(source, R.id.vp_shopDetails, "field 'vpShopDetails'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.linear_integralShopDetails_service, "field 'linearIntegralShopDetailsService' and method 'mClick'");
    target.linearIntegralShopDetailsService = Utils.castView(view, R.id.linear_integralShopDetails_service, "field 'linearIntegralShopDetailsService'", LinearLayout.class);
    serviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_integralShopDetails_convert, "field 'tvIntegralShopDetailsConvert' and method 'mClick'");
    target.tvIntegralShopDetailsConvert = Utils.castView(view, R.id.tv_integralShopDetails_convert, "field 'tvIntegralShopDetailsConvert'", TextView.class);
    convertView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mClick(v);
      }
    });
  }

  /**
   * Nulls the activity's fields, then removes each listener so the views no longer hold the
   * anonymous listeners that capture the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    IntegralShopDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeTopRedCancel = null;
    target.tvTopRedTitle = null;
    target.vpShopDetails = null;
    target.linearIntegralShopDetailsService = null;
    target.tvIntegralShopDetailsConvert = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    serviceView.setOnClickListener(null);
    serviceView = null;
    convertView.setOnClickListener(null);
    convertView = null;
  }
}
