/*
 * Assigns ProductActivity's eight bound fields by finding each id under the source view and
 * casting it to the field's type, and unbind nulls them again. No click listeners are attached
 * here, because ProductActivity registers its own in bindListeners.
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
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.taltarex.sanheconsumer.R;

public class ProductActivity_ViewBinding implements Unbinder {
  private ProductActivity target;

  /**
   * The root used here is the window's decor view, so this must run after the activity has set its
   * content view.
   */
  @UiThread
  public ProductActivity_ViewBinding(ProductActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductActivity_ViewBinding(ProductActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the declared
    // type.
    target.relativeTopRedCancel = Utils.findRequiredViewAsType(source, R.id.relative_topRed_cancel, "field 'relativeTopRedCancel'", RelativeLayout.class);
    target.tvTopRedTitle = Utils.findRequiredViewAsType(source, R.id.tv_topRed_title, "field 'tvTopRedTitle'", TextView.class);
    target.tvProductListKeyword = Utils.findRequiredViewAsType(source, R.id.tv_productList_keyword, "field 'tvProductListKeyword'", TextView.class);
    target.relativeProductListSearch = Utils.findRequiredViewAsType(source, R.id.relative_productList_search, "field 'relativeProductListSearch'", RelativeLayout.class);
    target.recyclerProductList = Utils.findRequiredViewAsType(source, R.id.recycler_productList, "field 'recyclerProductList'", RecyclerView.class);
    target.ivProductListSkipBuyCar = Utils.findRequiredViewAsType(source, R.id.iv_productList_skipBuyCar, "field 'ivProductListSkipBuyCar'", ImageView.class);
    target.relativeNoData = Utils.findRequiredViewAsType(source, R.id.relative_noData, "field 'relativeNoData'", RelativeLayout.class);
    target.srProductList = Utils.findRequiredViewAsType(source, R.id.sr_productList, "field 'srProductList'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductActivity target = this.target;
    // A second call throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding.
    target.relativeTopRedCancel = null;
    target.tvTopRedTitle = null;
    target.tvProductListKeyword = null;
    target.relativeProductListSearch = null;
    target.recyclerProductList = null;
    target.ivProductListSkipBuyCar = null;
    target.relativeNoData = null;
    target.srProductList = null;
  }
}
