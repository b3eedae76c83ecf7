/*
 * Connects `MeFragment` to its inflated layout. The constructor finds each required view, stores
 * it in the fragment's fields and attaches debouncing click listeners that all forward to
 * `mClick`. `unbind` reverses this by nulling the fragment fields and detaching every listener.
 * `ButterKnife.bind` in `onCreateView` creates it, and the fragment calls `unbind` from
 * `onDestroyView`.
 */
package com.taltarex.sanheconsumer.ui.fragment;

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

public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Kept until `unbind`; null marks the bindings as already cleared.
   */
  private MeFragment target;

  /**
   * Each clickable view is remembered here so `unbind` can remove its listener. This includes the
   * address and settings views, which have no field in the fragment.
   */
  private View view2131231937;

  private View view2131231936;

  private View view2131231044;

  private View view2131231043;

  private View view2131231169;

  /**
   * The "required" lookups fail during binding if an id is missing from the layout. The
   * description string names the field or method in that error.
   */
  @UiThread
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    View view;
    target.ivMeHeadIco = Utils.findRequiredViewAsType(source, R.id.iv_me_headIco, "field 'ivMeHeadIco'", ImageView.class);
    target.tvMeName = Utils.findRequiredViewAsType(source, R.id.tv_me_name, "field 'tvMeName'", TextView.class);
    // This view is both a field and a click target. It is looked up once, cast for the field, and
    // kept for listener removal.
    view = Utils.findRequiredView(source, R.id.linear_me_allOrder, "field 'linearMeAllOrder' and method 'mClick'");
    target.linearMeAllOrder = Utils.castView(view, R.id.linear_me_allOrder, "field 'linearMeAllOrder'", RelativeLayout.class);
    view2131231937 = view;
    // The debouncing listener drops rapid repeat clicks before forwarding, so a double tap does
    // not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mClick(v);
      }
    });
    target.recyclerMeOrder = Utils.findRequiredViewAsType(source, R.id.recycler_me_order, "field 'recyclerMeOrder'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_me_invite, "field 'ivMeInvite' and method 'mClick'");
    target.ivMeInvite = Utils.castView(view, R.id.iv_me_invite, "field 'ivMeInvite'", ImageView.class);
    view2131231936 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_me_logout, "field 'tvMeLogout' and method 'mClick'");
    target.tvMeLogout = Utils.castView(view, R.id.tv_me_logout, "field 'tvMeLogout'", TextView.class);
    view2131231044 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mClick(v);
      }
    });
    target.srMe = Utils.findRequiredViewAsType(source, R.id.sr_me, "field 'srMe'", SmartRefreshLayout.class);
    // The address and settings views are only click targets, so they are found but never assigned
    // to the fragment.
    view = Utils.findRequiredView(source, R.id.tv_me_address, "method 'mClick'");
    view2131231043 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_me_setting, "method 'mClick'");
    view2131231169 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mClick(v);
      }
    });
  }

  /**
   * Clears `target` first, so a second call hits the exception instead of nulling fields again.
   */
  @Override
  @CallSuper
  public void unbind() {
    MeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMeHeadIco = null;
    target.tvMeName = null;
    target.linearMeAllOrder = null;
    target.recyclerMeOrder = null;
    target.ivMeInvite = null;
    target.tvMeLogout = null;
    target.srMe = null;

    // Removing each listener drops the anonymous listeners' reference to the fragment, letting it
    // be collected while the views live on.
    view2131231937.setOnClickListener(null);
    view2131231937 = null;
    view2131231936.setOnClickListener(null);
    view2131231936 = null;
    view2131231044.setOnClickListener(null);
    view2131231044 = null;
    view2131231043.setOnClickListener(null);
    view2131231043 = null;
    view2131231169.setOnClickListener(null);
    view2131231169 = null;
  }
}
