/*
 * Binds the views in BestitemShopDetailsActivity's layout to its fields and sends taps on nine of
 * them to the activity's mClick method. The two-argument constructor finds each view by id under a
 * source view, casts it to the field's type, and stores it in the target. For each clickable view
 * it also keeps its own reference and attaches a debouncing listener. unbind reverses this once:
 * it nulls the target's thirteen fields, then detaches and forgets the nine listener views. The
 * binding has to be created after the layout is inflated.
 */
package com.taltarex.sanheconsumer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.base.NoScrollViewPager;

public class BestitemShopDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It becomes null after unbind, and that null is how a
   * second unbind is detected.
   */
  private BestitemShopDetailsActivity target;

  /**
   * The views that carry click listeners, kept here so unbind can still detach them after the
   * target's fields have been nulled.
   */
  private View relativeTopRedCancelView;
  private View tvShopView;
  private View tvDetailsView;
  private View tvEvaluateView;
  private View ivShareView;
  private View linearServiceView;
  private View relativeBuyCarView;
  private View tvBuyView;
  private View tvAddBuyCarView;

  @UiThread
  public BestitemShopDetailsActivity_ViewBinding(BestitemShopDetailsActivity target) {
    // Uses the window's decor view as the search root, so every view in the activity's window can
    // be found. The content view must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BestitemShopDetailsActivity_ViewBinding(final BestitemShopDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description if the id is absent under source. A
    // layout missing any bound view therefore fails at bind time, not later with a null field.
    view = Utils.findRequiredView(source, R.id.relative_topRed_cancel, "field 'relativeTopRedCancel' and method 'mClick'");
    // castView throws if the found view is not a RelativeLayout, and the exception message names
    // the field.
    target.relativeTopRedCancel = Utils.castView(view, R.id.relative_topRed_cancel, "field 'relativeTopRedCancel'", RelativeLayout.class);
    relativeTopRedCancelView = view;
    // Each clickable view gets its own listener instance, and every one forwards the clicked view
    // to mClick. The activity can only tell them apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.mClick(clickedView);
      }
    });
    // Display-only views such as the title are found and cast in one step. They get no listener
    // and no stored reference.
    target.tvTopRedTitle = Utils.findRequiredViewAsType(source, R.id.tv_topRed_title, "field 'tvTopRedTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_bestitemShopDetails_shop, "field 'tvBestitemShopDetailsShop' and method 'mClick'");
    target.tvBestitemShopDetailsShop = Utils.castView(view, R.id.tv_bestitemShopDetails_shop, "field 'tvBestitemShopDetailsShop'", TextView.class);
    tvShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.mClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bestitemShopDetails_details, "field 'tvBestitemShopDetailsDetails' and method 'mClick'");
    target.tvBestitemShopDetailsDetails = Utils.castView(view, R.id.tv_bestitemShopDetails_details, "field 'tvBestitemShopDetailsDetails'", TextView.class);
    tvDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.mClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bestitemShopDetails_evaluate, "field 'tvBestitemShopDetailsEvaluate' and method 'mClick'");
    target.tvBestitemShopDetailsEvaluate = Utils.castView(view, R.id.tv_bestitemShopDetails_evaluate, "field 'tvBestitemShopDetailsEvaluate'", TextView.class);
    tvEvaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.mClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bestitemShopDetails_share, "field 'ivBestitemShopDetailsShare' and method 'mClick'");
    target.ivBestitemShopDetailsShare = Utils.castView(view, R.id.iv_bestitemShopDetails_share, "field 'ivBestitemShopDetailsShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.mClick(clickedView);
      }
    });
    target.tvBestitemShopDetailsSoldOut = Utils.findRequiredViewAsType(source, R.id.tv_bestitemShopDetails_soldOut, "field 'tvBestitemShopDetailsSoldOut'", TextView.class);
    // The pager is bound as NoScrollViewPager, so the layout element must be of that type or the
    // cast throws.
    target.vpBestitemShopDetails = Utils.findRequiredViewAsType(source, R.id.vp_bestitemShopDetails, "field 'vpBestitemShopDetails'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.linear_bestitemShopDetails_service, "field 'linearBestitemShopDetailsService' and method 'mClick'");
    target.linearBestitemShopDetailsService = Utils.castView(view, R.id.linear_bestitemShopDetails_service, "field 'linearBestitemShopDetailsService'", LinearLayout.class);
    linearServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.mClick(clickedView);
      }
    });
    target.tvBestitemShopDetailsBuyCarNum = Utils.findRequiredViewAsType(source, R.id.tv_bestitemShopDetails_buyCarNum, "field 'tvBestitemShopDetailsBuyCarNum'", TextView.class);
    // The cart area is a RelativeLayout while the buy and add-to-cart entries are TextViews. Each
    // layout element must match its declared class here.
    view = Utils.findRequiredView(source, R.id.relative_bestitemShopDetails_buyCar, "field 'relativeBestitemShopDetailsBuyCar' and method 'mClick'");
    target.relativeBestitemShopDetailsBuyCar = Utils.castView(view, R.id.relative_bestitemShopDetails_buyCar, "field 'relativeBestitemShopDetailsBuyCar'", RelativeLayout.class);
    relativeBuyCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.mClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bestitemShopDetails_buy, "field 'tvBestitemShopDetailsBuy' and method 'mClick'");
    target.tvBestitemShopDetailsBuy = Utils.castView(view, R.id.tv_bestitemShopDetails_buy, "field 'tvBestitemShopDetailsBuy'", TextView.class);
    tvBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.mClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bestitemShopDetails_addBuyCar, "field 'tvBestitemShopDetailsAddBuyCar' and method 'mClick'");
    target.tvBestitemShopDetailsAddBuyCar = Utils.castView(view, R.id.tv_bestitemShopDetails_addBuyCar, "field 'tvBestitemShopDetailsAddBuyCar'", TextView.class);
    tvAddBuyCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.mClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BestitemShopDetailsActivity target = this.target;
    // A second unbind finds target null and throws, rather than quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binding stops holding the activity even
    // if a later step throws.
    this.target = null;

    // After these assignments the activity's view fields read as null, so any code touching them
    // after unbind gets null.
    target.relativeTopRedCancel = null;
    target.tvTopRedTitle = null;
    target.tvBestitemShopDetailsShop = null;
    target.tvBestitemShopDetailsDetails = null;
    target.tvBestitemShopDetailsEvaluate = null;
    target.ivBestitemShopDetailsShare = null;
    target.tvBestitemShopDetailsSoldOut = null;
    target.vpBestitemShopDetails = null;
    target.linearBestitemShopDetailsService = null;
    target.tvBestitemShopDetailsBuyCarNum = null;
    target.relativeBestitemShopDetailsBuyCar = null;
    target.tvBestitemShopDetailsBuy = null;
    target.tvBestitemShopDetailsAddBuyCar = null;

    // Removing each listener drops the anonymous listener's captured reference to the activity,
    // which would otherwise stay reachable from the view.
    relativeTopRedCancelView.setOnClickListener(null);
    relativeTopRedCancelView = null;
    tvShopView.setOnClickListener(null);
    tvShopView = null;
    tvDetailsView.setOnClickListener(null);
    tvDetailsView = null;
    tvEvaluateView.setOnClickListener(null);
    tvEvaluateView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    linearServiceView.setOnClickListener(null);
    linearServiceView = null;
    relativeBuyCarView.setOnClickListener(null);
    relativeBuyCarView = null;
    tvBuyView.setOnClickListener(null);
    tvBuyView = null;
    tvAddBuyCarView.setOnClickListener(null);
    tvAddBuyCarView = null;
  }
}
