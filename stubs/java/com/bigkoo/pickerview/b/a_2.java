// Stand-in for Android-PickerView's OptionsPickerBuilder, under the name the code uses (not served on the
// registry): collects the listener and the colours and text sizes, and builds the picker.
package com.bigkoo.pickerview.b;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.d.e;
import com.bigkoo.pickerview.f.b_2;

public class a_2 {
    private final Context context;
    private final e listener;
    private int submitColor = 0xFF057DFF;
    private int cancelColor = 0xFF057DFF;
    private int buttonTextSize = 17;
    private int textColorCenter = Color.BLACK;
    private int contentTextSize = 18;

    public a_2(Context context, e listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Colour of the confirm button. */
    public a_2 a(int submitColor) {
        this.submitColor = submitColor;
        return this;
    }

    /** Colour of the cancel button. */
    public a_2 b(int cancelColor) {
        this.cancelColor = cancelColor;
        return this;
    }

    /** Text size (sp) of the confirm and cancel buttons. */
    public a_2 h(int buttonTextSize) {
        this.buttonTextSize = buttonTextSize;
        return this;
    }

    /** Divider colour: Android's NumberPicker draws its own divider, so it is not applied. */
    public a_2 k(int dividerColor) {
        return this;
    }

    /** Colour of the option texts. */
    public a_2 l(int textColorCenter) {
        this.textColorCenter = textColorCenter;
        return this;
    }

    /** Text size (sp) of the options. */
    public a_2 j(int contentTextSize) {
        this.contentTextSize = contentTextSize;
        return this;
    }

    /** Builds the picker; its options are given with b_2.a(...) before it is shown. */
    public <T> b_2<T> a() {
        return new b_2<T>(context, listener, submitColor, cancelColor, buttonTextSize, textColorCenter, contentTextSize);
    }
}
