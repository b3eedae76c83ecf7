/*
 * Finds each view the activity marks with @BindView inside a root view and stores it in the
 * activity's fields. Clicks on the cancel, record and time views are routed to mClick.
 * ButterKnife's Utils fails construction when a required view is missing or has the wrong type,
 * and its message names the field. unbind reverses this work: it nulls every bound field and
 * removes the three click listeners. A second unbind throws IllegalStateException because target
 * is already null.
 */
package com.taltarex.sanheconsumer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.taltarex.sanheconsumer.R;

public class GoodShopCommissionActivity_ViewBinding implements Unbinder {
	/**
	 * Set to null by unbind, which is how a repeated unbind is detected.
	 */
	private GoodShopCommissionActivity target;

	/**
	 * Kept so unbind can detach the listener even after the activity's own field is cleared.
	 */
	private View cancelView;

	private View recordView;

	private View timeView;

	@UiThread
	public GoodShopCommissionActivity_ViewBinding(GoodShopCommissionActivity target) {
		// Searches the window's decor view, so the content view must already be set, as onCreate
		// does before ButterKnife.bind.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public GoodShopCommissionActivity_ViewBinding(final GoodShopCommissionActivity target, View source) {
		this.target = target;

		View view;
		// The description names both the field and the method, so an error reports which binding
		// needed the view.
		view = Utils.findRequiredView(source, R.id.relative_topRed_cancel, "field 'relativeTopRedCancel' and method 'mClick'");
		target.relativeTopRedCancel = Utils.castView(view, R.id.relative_topRed_cancel, "field 'relativeTopRedCancel'", RelativeLayout.class);
		cancelView = view;
		// The debouncing listener drops rapid repeat taps, so a quick double tap on cancel reaches
		// mClick once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.mClick(clickedView);
			}
		});
		target.tvTopRedTitle = Utils.findRequiredViewAsType(source, R.id.tv_topRed_title, "field 'tvTopRedTitle'", TextView.class);
		view = Utils.findRequiredView(source, R.id.tv_goodShopCommission_record, "field 'tvGoodShopCommissionRecord' and method 'mClick'");
		target.tvGoodShopCommissionRecord = Utils.castView(view, R.id.tv_goodShopCommission_record, "field 'tvGoodShopCommissionRecord'", TextView.class);
		recordView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.mClick(clickedView);
			}
		});
		target.tvGoodShopCommissionCount = Utils.findRequiredViewAsType(source, R.id.tv_goodShopCommission_count, "field 'tvGoodShopCommissionCount'", TextView.class);
		target.tvGoodShopCommissionMoney = Utils.findRequiredViewAsType(source, R.id.tv_goodShopCommission_money, "field 'tvGoodShopCommissionMoney'", TextView.class);
		target.recyclerGoodShopCommission = Utils.findRequiredViewAsType(source, R.id.recycler_goodShopCommission, "field 'recyclerGoodShopCommission'", RecyclerView.class);
		target.relativeNoData = Utils.findRequiredViewAsType(source, R.id.relative_noData, "field 'relativeNoData'", RelativeLayout.class);
		target.srGoodShopCommission = Utils.findRequiredViewAsType(source, R.id.sr_goodShopCommission, "field 'srGoodShopCommission'", SmartRefreshLayout.class);
		view = Utils.findRequiredView(source, R.id.tv_goodShopCommission_time, "field 'tvGoodShopCommissionTime' and method 'mClick'");
		target.tvGoodShopCommissionTime = Utils.castView(view, R.id.tv_goodShopCommission_time, "field 'tvGoodShopCommissionTime'", TextView.class);
		timeView = view;
		// The time view's taps switch the query date in mClick, and debouncing keeps a double tap
		// from flipping it twice.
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
		GoodShopCommissionActivity target = this.target;
		// target is nulled just below on the first call, so any later call stops here.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.relativeTopRedCancel = null;
		target.tvTopRedTitle = null;
		target.tvGoodShopCommissionRecord = null;
		target.tvGoodShopCommissionCount = null;
		target.tvGoodShopCommissionMoney = null;
		target.recyclerGoodShopCommission = null;
		target.relativeNoData = null;
		target.srGoodShopCommission = null;
		target.tvGoodShopCommissionTime = null;

		// Listeners are removed through the saved views, because the activity's matching fields
		// were nulled above.
		cancelView.setOnClickListener(null);
		cancelView = null;
		recordView.setOnClickListener(null);
		recordView = null;
		timeView.setOnClickListener(null);
		timeView = null;
	}
}
