// Stand-in for Android-PickerView's TimePickerBuilder, under the name most callers use (not served on the
// registry): collects the listener and which wheels to show, and builds the picker.
package com.bigkoo.pickerview.b;

import android.content.Context;

import com.bigkoo.pickerview.d.g;
import com.bigkoo.pickerview.view.TimePickerView;

public class b_2 {
    private final Context context;
    private final g listener;
    private boolean[] type = {true, true, true, false, false, false};

    public b_2(Context context, g listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Which of year, month, day, hour, minute and second are shown. */
    public b_2 setType(boolean[] type) {
        this.type = type;
        return this;
    }

    /** Builds the picker. */
    public TimePickerView a() {
        return new TimePickerView(context, listener, type);
    }
}
