/*
 * ButterKnife binding for GoldShopDetailsFragment. The constructor looks up each annotated view in
 * the inflated layout and assigns it to the fragment's field, and unbind later sets every one of
 * those fields to null. The fragment creates it through ButterKnife.bind in onCreateView and calls
 * unbind from onDestroyView. Its request callbacks treat a null field as the sign that the view is
 * gone.
 */
package com.taltarex.sanheconsumer.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.taltarex.sanheconsumer.R;
import com.youth.banner.Banner;

public class GoldShopDetailsFragment_ViewBinding implements Unbinder {
  private GoldShopDetailsFragment target;

  @UiThread
  public GoldShopDetailsFragment_ViewBinding(GoldShopDetailsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a layout mismatch fails at bind time rather than later.
    target.bannerGoldShopDetails = Utils.findRequiredViewAsType(source, R.id.banner_goldShopDetails, "field 'bannerGoldShopDetails'", Banner.class);
    target.tvGoldShopDetailsName = Utils.findRequiredViewAsType(source, R.id.tv_goldShopDetails_name, "field 'tvGoldShopDetailsName'", TextView.class);
    target.tvGoldShopDetailsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goldShopDetails_price, "field 'tvGoldShopDetailsPrice'", TextView.class);
    target.tvGoldShopDetailsConvert = Utils.findRequiredViewAsType(source, R.id.tv_goldShopDetails_convert, "field 'tvGoldShopDetailsConvert'", TextView.class);
    target.tvGoldShopDetailsStock = Utils.findRequiredViewAsType(source, R.id.tv_goldShopDetails_stock, "field 'tvGoldShopDetailsStock'", TextView.class);
    target.webGoldShopDetails = Utils.findRequiredViewAsType(source, R.id.web_goldShopDetails, "field 'webGoldShopDetails'", WebView.class);
    target.nsShopDetailsShop = Utils.findRequiredViewAsType(source, R.id.ns_shopDetailsShop, "field 'nsShopDetailsShop'", NestedScrollView.class);
    target.srGoldShopDetails = Utils.findRequiredViewAsType(source, R.id.sr_goldShopDetails, "field 'srGoldShopDetails'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoldShopDetailsFragment target = this.target;
    // Each binding may be unbound once. Because target is cleared before the fields, a repeated
    // call fails this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerGoldShopDetails = null;
    target.tvGoldShopDetailsName = null;
    target.tvGoldShopDetailsPrice = null;
    target.tvGoldShopDetailsConvert = null;
    target.tvGoldShopDetailsStock = null;
    target.webGoldShopDetails = null;
    target.nsShopDetailsShop = null;
    target.srGoldShopDetails = null;
  }
}
