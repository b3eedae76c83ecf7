/*
 * Binds the payment screen's five views into PayActivity's fields and sends clicks on the back
 * area and the next button to its mClick. It keeps its own reference to those two views so unbind
 * can detach their listeners. A lookup fails at once, naming the quoted field, when an id is
 * missing or the view has another type. Unbind nulls the target first, so a second call throws.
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

import com.taltarex.sanheconsumer.R;

public class PayActivity_ViewBinding implements Unbinder {
    private PayActivity target;

    private View viewRelativeTopRedCancel;
    private View viewTvPayNext;

    @UiThread
    public PayActivity_ViewBinding(PayActivity target) {
        // The decor view is the search root, so this must be called after the layout is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayActivity_ViewBinding(final PayActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.relative_topRed_cancel, "field 'relativeTopRedCancel' and method 'mClick'");
        target.relativeTopRedCancel = Utils.castView(view, R.id.relative_topRed_cancel, "field 'relativeTopRedCancel'", RelativeLayout.class);
        viewRelativeTopRedCancel = view;
        // The debouncing listener drops a repeat tap that follows right after the last one, so
        // mClick runs once per burst of taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.mClick(v);
            }
        });
        target.tvTopRedTitle = Utils.findRequiredViewAsType(source, R.id.tv_topRed_title, "field 'tvTopRedTitle'", TextView.class);
        target.tvPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tvPayPrice'", TextView.class);
        target.recyclerPay = Utils.findRequiredViewAsType(source, R.id.recycler_pay, "field 'recyclerPay'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_pay_next, "field 'tvPayNext' and method 'mClick'");
        target.tvPayNext = Utils.castView(view, R.id.tv_pay_next, "field 'tvPayNext'", TextView.class);
        viewTvPayNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.mClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PayActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before anything else, so a repeated unbind fails at the check
        // above instead of reaching the nulled views.
        this.target = null;

        target.relativeTopRedCancel = null;
        target.tvTopRedTitle = null;
        target.tvPayPrice = null;
        target.recyclerPay = null;
        target.tvPayNext = null;

        // Listeners are removed through the private references because the activity's fields were
        // nulled just above.
        viewRelativeTopRedCancel.setOnClickListener(null);
        viewRelativeTopRedCancel = null;
        viewTvPayNext.setOnClickListener(null);
        viewTvPayNext = null;
    }
}
