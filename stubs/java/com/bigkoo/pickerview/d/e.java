// Stand-in for Android-PickerView's OnOptionsSelectListener, under the name the code uses (not served on
// the registry): told the chosen index of each of the three option levels.
package com.bigkoo.pickerview.d;

import android.view.View;

public interface e {
    void a(int options1, int options2, int options3, View v);
}
