/*
 * Binds AddressListActivity's four view fields from its layout and clears them on unbind. No click
 * listeners are set here; the activity attaches its own in initListeners and initAdapter.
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

public class AddressListActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a second unbind finds null and throws.
     */
    private AddressListActivity target;

    @UiThread
    public AddressListActivity_ViewBinding(AddressListActivity target) {
        // Searches the whole decor view, so each id must exist in the activity's content view, or
        // findRequiredViewAsType fails with a message naming the field.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddressListActivity_ViewBinding(AddressListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType both finds and casts the view, so a view of the wrong class is
        // reported against this field description as well.
        target.relativeTopRedCancel = Utils.findRequiredViewAsType(source, R.id.relative_topRed_cancel, "field 'relativeTopRedCancel'", RelativeLayout.class);
        target.tvTopRedTitle = Utils.findRequiredViewAsType(source, R.id.tv_topRed_title, "field 'tvTopRedTitle'", TextView.class);
        target.recyclerAddressList = Utils.findRequiredViewAsType(source, R.id.recycler_addressList, "field 'recyclerAddressList'", RecyclerView.class);
        target.srAddressList = Utils.findRequiredViewAsType(source, R.id.sr_addressList, "field 'srAddressList'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddressListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.relativeTopRedCancel = null;
        target.tvTopRedTitle = null;
        target.recyclerAddressList = null;
        target.srAddressList = null;
    }
}
