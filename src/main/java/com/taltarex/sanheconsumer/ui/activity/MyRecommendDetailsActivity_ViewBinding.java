/*
 * Binds MyRecommendDetailsActivity's view fields to views looked up by id under a root view, and
 * sends clicks on five of them to the activity's single mClick method. The constructor finds each
 * id, checks its type, stores it in the matching activity field, and keeps the five clickable
 * views in its own fields so unbind can detach their listeners later. unbind clears all sixteen
 * activity fields and all five listeners; a second call throws instead of clearing again.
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

public class MyRecommendDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; the null value is what marks the bindings as
     * already cleared.
     */
    private MyRecommendDetailsActivity target;

    /**
     * The five clickable views are kept here so unbind can still reach them to remove listeners
     * after the activity's fields are nulled.
     */
    private View cancelView;
    private View lookImgView;
    private View startTimeView;
    private View endTimeView;
    private View queryView;

    @UiThread
    public MyRecommendDetailsActivity_ViewBinding(MyRecommendDetailsActivity target) {
        // Uses the window's decor view as the search root, so ids anywhere in the window are
        // found; the activity's content view must already be set, or every required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyRecommendDetailsActivity_ViewBinding(final MyRecommendDetailsActivity target, View source) {
        this.target = target;

        View view;
        // If the id is absent, findRequiredView throws IllegalStateException, and this description
        // string names the field and method in that message.
        view = Utils.findRequiredView(source, R.id.relative_topRed_cancel, "field 'relativeTopRedCancel' and method 'mClick'");
        // castView checks the found view against RelativeLayout, so a layout with a different view
        // type fails here with a descriptive exception.
        target.relativeTopRedCancel = Utils.castView(view, R.id.relative_topRed_cancel, "field 'relativeTopRedCancel'", RelativeLayout.class);
        cancelView = view;
        // All five listeners forward to the same mClick, which must tell the views apart by id;
        // the debouncing base class filters rapid repeat clicks before doClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.mClick(v);
            }
        });
        // Views with no click handler use findRequiredViewAsType, which does the lookup and the
        // type check in one call.
        target.tvTopRedTitle = Utils.findRequiredViewAsType(source, R.id.tv_topRed_title, "field 'tvTopRedTitle'", TextView.class);
        target.tvRecommendDetailsName = Utils.findRequiredViewAsType(source, R.id.tv_recommendDetails_name, "field 'tvRecommendDetailsName'", TextView.class);
        target.tvRecommendDetailsPhone = Utils.findRequiredViewAsType(source, R.id.tv_recommendDetails_phone, "field 'tvRecommendDetailsPhone'", TextView.class);
        target.tvRecommendDetailsAddress = Utils.findRequiredViewAsType(source, R.id.tv_recommendDetails_address, "field 'tvRecommendDetailsAddress'", TextView.class);
        target.tvRecommendDetailsTime = Utils.findRequiredViewAsType(source, R.id.tv_recommendDetails_time, "field 'tvRecommendDetailsTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_recommendDetails_lookImg, "field 'tvRecommendDetailsLookImg' and method 'mClick'");
        target.tvRecommendDetailsLookImg = Utils.castView(view, R.id.tv_recommendDetails_lookImg, "field 'tvRecommendDetailsLookImg'", TextView.class);
        lookImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.mClick(v);
            }
        });
        target.ivRecommendDetailsImg = Utils.findRequiredViewAsType(source, R.id.iv_recommendDetails_img, "field 'ivRecommendDetailsImg'", ImageView.class);
        target.tvRecommendDetailsOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_recommendDetails_orderNum, "field 'tvRecommendDetailsOrderNum'", TextView.class);
        target.tvRecommendDetailsOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_recommendDetails_orderPrice, "field 'tvRecommendDetailsOrderPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_recommendDetails_startTime, "field 'tvRecommendDetailsStartTime' and method 'mClick'");
        target.tvRecommendDetailsStartTime = Utils.castView(view, R.id.tv_recommendDetails_startTime, "field 'tvRecommendDetailsStartTime'", TextView.class);
        startTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.mClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_recommendDetails_endTime, "field 'tvRecommendDetailsEndTime' and method 'mClick'");
        target.tvRecommendDetailsEndTime = Utils.castView(view, R.id.tv_recommendDetails_endTime, "field 'tvRecommendDetailsEndTime'", TextView.class);
        endTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.mClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_recommendDetails_query, "field 'tvRecommendDetailsQuery' and method 'mClick'");
        target.tvRecommendDetailsQuery = Utils.castView(view, R.id.tv_recommendDetails_query, "field 'tvRecommendDetailsQuery'", TextView.class);
        queryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.mClick(v);
            }
        });
        target.recyclerRecommendDetails = Utils.findRequiredViewAsType(source, R.id.recycler_recommendDetails, "field 'recyclerRecommendDetails'", RecyclerView.class);
        target.relativeNoData = Utils.findRequiredViewAsType(source, R.id.relative_noData, "field 'relativeNoData'", RelativeLayout.class);
        // SmartRefreshLayout is a third-party view, so it gets the same required lookup and type
        // check as the platform widgets.
        target.srRecommendDetails = Utils.findRequiredViewAsType(source, R.id.sr_recommendDetails, "field 'srRecommendDetails'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyRecommendDetailsActivity target = this.target;
        // Because target is read and then nulled before anything else, calling unbind twice
        // reaches this guard instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the views, so the activity no
        // longer holds the view tree through them.
        target.relativeTopRedCancel = null;
        target.tvTopRedTitle = null;
        target.tvRecommendDetailsName = null;
        target.tvRecommendDetailsPhone = null;
        target.tvRecommendDetailsAddress = null;
        target.tvRecommendDetailsTime = null;
        target.tvRecommendDetailsLookImg = null;
        target.ivRecommendDetailsImg = null;
        target.tvRecommendDetailsOrderNum = null;
        target.tvRecommendDetailsOrderPrice = null;
        target.tvRecommendDetailsStartTime = null;
        target.tvRecommendDetailsEndTime = null;
        target.tvRecommendDetailsQuery = null;
        target.recyclerRecommendDetails = null;
        target.relativeNoData = null;
        target.srRecommendDetails = null;

        // Removing each listener breaks the view-to-listener link; each anonymous listener
        // captures target, so a view would otherwise keep the activity reachable.
        cancelView.setOnClickListener(null);
        cancelView = null;
        lookImgView.setOnClickListener(null);
        lookImgView = null;
        startTimeView.setOnClickListener(null);
        startTimeView = null;
        endTimeView.setOnClickListener(null);
        endTimeView = null;
        queryView.setOnClickListener(null);
        queryView = null;
    }
}
