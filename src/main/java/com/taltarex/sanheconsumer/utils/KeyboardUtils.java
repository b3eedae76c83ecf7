/*
 * Hides the soft keyboard, either for a given view or for an activity through its focused view or
 * its window's decor view.
 */
package com.taltarex.sanheconsumer.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘工具
 */
public class KeyboardUtils {

    //隐藏当前页面的软键盘
    public static void hideSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // With nothing focused, the decor view still carries the window token, so the keyboard can
        // be hidden anyway.
        hideKeyboard(view != null ? view : activity.getWindow().getDecorView());
    }

    //隐藏软键盘; a null view does nothing
    public static void hideKeyboard(View view) {
        if (view == null) return;
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The token identifies the window whose input is closed. Flag 0 hides the keyboard
            // whether it was shown implicitly or explicitly.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
