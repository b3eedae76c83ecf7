/*
 * Binds the order-details screen's views into the activity's fields and sends clicks on five of
 * them (the top cancel area and the delete, cancel, pay and evaluate labels) to the activity's
 * single mClick handler. The constructor looks up each id, checks its type and stores it in the
 * activity, and keeps its own reference to each clickable view. Unbind later nulls the activity's
 * fields and detaches those five listeners. A binding can be unbound only once, because unbind
 * clears the target first and throws if it is already gone.
 */
package com.taltarex.sanheconsumer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taltarex.sanheconsumer.R;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields this binding fills; set to null by unbind, which marks the binding as
     * spent.
     */
    private OrderDetailsActivity target;

    /**
     * Clickable views are held here, apart from the activity's fields, so unbind can still reach
     * them to remove their listeners after it has nulled those fields.
     */
    private View viewRelativeTopRedCancel;
    private View viewTvOrderDetailsDelete;
    private View viewTvOrderDetailsCancel;
    private View viewTvOrderDetailsPay;
    private View viewTvOrderDetailsEvaluate;

    @UiThread
    public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
        this.target = target;

        View view;
        // A clickable view is found once as a plain View and then cast for the field, so the same
        // object is both stored for later listener removal and given the listener.
        view = Utils.findRequiredView(source, R.id.relative_topRed_cancel, "field 'relativeTopRedCancel' and method 'mClick'");
        target.relativeTopRedCancel = Utils.castView(view, R.id.relative_topRed_cancel, "field 'relativeTopRedCancel'", RelativeLayout.class);
        viewRelativeTopRedCancel = view;
        // The debouncing listener drops a repeat click that arrives right after the previous one,
        // so a double tap triggers mClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All five clickable views call this same mClick, so the activity must tell them
                // apart by the id of the view it receives.
                target.mClick(v);
            }
        });
        // Views with no click handling are found and cast in one step, with no private reference
        // kept.
        target.tvTopRedTitle = Utils.findRequiredViewAsType(source, R.id.tv_topRed_title, "field 'tvTopRedTitle'", TextView.class);
        target.tvOrderDetailsPeopleName = Utils.findRequiredViewAsType(source, R.id.tv_orderDetails_peopleName, "field 'tvOrderDetailsPeopleName'", TextView.class);
        target.tvOrderDetailsPhone = Utils.findRequiredViewAsType(source, R.id.tv_orderDetails_phone, "field 'tvOrderDetailsPhone'", TextView.class);
        target.tvOrderDetailsAddress = Utils.findRequiredViewAsType(source, R.id.tv_orderDetails_address, "field 'tvOrderDetailsAddress'", TextView.class);
        target.tvOrderDetailsOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_orderDetails_orderNum, "field 'tvOrderDetailsOrderNum'", TextView.class);
        target.tvOrderDetailsTime = Utils.findRequiredViewAsType(source, R.id.tv_orderDetails_time, "field 'tvOrderDetailsTime'", TextView.class);
        target.recyclerOrderDetailsGoods = Utils.findRequiredViewAsType(source, R.id.recycler_orderDetails_goods, "field 'recyclerOrderDetailsGoods'", RecyclerView.class);
        target.tvOrderDetailsPrice = Utils.findRequiredViewAsType(source, R.id.tv_orderDetails_price, "field 'tvOrderDetailsPrice'", TextView.class);
        target.tvOrderDetailsStatus = Utils.findRequiredViewAsType(source, R.id.tv_orderDetails_status, "field 'tvOrderDetailsStatus'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_orderDetails_delete, "field 'tvOrderDetailsDelete' and method 'mClick'");
        target.tvOrderDetailsDelete = Utils.castView(view, R.id.tv_orderDetails_delete, "field 'tvOrderDetailsDelete'", TextView.class);
        viewTvOrderDetailsDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.mClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_orderDetails_cancel, "field 'tvOrderDetailsCancel' and method 'mClick'");
        target.tvOrderDetailsCancel = Utils.castView(view, R.id.tv_orderDetails_cancel, "field 'tvOrderDetailsCancel'", TextView.class);
        viewTvOrderDetailsCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.mClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_orderDetails_pay, "field 'tvOrderDetailsPay' and method 'mClick'");
        target.tvOrderDetailsPay = Utils.castView(view, R.id.tv_orderDetails_pay, "field 'tvOrderDetailsPay'", TextView.class);
        viewTvOrderDetailsPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.mClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_orderDetails_evaluate, "field 'tvOrderDetailsEvaluate' and method 'mClick'");
        target.tvOrderDetailsEvaluate = Utils.castView(view, R.id.tv_orderDetails_evaluate, "field 'tvOrderDetailsEvaluate'", TextView.class);
        viewTvOrderDetailsEvaluate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.mClick(v);
            }
        });
        // The remaining text views and their LinearLayout containers are bound separately, so the
        // activity can hide a whole row through its container rather than only its text.
        target.tvOrderDetailsRemake = Utils.findRequiredViewAsType(source, R.id.tv_orderDetails_remake, "field 'tvOrderDetailsRemake'", TextView.class);
        target.tvOrderDetailsServiceTime = Utils.findRequiredViewAsType(source, R.id.tv_orderDetails_serviceTime, "field 'tvOrderDetailsServiceTime'", TextView.class);
        target.tvOrderDetailsOverTime = Utils.findRequiredViewAsType(source, R.id.tv_orderDetails_overTime, "field 'tvOrderDetailsOverTime'", TextView.class);
        target.linearOrderDetailsOverTime = Utils.findRequiredViewAsType(source, R.id.linear_orderDetails_overTime, "field 'linearOrderDetailsOverTime'", LinearLayout.class);
        target.tvOrderDetailsPayTime = Utils.findRequiredViewAsType(source, R.id.tv_orderDetails_payTime, "field 'tvOrderDetailsPayTime'", TextView.class);
        target.linearOrderDetailsPayTime = Utils.findRequiredViewAsType(source, R.id.linear_orderDetails_payTime, "field 'linearOrderDetailsPayTime'", LinearLayout.class);
        target.tvOrderDetailsRefuseMsg = Utils.findRequiredViewAsType(source, R.id.tv_orderDetails_refuseMsg, "field 'tvOrderDetailsRefuseMsg'", TextView.class);
        target.linearOrderDetailsRefuseMsg = Utils.findRequiredViewAsType(source, R.id.linear_orderDetails_refuseMsg, "field 'linearOrderDetailsRefuseMsg'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Steps run in a fixed order: the target is cleared first, so a second call throws instead
        // of touching the already-nulled private views; then the activity's fields are nulled,
        // then the listeners are removed.
        OrderDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.relativeTopRedCancel = null;
        target.tvTopRedTitle = null;
        target.tvOrderDetailsPeopleName = null;
        target.tvOrderDetailsPhone = null;
        target.tvOrderDetailsAddress = null;
        target.tvOrderDetailsOrderNum = null;
        target.tvOrderDetailsTime = null;
        target.recyclerOrderDetailsGoods = null;
        target.tvOrderDetailsPrice = null;
        target.tvOrderDetailsStatus = null;
        target.tvOrderDetailsDelete = null;
        target.tvOrderDetailsCancel = null;
        target.tvOrderDetailsPay = null;
        target.tvOrderDetailsEvaluate = null;
        target.tvOrderDetailsRemake = null;
        target.tvOrderDetailsServiceTime = null;
        target.tvOrderDetailsOverTime = null;
        target.linearOrderDetailsOverTime = null;
        target.tvOrderDetailsPayTime = null;
        target.linearOrderDetailsPayTime = null;
        target.tvOrderDetailsRefuseMsg = null;
        target.linearOrderDetailsRefuseMsg = null;

        // Each listener is removed before its reference is dropped; the listener objects hold the
        // activity, so leaving them on the views would keep the activity reachable through them.
        viewRelativeTopRedCancel.setOnClickListener(null);
        viewRelativeTopRedCancel = null;
        viewTvOrderDetailsDelete.setOnClickListener(null);
        viewTvOrderDetailsDelete = null;
        viewTvOrderDetailsCancel.setOnClickListener(null);
        viewTvOrderDetailsCancel = null;
        viewTvOrderDetailsPay.setOnClickListener(null);
        viewTvOrderDetailsPay = null;
        viewTvOrderDetailsEvaluate.setOnClickListener(null);
        viewTvOrderDetailsEvaluate = null;
    }
}
