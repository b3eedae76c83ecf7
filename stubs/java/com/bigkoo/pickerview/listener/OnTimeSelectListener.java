// Stand-in for Android-PickerView's OnTimeSelectListener (not served on the registry): the same listener
// as com.bigkoo.pickerview.d.g, under its real name.
package com.bigkoo.pickerview.listener;

import com.bigkoo.pickerview.d.g;

public interface OnTimeSelectListener extends g {
}
