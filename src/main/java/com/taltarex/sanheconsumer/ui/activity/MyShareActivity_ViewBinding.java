/*
 * Binds MyShareActivity's seven annotated view fields by id and wires the cancel and share views
 * to the activity's mClick. Those two clickable views are kept in their own fields so unbind can
 * remove their listeners after nulling the activity's references.
 */
package com.taltarex.sanheconsumer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taltarex.sanheconsumer.R;

public class MyShareActivity_ViewBinding implements Unbinder {
    private MyShareActivity target;

    private View cancelView;
    private View shareView;

    @UiThread
    public MyShareActivity_ViewBinding(MyShareActivity target) {
        // The decor view is the search root, so this constructor works only after the activity's
        // content view is set, as onCreate does before ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyShareActivity_ViewBinding(final MyShareActivity target, View source) {
        this.target = target;

        // Each required lookup throws IllegalStateException with this description if the id is
        // missing or the view has a different type.
        target.ivMyShareQrCode = Utils.findRequiredViewAsType(source, R.id.iv_myShare_qrCode, "field 'ivMyShareQrCode'", ImageView.class);
        target.linearMyShareLongClick = Utils.findRequiredViewAsType(source, R.id.linear_myShare_longClick, "field 'linearMyShareLongClick'", LinearLayout.class);
        target.nsMyShareSave = Utils.findRequiredViewAsType(source, R.id.ns_myShare_save, "field 'nsMyShareSave'", NestedScrollView.class);
        View view = Utils.findRequiredView(source, R.id.relative_myShare_cancel, "field 'relativeMyShareCancel' and method 'mClick'");
        target.relativeMyShareCancel = Utils.castView(view, R.id.relative_myShare_cancel, "field 'relativeMyShareCancel'", RelativeLayout.class);
        cancelView = view;
        // Both listeners call the same mClick, which switches on the view id to choose between
        // finishing and asking for storage permission.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.mClick(v);
            }
        });
        target.tvMyShareTitle = Utils.findRequiredViewAsType(source, R.id.tv_myShare_title, "field 'tvMyShareTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_myShare_share, "field 'tvMyShareShare' and method 'mClick'");
        target.tvMyShareShare = Utils.castView(view, R.id.tv_myShare_share, "field 'tvMyShareShare'", TextView.class);
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.mClick(v);
            }
        });
        target.tvMyShareInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_myShare_inviteCode, "field 'tvMyShareInviteCode'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyShareActivity target = this.target;
        // Nulling target right after this check makes a second unbind throw here instead of
        // clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivMyShareQrCode = null;
        target.linearMyShareLongClick = null;
        target.nsMyShareSave = null;
        target.relativeMyShareCancel = null;
        target.tvMyShareTitle = null;
        target.tvMyShareShare = null;
        target.tvMyShareInviteCode = null;

        // Detaching the listeners drops each view's hold on the anonymous listener, which captures
        // the activity.
        cancelView.setOnClickListener(null);
        cancelView = null;
        shareView.setOnClickListener(null);
        shareView = null;
    }
}
