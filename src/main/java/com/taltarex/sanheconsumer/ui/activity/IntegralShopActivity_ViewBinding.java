/*
 * Connects IntegralShopActivity's fields and click handling to its layout. The constructor looks
 * up each view by id under the root view and assigns it to the matching field. For the back button
 * and the three sort tabs, it also installs a listener that passes the clicked view to
 * target.mClick. Those four views are kept in this object's own fields, so unbind can detach their
 * listeners after nulling the target's fields. Every lookup is required, so a missing id or a
 * wrong view type fails with an exception naming the field and method.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.taltarex.sanheconsumer.R;

public class IntegralShopActivity_ViewBinding implements Unbinder {
    private IntegralShopActivity target;

    /**
     * These are kept only for unbind, because the target's matching fields are nulled before the
     * listeners are removed.
     */
    private View topRedCancelView;
    private View defaultSortView;
    private View countSortView;
    private View integralSortView;

    @UiThread
    public IntegralShopActivity_ViewBinding(IntegralShopActivity target) {
        // Without an explicit root, the window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IntegralShopActivity_ViewBinding(final IntegralShopActivity target, View source) {
        this.target = target;

        View view;
        // The lookup and the cast are done in two steps because this view both fills a field and
        // gets a click listener. The description string names both the field and the method for
        // the error message.
        view = Utils.findRequiredView(source, R.id.relative_topRed_cancel, "field 'relativeTopRedCancel' and method 'mClick'");
        target.relativeTopRedCancel = Utils.castView(view, R.id.relative_topRed_cancel, "field 'relativeTopRedCancel'", RelativeLayout.class);
        topRedCancelView = view;
        // The view passed on is the one clicked, so mClick can tell the four views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.mClick(clicked);
            }
        });
        // Views without click handling take the one-step typed lookup.
        target.tvTopRedTitle = Utils.findRequiredViewAsType(source, R.id.tv_topRed_title, "field 'tvTopRedTitle'", TextView.class);
        target.tvIntegralShopDefault = Utils.findRequiredViewAsType(source, R.id.tv_integralShop_default, "field 'tvIntegralShopDefault'", TextView.class);
        target.ivIntegralShopDefault = Utils.findRequiredViewAsType(source, R.id.iv_integralShop_default, "field 'ivIntegralShopDefault'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.relative_integralShop_default, "field 'relativeIntegralShopDefault' and method 'mClick'");
        target.relativeIntegralShopDefault = Utils.castView(view, R.id.relative_integralShop_default, "field 'relativeIntegralShopDefault'", RelativeLayout.class);
        defaultSortView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.mClick(clicked);
            }
        });
        target.tvIntegralShopCount = Utils.findRequiredViewAsType(source, R.id.tv_integralShop_count, "field 'tvIntegralShopCount'", TextView.class);
        target.ivIntegralShopCount = Utils.findRequiredViewAsType(source, R.id.iv_integralShop_count, "field 'ivIntegralShopCount'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.relative_integralShop_count, "field 'relativeIntegralShopCount' and method 'mClick'");
        target.relativeIntegralShopCount = Utils.castView(view, R.id.relative_integralShop_count, "field 'relativeIntegralShopCount'", RelativeLayout.class);
        countSortView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.mClick(clicked);
            }
        });
        target.tvIntegralShopIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integralShop_integral, "field 'tvIntegralShopIntegral'", TextView.class);
        target.ivIntegralShopIntegral = Utils.findRequiredViewAsType(source, R.id.iv_integralShop_integral, "field 'ivIntegralShopIntegral'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.relative_integralShop_integral, "field 'relativeIntegralShopIntegral' and method 'mClick'");
        target.relativeIntegralShopIntegral = Utils.castView(view, R.id.relative_integralShop_integral, "field 'relativeIntegralShopIntegral'", RelativeLayout.class);
        integralSortView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.mClick(clicked);
            }
        });
        target.recyclerIntegralShop = Utils.findRequiredViewAsType(source, R.id.recycler_integralShop, "field 'recyclerIntegralShop'", RecyclerView.class);
        target.relativeNoData = Utils.findRequiredViewAsType(source, R.id.relative_noData, "field 'relativeNoData'", RelativeLayout.class);
        target.srIntegralShop = Utils.findRequiredViewAsType(source, R.id.sr_integralShop, "field 'srIntegralShop'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IntegralShopActivity target = this.target;
        // unbind may run only once; a second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the activity must not touch these views through its fields.
        target.relativeTopRedCancel = null;
        target.tvTopRedTitle = null;
        target.tvIntegralShopDefault = null;
        target.ivIntegralShopDefault = null;
        target.relativeIntegralShopDefault = null;
        target.tvIntegralShopCount = null;
        target.ivIntegralShopCount = null;
        target.relativeIntegralShopCount = null;
        target.tvIntegralShopIntegral = null;
        target.ivIntegralShopIntegral = null;
        target.relativeIntegralShopIntegral = null;
        target.recyclerIntegralShop = null;
        target.relativeNoData = null;
        target.srIntegralShop = null;

        // Detaching the listeners drops their hold on the activity, which each anonymous listener
        // keeps through the final target parameter.
        topRedCancelView.setOnClickListener(null);
        topRedCancelView = null;
        defaultSortView.setOnClickListener(null);
        defaultSortView = null;
        countSortView.setOnClickListener(null);
        countSortView = null;
        integralSortView.setOnClickListener(null);
        integralSortView = null;
    }
}
