// Stand-in for Android-PickerView's TimePickerBuilder (not served on the registry): the same builder as
// com.bigkoo.pickerview.b.b_2, under its real name.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.b.b_2;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

public class TimePickerBuilder extends b_2 {

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        super(context, listener);
    }
}
