/*
 * Binds the splash layout's background image view into SplishActivity's field and clears it again
 * on unbind; there are no listeners.
 */
package com.taltarex.sanheconsumer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taltarex.sanheconsumer.R;

public class SplishActivity_ViewBinding implements Unbinder {
    private SplishActivity target;

    @UiThread
    public SplishActivity_ViewBinding(SplishActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SplishActivity_ViewBinding(SplishActivity target, View source) {
        this.target = target;

        // Throws when the id is missing or the view is not an ImageView, so the field is never
        // null after binding.
        target.ivSplishBg = Utils.findRequiredViewAsType(source, R.id.iv_splish_bg, "field 'ivSplishBg'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SplishActivity target = this.target;
        // A second unbind throws, because the first one nulled the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivSplishBg = null;
    }
}
