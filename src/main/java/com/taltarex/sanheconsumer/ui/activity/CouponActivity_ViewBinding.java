/*
 * Binds the coupon screen's four views into CouponActivity's fields and sets them back to null on
 * unbind. The one-argument constructor searches the window's decor view. No listeners are attached
 * here, because the activity sets its own.
 */
package com.taltarex.sanheconsumer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.taltarex.sanheconsumer.R;

public class CouponActivity_ViewBinding implements Unbinder {
    private CouponActivity target;

    @UiThread
    public CouponActivity_ViewBinding(CouponActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CouponActivity_ViewBinding(CouponActivity target, View source) {
        this.target = target;
        // Each lookup throws IllegalStateException when the id is missing or the view has another
        // type, so a layout without these ids fails at bind time.
        target.relativeTopRedCancel = Utils.findRequiredViewAsType(source, R.id.relative_topRed_cancel, "field 'relativeTopRedCancel'", RelativeLayout.class);
        target.tvTopRedTitle = Utils.findRequiredViewAsType(source, R.id.tv_topRed_title, "field 'tvTopRedTitle'", TextView.class);
        target.tabLayoutCoupon = Utils.findRequiredViewAsType(source, R.id.tabLayout_coupon, "field 'tabLayoutCoupon'", CommonTabLayout.class);
        target.vpCoupon = Utils.findRequiredViewAsType(source, R.id.vp_coupon, "field 'vpCoupon'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CouponActivity target = this.target;
        // Calling unbind a second time throws, because target was set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.relativeTopRedCancel = null;
        target.tvTopRedTitle = null;
        target.tabLayoutCoupon = null;
        target.vpCoupon = null;
    }
}
