/*
 * Wires an AddressAddActivity to its layout. The constructor looks up ten required views under a
 * source view, stores them in the activity's fields, and sends clicks on four of them through
 * debouncing listeners to the activity's mClick. The four clickable views are also kept here, so
 * unbind can detach their listeners after it has nulled the activity's fields. unbind works once
 * per binding; a second call throws.
 */
package com.taltarex.sanheconsumer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taltarex.sanheconsumer.R;

public class AddressAddActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind sets it to null, and that null is how a repeated unbind is
     * detected.
     */
    private AddressAddActivity target;

    /**
     * Raw references to the four clickable views, kept apart from the activity's typed fields so
     * unbind can still reach them to clear their click listeners after those fields are nulled.
     */
    private View viewRelativeTopRedCancel;
    private View viewLinearAddressAddSelectCity;
    private View viewTvAddressAddSave;
    private View viewLinearAddressAddDefault;

    @UiThread
    public AddressAddActivity_ViewBinding(AddressAddActivity target) {
        // Uses the window's decor view as the search root, so every id below must exist somewhere
        // in the activity's content view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddressAddActivity_ViewBinding(final AddressAddActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView is used here instead of findRequiredViewAsType because the untyped view
        // is needed twice, for the cast field and for the listener. The description string is what
        // ButterKnife reports if this id is absent.
        view = Utils.findRequiredView(source, R.id.relative_topRed_cancel, "field 'relativeTopRedCancel' and method 'mClick'");
        target.relativeTopRedCancel = Utils.castView(view, R.id.relative_topRed_cancel, "field 'relativeTopRedCancel'", RelativeLayout.class);
        viewRelativeTopRedCancel = view;
        // All four listeners forward the clicked view to the same mClick, so that one method
        // receives clicks from every button on this screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.mClick(v);
            }
        });
        target.tvTopRedTitle = Utils.findRequiredViewAsType(source, R.id.tv_topRed_title, "field 'tvTopRedTitle'", TextView.class);
        target.etAddressAddName = Utils.findRequiredViewAsType(source, R.id.et_addressAdd_name, "field 'etAddressAddName'", EditText.class);
        target.etAddressAddPhone = Utils.findRequiredViewAsType(source, R.id.et_addressAdd_phone, "field 'etAddressAddPhone'", EditText.class);
        target.tvAddressAddCity = Utils.findRequiredViewAsType(source, R.id.tv_addressAdd_city, "field 'tvAddressAddCity'", TextView.class);
        view = Utils.findRequiredView(source, R.id.linear_addressAdd_selectCity, "field 'linearAddressAddSelectCity' and method 'mClick'");
        target.linearAddressAddSelectCity = Utils.castView(view, R.id.linear_addressAdd_selectCity, "field 'linearAddressAddSelectCity'", LinearLayout.class);
        viewLinearAddressAddSelectCity = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.mClick(v);
            }
        });
        target.etAddressAddAddress = Utils.findRequiredViewAsType(source, R.id.et_addressAdd_address, "field 'etAddressAddAddress'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_addressAdd_save, "field 'tvAddressAddSave' and method 'mClick'");
        target.tvAddressAddSave = Utils.castView(view, R.id.tv_addressAdd_save, "field 'tvAddressAddSave'", TextView.class);
        viewTvAddressAddSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.mClick(v);
            }
        });
        target.ivAddressAddDefault = Utils.findRequiredViewAsType(source, R.id.iv_addressAdd_default, "field 'ivAddressAddDefault'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.linear_addressAdd_default, "field 'linearAddressAddDefault' and method 'mClick'");
        target.linearAddressAddDefault = Utils.castView(view, R.id.linear_addressAdd_default, "field 'linearAddressAddDefault'", LinearLayout.class);
        viewLinearAddressAddDefault = view;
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
        AddressAddActivity target = this.target;
        // target is nulled before anything else, so a repeated call sees null here and throws
        // instead of touching fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.relativeTopRedCancel = null;
        target.tvTopRedTitle = null;
        target.etAddressAddName = null;
        target.etAddressAddPhone = null;
        target.tvAddressAddCity = null;
        target.linearAddressAddSelectCity = null;
        target.etAddressAddAddress = null;
        target.tvAddressAddSave = null;
        target.ivAddressAddDefault = null;
        target.linearAddressAddDefault = null;

        // Listeners are removed through the kept views because the activity's fields were nulled
        // above. Detaching them also drops the anonymous listeners, which hold the activity.
        viewRelativeTopRedCancel.setOnClickListener(null);
        viewRelativeTopRedCancel = null;
        viewLinearAddressAddSelectCity.setOnClickListener(null);
        viewLinearAddressAddSelectCity = null;
        viewTvAddressAddSave.setOnClickListener(null);
        viewTvAddressAddSave = null;
        viewLinearAddressAddDefault.setOnClickListener(null);
        viewLinearAddressAddDefault = null;
    }
}
