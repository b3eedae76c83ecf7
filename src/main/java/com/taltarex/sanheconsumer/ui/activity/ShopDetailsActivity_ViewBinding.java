/*
 * Binds the views of ShopDetailsActivity's layout into the activity's fields, wires their click
 * handling, and undoes both on request. The constructor looks up each required view under the
 * given root and stores it in the target. For the ten clickable views it also installs a
 * debouncing listener that forwards to target.mClick, and keeps a private reference to each so
 * unbind can detach it. unbind must follow construction and may run only once: it clears the
 * target's sixteen view fields, removes the ten listeners and drops its own references.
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
import com.taltarex.sanheconsumer.base.NoScrollViewPager;

public class ShopDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in; unbind sets this to null, which is how a repeated
     * unbind is detected.
     */
    private ShopDetailsActivity target;

    /**
     * Each View field below keeps a clicked view only so unbind can remove its listener; views
     * bound without a listener get no such field.
     */
    private View viewTopRedCancel;

    private View viewShopDetailsShop;

    private View viewShopDetailsDetails;

    private View viewShopDetailsEvaluate;

    private View viewShopDetailsService;

    private View viewShopDetailsCollect;

    private View viewShopDetailsBuyCar;

    private View viewShopDetailsBuy;

    private View viewShopDetailsAddBuyCar;

    private View viewShopDetailsShare;

    @UiThread
    public ShopDetailsActivity_ViewBinding(ShopDetailsActivity target) {
        // Uses the window's decor view as the search root, so every id below must exist somewhere
        // in the activity's whole window hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShopDetailsActivity_ViewBinding(final ShopDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException quoting this description when the id is
        // missing, so a layout lacking any of these views fails here at bind time rather than
        // later through a null field.
        view = Utils.findRequiredView(source, R.id.relative_topRed_cancel, "field 'relativeTopRedCancel' and method 'mClick'");
        // castView throws if the found view is not a RelativeLayout, which keeps the field type
        // and the layout element in step.
        target.relativeTopRedCancel = Utils.castView(view, R.id.relative_topRed_cancel, "field 'relativeTopRedCancel'", RelativeLayout.class);
        viewTopRedCancel = view;
        // The debouncing listener drops a second click that arrives before the first has been
        // dispatched, so a quick double tap calls mClick once; mClick receives the view and has to
        // tell the ten sources apart by their id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.mClick(v);
            }
        });
        // Views with no click handler are found and cast in one call and are not kept in this
        // class, since there is no listener to remove later.
        target.tvTopRedTitle = Utils.findRequiredViewAsType(source, R.id.tv_topRed_title, "field 'tvTopRedTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_shopDetails_shop, "field 'tvShopDetailsShop' and method 'mClick'");
        target.tvShopDetailsShop = Utils.castView(view, R.id.tv_shopDetails_shop, "field 'tvShopDetailsShop'", TextView.class);
        viewShopDetailsShop = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.mClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_shopDetails_details, "field 'tvShopDetailsDetails' and method 'mClick'");
        target.tvShopDetailsDetails = Utils.castView(view, R.id.tv_shopDetails_details, "field 'tvShopDetailsDetails'", TextView.class);
        viewShopDetailsDetails = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.mClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_shopDetails_evaluate, "field 'tvShopDetailsEvaluate' and method 'mClick'");
        target.tvShopDetailsEvaluate = Utils.castView(view, R.id.tv_shopDetails_evaluate, "field 'tvShopDetailsEvaluate'", TextView.class);
        viewShopDetailsEvaluate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.mClick(v);
            }
        });
        // The pager is cast to NoScrollViewPager, so the layout element must be of that type or
        // binding fails here.
        target.vpShopDetails = Utils.findRequiredViewAsType(source, R.id.vp_shopDetails, "field 'vpShopDetails'", NoScrollViewPager.class);
        view = Utils.findRequiredView(source, R.id.linear_shopDetails_service, "field 'linearShopDetailsService' and method 'mClick'");
        target.linearShopDetailsService = Utils.castView(view, R.id.linear_shopDetails_service, "field 'linearShopDetailsService'", LinearLayout.class);
        viewShopDetailsService = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.mClick(v);
            }
        });
        // The collect container takes the click, while its icon and label are bound separately
        // near the end so the activity can update them.
        view = Utils.findRequiredView(source, R.id.linear_shopDetails_collect, "field 'linearShopDetailsCollect' and method 'mClick'");
        target.linearShopDetailsCollect = Utils.castView(view, R.id.linear_shopDetails_collect, "field 'linearShopDetailsCollect'", LinearLayout.class);
        viewShopDetailsCollect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.mClick(v);
            }
        });
        // Only the count label is bound here; clicks on that area go to the surrounding buyCar
        // layout bound next.
        target.tvShopDetailsBuyCarNum = Utils.findRequiredViewAsType(source, R.id.tv_shopDetails_buyCarNum, "field 'tvShopDetailsBuyCarNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.relative_shopDetails_buyCar, "field 'relativeShopDetailsBuyCar' and method 'mClick'");
        target.relativeShopDetailsBuyCar = Utils.castView(view, R.id.relative_shopDetails_buyCar, "field 'relativeShopDetailsBuyCar'", RelativeLayout.class);
        viewShopDetailsBuyCar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.mClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_shopDetails_buy, "field 'tvShopDetailsBuy' and method 'mClick'");
        target.tvShopDetailsBuy = Utils.castView(view, R.id.tv_shopDetails_buy, "field 'tvShopDetailsBuy'", TextView.class);
        viewShopDetailsBuy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.mClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_shopDetails_addBuyCar, "field 'tvShopDetailsAddBuyCar' and method 'mClick'");
        target.tvShopDetailsAddBuyCar = Utils.castView(view, R.id.tv_shopDetails_addBuyCar, "field 'tvShopDetailsAddBuyCar'", TextView.class);
        viewShopDetailsAddBuyCar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.mClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_shopDetails_share, "field 'ivShopDetailsShare' and method 'mClick'");
        target.ivShopDetailsShare = Utils.castView(view, R.id.iv_shopDetails_share, "field 'ivShopDetailsShare'", ImageView.class);
        viewShopDetailsShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.mClick(v);
            }
        });
        // These last three views have no listener, so unbind only nulls their fields and keeps no
        // View reference for them.
        target.ivShopDetailsCollect = Utils.findRequiredViewAsType(source, R.id.iv_shopDetails_collect, "field 'ivShopDetailsCollect'", ImageView.class);
        target.tvShopDetailsCollect = Utils.findRequiredViewAsType(source, R.id.tv_shopDetails_collect, "field 'tvShopDetailsCollect'", TextView.class);
        target.tvShopDetailsSoldOut = Utils.findRequiredViewAsType(source, R.id.tv_shopDetails_soldOut, "field 'tvShopDetailsSoldOut'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopDetailsActivity target = this.target;
        // Reading target into a local and nulling the field first makes a second unbind throw here
        // instead of touching fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's references to its views, so activity code that runs after unbind
        // sees null rather than views from a released layout.
        target.relativeTopRedCancel = null;
        target.tvTopRedTitle = null;
        target.tvShopDetailsShop = null;
        target.tvShopDetailsDetails = null;
        target.tvShopDetailsEvaluate = null;
        target.vpShopDetails = null;
        target.linearShopDetailsService = null;
        target.linearShopDetailsCollect = null;
        target.tvShopDetailsBuyCarNum = null;
        target.relativeShopDetailsBuyCar = null;
        target.tvShopDetailsBuy = null;
        target.tvShopDetailsAddBuyCar = null;
        target.ivShopDetailsShare = null;
        target.ivShopDetailsCollect = null;
        target.tvShopDetailsCollect = null;
        target.tvShopDetailsSoldOut = null;

        // Removing each listener cuts the link from the view to the anonymous listener, which
        // holds the target activity; the View field is then nulled so this object keeps no views
        // either.
        viewTopRedCancel.setOnClickListener(null);
        viewTopRedCancel = null;
        viewShopDetailsShop.setOnClickListener(null);
        viewShopDetailsShop = null;
        viewShopDetailsDetails.setOnClickListener(null);
        viewShopDetailsDetails = null;
        viewShopDetailsEvaluate.setOnClickListener(null);
        viewShopDetailsEvaluate = null;
        viewShopDetailsService.setOnClickListener(null);
        viewShopDetailsService = null;
        viewShopDetailsCollect.setOnClickListener(null);
        viewShopDetailsCollect = null;
        viewShopDetailsBuyCar.setOnClickListener(null);
        viewShopDetailsBuyCar = null;
        viewShopDetailsBuy.setOnClickListener(null);
        viewShopDetailsBuy = null;
        viewShopDetailsAddBuyCar.setOnClickListener(null);
        viewShopDetailsAddBuyCar = null;
        viewShopDetailsShare.setOnClickListener(null);
        viewShopDetailsShare = null;
    }
}
