// Stand-in for Android-PickerView's OnTimeSelectListener, under the name most callers use (not served on
// the registry): told the chosen date and time.
package com.bigkoo.pickerview.d;

import android.view.View;

import java.util.Date;

public interface g {
    void a(Date date, View v);
}
