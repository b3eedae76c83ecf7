/*
 * Looks up AfterSaleActivity's cancel area, title, tab layout and pager from its content and
 * assigns them to the activity's fields; unbind nulls the same four fields. No listeners are
 * attached here, because the activity wires its own in setupViewPager.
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

public class AfterSaleActivity_ViewBinding implements Unbinder {
    private AfterSaleActivity target;

    @UiThread
    public AfterSaleActivity_ViewBinding(AfterSaleActivity target) {
        // Uses the window's decor view as the search root. A missing id, or a view of another
        // class, makes the lookup fail with a message naming the field.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AfterSaleActivity_ViewBinding(AfterSaleActivity target, View source) {
        this.target = target;

        target.relativeTopRedCancel = Utils.findRequiredViewAsType(source, R.id.relative_topRed_cancel, "field 'relativeTopRedCancel'", RelativeLayout.class);
        target.tvTopRedTitle = Utils.findRequiredViewAsType(source, R.id.tv_topRed_title, "field 'tvTopRedTitle'", TextView.class);
        target.tabLayoutAfterSale = Utils.findRequiredViewAsType(source, R.id.tabLayout_afterSale, "field 'tabLayoutAfterSale'", CommonTabLayout.class);
        target.vpAfterSale = Utils.findRequiredViewAsType(source, R.id.vp_afterSale, "field 'vpAfterSale'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AfterSaleActivity target = this.target;
        // target is cleared before the fields, so a repeated unbind throws instead of nulling the
        // fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.relativeTopRedCancel = null;
        target.tvTopRedTitle = null;
        target.tabLayoutAfterSale = null;
        target.vpAfterSale = null;
    }
}
