/*
 * Binds ProductListActivity's annotated view fields to views found by id under a root view, and
 * routes clicks on seven of them to the activity's mClick. The one-argument constructor uses the
 * activity window's decor view as that root. Views that receive clicks are also kept in private
 * fields so unbind can later detach their listeners. unbind clears every field it set on the
 * activity and every listener it attached, and it can run only once per instance.
 */
package com.taltarex.sanheconsumer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.taltarex.sanheconsumer.R;

public class ProductListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a second call.
   */
  private ProductListActivity target;

  /**
   * Views that hold click listeners, kept only so unbind can remove those listeners.
   */
  private View topRedCancelView;
  private View synthesizeView;
  private View newView;
  private View salesView;
  private View priceView;
  private View searchView;
  private View skipBuyCarView;

  @UiThread
  public ProductListActivity_ViewBinding(ProductListActivity target) {
    // Searches the whole window, so it finds the ids only if the layout has already been set with
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductListActivity_ViewBinding(final ProductListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.relative_topRed_cancel, "field 'relativeTopRedCancel' and method 'mClick'");
    target.relativeTopRedCancel = Utils.castView(view, R.id.relative_topRed_cancel, "field 'relativeTopRedCancel'", RelativeLayout.class);
    topRedCancelView = view;
    // DebouncingOnClickListener drops rapid repeated clicks, then passes the clicked view to
    // mClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mClick(p0);
      }
    });
    // Views without click handling are found and cast in one step, and a view of the wrong type
    // throws with the given description.
    target.tvTopRedTitle = Utils.findRequiredViewAsType(source, R.id.tv_topRed_title, "field 'tvTopRedTitle'", TextView.class);
    target.tvProductListSynthesize = Utils.findRequiredViewAsType(source, R.id.tv_productList_synthesize, "field 'tvProductListSynthesize'", TextView.class);
    target.ivProductListSynthesize = Utils.findRequiredViewAsType(source, R.id.iv_productList_synthesize, "field 'ivProductListSynthesize'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.relative_productList_synthesize, "field 'relativeProductListSynthesize' and method 'mClick'");
    target.relativeProductListSynthesize = Utils.castView(view, R.id.relative_productList_synthesize, "field 'relativeProductListSynthesize'", RelativeLayout.class);
    synthesizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_productList_new, "field 'tvProductListNew' and method 'mClick'");
    target.tvProductListNew = Utils.castView(view, R.id.tv_productList_new, "field 'tvProductListNew'", TextView.class);
    newView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_productList_sales, "field 'tvProductListSales' and method 'mClick'");
    target.tvProductListSales = Utils.castView(view, R.id.tv_productList_sales, "field 'tvProductListSales'", TextView.class);
    salesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mClick(p0);
      }
    });
    target.tvProductListPrice = Utils.findRequiredViewAsType(source, R.id.tv_productList_price, "field 'tvProductListPrice'", TextView.class);
    target.ivProductListPrice = Utils.findRequiredViewAsType(source, R.id.iv_productList_price, "field 'ivProductListPrice'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.relative_productList_price, "field 'relativeProductListPrice' and method 'mClick'");
    target.relativeProductListPrice = Utils.castView(view, R.id.relative_productList_price, "field 'relativeProductListPrice'", RelativeLayout.class);
    priceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mClick(p0);
      }
    });
    target.recyclerProductList = Utils.findRequiredViewAsType(source, R.id.recycler_productList, "field 'recyclerProductList'", RecyclerView.class);
    target.relativeNoData = Utils.findRequiredViewAsType(source, R.id.relative_noData, "field 'relativeNoData'", RelativeLayout.class);
    // The refresh layout is looked up like the other views; the activity registers its own refresh
    // and load-more listeners on it.
    target.srProductList = Utils.findRequiredViewAsType(source, R.id.sr_productList, "field 'srProductList'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.relative_productList_search, "field 'relativeProductListSearch' and method 'mClick'");
    target.relativeProductListSearch = Utils.castView(view, R.id.relative_productList_search, "field 'relativeProductListSearch'", RelativeLayout.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mClick(p0);
      }
    });
    target.tvProductListKeyword = Utils.findRequiredViewAsType(source, R.id.tv_productList_keyword, "field 'tvProductListKeyword'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_productList_skipBuyCar, "field 'ivProductListSkipBuyCar' and method 'mClick'");
    target.ivProductListSkipBuyCar = Utils.castView(view, R.id.iv_productList_skipBuyCar, "field 'ivProductListSkipBuyCar'", ImageView.class);
    skipBuyCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductListActivity target = this.target;
    // A second call to unbind fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, which marks this binder as used before the fields are released.
    this.target = null;

    // The activity loses its view references; using any of these fields afterwards throws
    // NullPointerException.
    target.relativeTopRedCancel = null;
    target.tvTopRedTitle = null;
    target.tvProductListSynthesize = null;
    target.ivProductListSynthesize = null;
    target.relativeProductListSynthesize = null;
    target.tvProductListNew = null;
    target.tvProductListSales = null;
    target.tvProductListPrice = null;
    target.ivProductListPrice = null;
    target.relativeProductListPrice = null;
    target.recyclerProductList = null;
    target.relativeNoData = null;
    target.srProductList = null;
    target.relativeProductListSearch = null;
    target.tvProductListKeyword = null;
    target.ivProductListSkipBuyCar = null;

    // Detaches each click listener so these views stop calling mClick on the released activity.
    topRedCancelView.setOnClickListener(null);
    topRedCancelView = null;
    synthesizeView.setOnClickListener(null);
    synthesizeView = null;
    newView.setOnClickListener(null);
    newView = null;
    salesView.setOnClickListener(null);
    salesView = null;
    priceView.setOnClickListener(null);
    priceView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    skipBuyCarView.setOnClickListener(null);
    skipBuyCarView = null;
  }
}
