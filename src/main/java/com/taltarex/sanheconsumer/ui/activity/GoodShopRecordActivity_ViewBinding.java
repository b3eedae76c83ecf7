/*
 * Finds the record screen's cancel view, title, list, empty-state view and refresh layout in a
 * root view and stores them in the activity. Taps on cancel are sent to mClick. unbind nulls those
 * fields and removes the click listener, and it throws IllegalStateException if called twice.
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

public class GoodShopRecordActivity_ViewBinding implements Unbinder {
	private GoodShopRecordActivity target;

	/**
	 * Held only so unbind can remove the listener set on the cancel view.
	 */
	private View cancelView;

	@UiThread
	public GoodShopRecordActivity_ViewBinding(GoodShopRecordActivity target) {
		// Searches the decor view, so setContentView must run before binding.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public GoodShopRecordActivity_ViewBinding(final GoodShopRecordActivity target, View source) {
		this.target = target;

		View view;
		view = Utils.findRequiredView(source, R.id.relative_topRed_cancel, "field 'relativeTopRedCancel' and method 'mClick'");
		target.relativeTopRedCancel = Utils.castView(view, R.id.relative_topRed_cancel, "field 'relativeTopRedCancel'", RelativeLayout.class);
		cancelView = view;
		// Debouncing drops quick repeat taps, so a double tap on cancel calls mClick once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.mClick(clickedView);
			}
		});
		target.tvTopRedTitle = Utils.findRequiredViewAsType(source, R.id.tv_topRed_title, "field 'tvTopRedTitle'", TextView.class);
		target.recyclerGoodShopRecord = Utils.findRequiredViewAsType(source, R.id.recycler_goodShopRecord, "field 'recyclerGoodShopRecord'", RecyclerView.class);
		target.relativeNoData = Utils.findRequiredViewAsType(source, R.id.relative_noData, "field 'relativeNoData'", RelativeLayout.class);
		target.srGoodShopRecord = Utils.findRequiredViewAsType(source, R.id.sr_goodShopRecord, "field 'srGoodShopRecord'", SmartRefreshLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		GoodShopRecordActivity target = this.target;
		// target is nulled on the first unbind, which makes a second call throw here.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.relativeTopRedCancel = null;
		target.tvTopRedTitle = null;
		target.recyclerGoodShopRecord = null;
		target.relativeNoData = null;
		target.srGoodShopRecord = null;

		// The listener is removed through cancelView, because relativeTopRedCancel was nulled just
		// above.
		cancelView.setOnClickListener(null);
		cancelView = null;
	}
}
