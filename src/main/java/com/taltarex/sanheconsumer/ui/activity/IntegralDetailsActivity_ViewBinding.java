/*
 * Connects IntegralDetailsActivity's fields to views in its layout. The constructor looks up each
 * view by id under the given root and stores it in the target, and unbind clears those fields
 * again. Every lookup is required, so a missing id or a view of another type fails with an
 * exception naming the field.
 */
package com.taltarex.sanheconsumer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.taltarex.sanheconsumer.R;

public class IntegralDetailsActivity_ViewBinding implements Unbinder {
    private IntegralDetailsActivity target;

    @UiThread
    public IntegralDetailsActivity_ViewBinding(IntegralDetailsActivity target) {
        // With no root given, the window's decor view is used, so the lookups search the whole
        // screen.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IntegralDetailsActivity_ViewBinding(IntegralDetailsActivity target, View source) {
        // The target is kept so that unbind can null the same fields later.
        this.target = target;

        target.relativeTopRedCancel = Utils.findRequiredViewAsType(source, R.id.relative_topRed_cancel, "field 'relativeTopRedCancel'", RelativeLayout.class);
        target.tvTopRedTitle = Utils.findRequiredViewAsType(source, R.id.tv_topRed_title, "field 'tvTopRedTitle'", TextView.class);
        target.recyclerIntegralDetails = Utils.findRequiredViewAsType(source, R.id.recycler_integralDetails, "field 'recyclerIntegralDetails'", RecyclerView.class);
        target.relativeNoData = Utils.findRequiredViewAsType(source, R.id.relative_noData, "field 'relativeNoData'", RelativeLayout.class);
        target.srIntegralDetails = Utils.findRequiredViewAsType(source, R.id.sr_integralDetails, "field 'srIntegralDetails'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IntegralDetailsActivity target = this.target;
        // unbind may run only once; a second call finds target already null and throws instead of
        // clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.relativeTopRedCancel = null;
        target.tvTopRedTitle = null;
        target.recyclerIntegralDetails = null;
        target.relativeNoData = null;
        target.srIntegralDetails = null;
    }
}
