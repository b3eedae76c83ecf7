/*
 * Binds BuyCarActivity's view fields and click handling to its inflated layout. The constructor
 * looks up each view by id and casts it into the matching field. For the five clickable views it
 * also keeps the view and attaches a DebouncingOnClickListener that forwards to mClick. unbind
 * undoes this by nulling every field and removing those listeners. Lookups run against the current
 * view tree, so the binding has to be created after setContentView.
 */
package com.taltarex.sanheconsumer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.taltarex.sanheconsumer.R;

public class BuyCarActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind, which sets it to null so that a later unbind call can be
   * detected.
   */
  private BuyCarActivity target;

  /**
   * These view references exist only so unbind can remove the listeners after the activity's
   * fields are cleared.
   */
  private View viewDeleteAllBuyCar;

  private View viewIsAllSelect;

  private View viewClearing;

  private View viewGoStroll;

  private View viewCancel;

  @UiThread
  public BuyCarActivity_ViewBinding(BuyCarActivity target) {
    // Uses the window's decor view as the search root, so every view set by setContentView can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyCarActivity_ViewBinding(final BuyCarActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_buyCar_deleteAllBuyCar, "field 'tvBuyCarDeleteAllBuyCar' and method 'mClick'");
    target.tvBuyCarDeleteAllBuyCar = Utils.castView(view, R.id.tv_buyCar_deleteAllBuyCar, "field 'tvBuyCarDeleteAllBuyCar'", TextView.class);
    viewDeleteAllBuyCar = view;
    // The debouncing listener filters rapid repeat clicks before calling mClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mClick(v);
      }
    });
    // Views without click handlers are found and cast in one findRequiredViewAsType call.
    target.recyclerBuyCarPatent = Utils.findRequiredViewAsType(source, R.id.recycler_buyCar_patent, "field 'recyclerBuyCarPatent'", RecyclerView.class);
    target.ivBuyCarIsAllSelect = Utils.findRequiredViewAsType(source, R.id.iv_buyCar_isAllSelect, "field 'ivBuyCarIsAllSelect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.linear_buyCar_isAllSelect, "field 'linearBuyCarIsAllSelect' and method 'mClick'");
    target.linearBuyCarIsAllSelect = Utils.castView(view, R.id.linear_buyCar_isAllSelect, "field 'linearBuyCarIsAllSelect'", LinearLayout.class);
    viewIsAllSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mClick(v);
      }
    });
    target.tvBuyCarPrice = Utils.findRequiredViewAsType(source, R.id.tv_buyCar_price, "field 'tvBuyCarPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_buyCar_clearing, "field 'tvBuyCarClearing' and method 'mClick'");
    target.tvBuyCarClearing = Utils.castView(view, R.id.tv_buyCar_clearing, "field 'tvBuyCarClearing'", TextView.class);
    viewClearing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buyCar_goStroll, "field 'tvBuyCarGoStroll' and method 'mClick'");
    target.tvBuyCarGoStroll = Utils.castView(view, R.id.tv_buyCar_goStroll, "field 'tvBuyCarGoStroll'", TextView.class);
    viewGoStroll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mClick(v);
      }
    });
    target.relativeBuyCarNoData = Utils.findRequiredViewAsType(source, R.id.relative_buyCar_noData, "field 'relativeBuyCarNoData'", RelativeLayout.class);
    target.srBuyCar = Utils.findRequiredViewAsType(source, R.id.sr_buyCar, "field 'srBuyCar'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.relative_buyCar_cancel, "field 'relativeBuyCarCancel' and method 'mClick'");
    target.relativeBuyCarCancel = Utils.castView(view, R.id.relative_buyCar_cancel, "field 'relativeBuyCarCancel'", RelativeLayout.class);
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mClick(v);
      }
    });
  }

  /**
   * A second unbind throws IllegalStateException because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    BuyCarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated call fail at the check above instead of
    // part-way through.
    this.target = null;

    target.tvBuyCarDeleteAllBuyCar = null;
    target.recyclerBuyCarPatent = null;
    target.ivBuyCarIsAllSelect = null;
    target.linearBuyCarIsAllSelect = null;
    target.tvBuyCarPrice = null;
    target.tvBuyCarClearing = null;
    target.tvBuyCarGoStroll = null;
    target.relativeBuyCarNoData = null;
    target.srBuyCar = null;
    target.relativeBuyCarCancel = null;

    // Listeners are removed through the stored views, because the target's fields were nulled just
    // above.
    viewDeleteAllBuyCar.setOnClickListener(null);
    viewDeleteAllBuyCar = null;
    viewIsAllSelect.setOnClickListener(null);
    viewIsAllSelect = null;
    viewClearing.setOnClickListener(null);
    viewClearing = null;
    viewGoStroll.setOnClickListener(null);
    viewGoStroll = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
