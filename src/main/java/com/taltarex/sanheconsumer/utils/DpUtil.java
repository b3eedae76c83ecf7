/*
 * Converts dp to whole pixels using the system display density.
 */
package com.taltarex.sanheconsumer.utils;

import android.content.res.Resources;

/**
 * dp/px 转换
 */
public class DpUtil {

    public static int dp2px(int dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel. For example, 10 dp at
        // density 2.75 gives 27.5 + 0.5 = 28 px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
