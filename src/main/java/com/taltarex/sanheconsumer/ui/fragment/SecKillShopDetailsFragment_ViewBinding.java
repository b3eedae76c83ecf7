/*
 * Connects a SecKillShopDetailsFragment to its inflated layout. The constructor finds each view by
 * id in source and stores it in the fragment's matching field. Taps on four of those views are
 * routed to the fragment's mClick, and these four views are also kept here so unbind can remove
 * their listeners later. unbind nulls every field it set on the fragment and then detaches the
 * listeners; it may run only once after construction, and a second call throws.
 */
package com.taltarex.sanheconsumer.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.taltarex.sanheconsumer.R;
import com.youth.banner.Banner;

public class SecKillShopDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here is how unbind tells that the
   * bindings were already released.
   */
  private SecKillShopDetailsFragment target;

  /**
   * The shop tab view, kept only so unbind can detach its click listener; viewSource1 to
   * viewSource3 hold the details tab, the sub layout and the add view for the same reason.
   */
  private View viewSource;

  private View viewSource1;

  private View viewSource2;

  private View viewSource3;

  /**
   * Must run on the UI thread with source already inflated. Every lookup is required, so a layout
   * missing any of these ids fails here with the quoted field description rather than later as a
   * null field.
   */
  @UiThread
  public SecKillShopDetailsFragment_ViewBinding(final SecKillShopDetailsFragment target,
      View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is looked up once and then cast, so the
    // instance stored in the fragment is the same one that gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_secKillDetails_shop, "field 'tvSecKillDetailsShop' and method 'mClick'");
    target.tvSecKillDetailsShop = Utils.castView(view, R.id.tv_secKillDetails_shop, "field 'tvSecKillDetailsShop'", TextView.class);
    viewSource = view;
    // The debouncing listener ignores a second tap arriving in the same frame, so a fast double
    // tap reaches mClick once. mClick receives the tapped view and can tell the four click sources
    // apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_secKillDetails_details, "field 'tvSecKillDetailsDetails' and method 'mClick'");
    target.tvSecKillDetailsDetails = Utils.castView(view, R.id.tv_secKillDetails_details, "field 'tvSecKillDetailsDetails'", TextView.class);
    viewSource1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mClick(p0);
      }
    });
    // Display-only views are found and type-checked in one call and get no listener.
    target.bannerSecKillDetails = Utils.findRequiredViewAsType(source, R.id.banner_secKillDetails, "field 'bannerSecKillDetails'", Banner.class);
    target.tvSecKillDetailsTruePrice = Utils.findRequiredViewAsType(source, R.id.tv_secKillDetails_truePrice, "field 'tvSecKillDetailsTruePrice'", TextView.class);
    target.tvSecKillDetailsOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_secKillDetails_oldPrice, "field 'tvSecKillDetailsOldPrice'", TextView.class);
    target.tvSecKillDetailsStatus = Utils.findRequiredViewAsType(source, R.id.tv_secKillDetails_status, "field 'tvSecKillDetailsStatus'", TextView.class);
    target.tvSecKillDetailsLootAll = Utils.findRequiredViewAsType(source, R.id.tv_secKillDetails_lootAll, "field 'tvSecKillDetailsLootAll'", TextView.class);
    target.cvSecKillDetails = Utils.findRequiredViewAsType(source, R.id.cv_secKillDetails, "field 'cvSecKillDetails'", CountdownView.class);
    target.tvSecKillDetailsName = Utils.findRequiredViewAsType(source, R.id.tv_secKillDetails_name, "field 'tvSecKillDetailsName'", TextView.class);
    target.tvSecKillDetailsSales = Utils.findRequiredViewAsType(source, R.id.tv_secKillDetails_sales, "field 'tvSecKillDetailsSales'", TextView.class);
    target.tvSecKillDetailsStock = Utils.findRequiredViewAsType(source, R.id.tv_secKillDetails_stock, "field 'tvSecKillDetailsStock'", TextView.class);
    target.tvSecKillDetailsQuota = Utils.findRequiredViewAsType(source, R.id.tv_secKillDetails_quota, "field 'tvSecKillDetailsQuota'", TextView.class);
    // The sub layout is bound as a RelativeLayout and becomes the third click source, held in
    // viewSource2.
    view = Utils.findRequiredView(source, R.id.relative_secKillDetails_sub, "field 'relativeSecKillDetailsSub' and method 'mClick'");
    target.relativeSecKillDetailsSub = Utils.castView(view, R.id.relative_secKillDetails_sub, "field 'relativeSecKillDetailsSub'", RelativeLayout.class);
    viewSource2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mClick(p0);
      }
    });
    target.tvSecKillDetailsNum = Utils.findRequiredViewAsType(source, R.id.tv_secKillDetails_num, "field 'tvSecKillDetailsNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_secKillDetails_add, "field 'tvSecKillDetailsAdd' and method 'mClick'");
    target.tvSecKillDetailsAdd = Utils.castView(view, R.id.tv_secKillDetails_add, "field 'tvSecKillDetailsAdd'", TextView.class);
    viewSource3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mClick(p0);
      }
    });
    target.linearSecKillDetailsImg = Utils.findRequiredViewAsType(source, R.id.linear_secKillDetails_img, "field 'linearSecKillDetailsImg'", LinearLayout.class);
    target.webSecKillShopDetails = Utils.findRequiredViewAsType(source, R.id.web_secKillShopDetails, "field 'webSecKillShopDetails'", WebView.class);
    target.nsSecKillDetails = Utils.findRequiredViewAsType(source, R.id.ns_secKillDetails, "field 'nsSecKillDetails'", NestedScrollView.class);
    target.srSecKillDetails = Utils.findRequiredViewAsType(source, R.id.sr_secKillDetails, "field 'srSecKillDetails'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecKillShopDetailsFragment target = this.target;
    // The fragment reference is cleared before anything else, so a repeated call stops at this
    // exception before it reaches the viewSource fields, which would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSecKillDetailsShop = null;
    target.tvSecKillDetailsDetails = null;
    target.bannerSecKillDetails = null;
    target.tvSecKillDetailsTruePrice = null;
    target.tvSecKillDetailsOldPrice = null;
    target.tvSecKillDetailsStatus = null;
    target.tvSecKillDetailsLootAll = null;
    target.cvSecKillDetails = null;
    target.tvSecKillDetailsName = null;
    target.tvSecKillDetailsSales = null;
    target.tvSecKillDetailsStock = null;
    target.tvSecKillDetailsQuota = null;
    target.relativeSecKillDetailsSub = null;
    target.tvSecKillDetailsNum = null;
    target.tvSecKillDetailsAdd = null;
    target.linearSecKillDetailsImg = null;
    target.webSecKillShopDetails = null;
    target.nsSecKillDetails = null;
    target.srSecKillDetails = null;

    // Removing each listener drops the anonymous listener's reference to the fragment, so the
    // views no longer keep it reachable; the stored source is then released as well.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource1.setOnClickListener(null);
    viewSource1 = null;
    viewSource2.setOnClickListener(null);
    viewSource2 = null;
    viewSource3.setOnClickListener(null);
    viewSource3 = null;
  }
}
