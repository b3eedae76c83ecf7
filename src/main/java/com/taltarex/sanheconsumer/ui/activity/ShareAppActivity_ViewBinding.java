/*
 * Connects ShareAppActivity's bound fields and click handler: the constructor finds each required
 * view under the source view, casts it into the target's field, and gives the cancel and share
 * views debouncing listeners that call mClick. unbind clears those fields and listeners and may
 * run only once.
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

public class ShareAppActivity_ViewBinding implements Unbinder {
	private ShareAppActivity target;

	@UiThread
	public ShareAppActivity_ViewBinding(ShareAppActivity target) {
		// The one-argument form searches the activity's decor view.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public ShareAppActivity_ViewBinding(final ShareAppActivity target, View source) {
		this.target = target;

		View view;
		// findRequiredView fails with this description string when the id is absent from source.
		view = Utils.findRequiredView(source, R.id.relative_shareApp_cancel, "field 'relativeShareAppCancel' and method 'mClick'");
		target.relativeShareAppCancel = Utils.castView(view, R.id.relative_shareApp_cancel, "field 'relativeShareAppCancel'", RelativeLayout.class);
		// Kept so unbind can detach the listener later.
		viewCancel = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.mClick(clicked);
			}
		});
		target.tvShareAppTitle = Utils.findRequiredViewAsType(source, R.id.tv_shareApp_title, "field 'tvShareAppTitle'", TextView.class);
		view = Utils.findRequiredView(source, R.id.tv_shareApp_share, "field 'tvShareAppShare' and method 'mClick'");
		target.tvShareAppShare = Utils.castView(view, R.id.tv_shareApp_share, "field 'tvShareAppShare'", TextView.class);
		viewShare = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.mClick(clicked);
			}
		});
		target.ivShareAppQrCode = Utils.findRequiredViewAsType(source, R.id.iv_shareApp_qrCode, "field 'ivShareAppQrCode'", ImageView.class);
		target.linearShareAppSave = Utils.findRequiredViewAsType(source, R.id.linear_shareApp_save, "field 'linearShareAppSave'", LinearLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		ShareAppActivity target = this.target;
		// target doubles as the bound flag, so a second unbind throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.relativeShareAppCancel = null;
		target.tvShareAppTitle = null;
		target.tvShareAppShare = null;
		target.ivShareAppQrCode = null;
		target.linearShareAppSave = null;

		// Removing the listeners drops the views' references to the activity held through the
		// anonymous listener classes.
		viewCancel.setOnClickListener(null);
		viewCancel = null;
		viewShare.setOnClickListener(null);
		viewShare = null;
	}

	private View viewCancel;
	private View viewShare;
}
