/*
 * Stand-in for SmartRefreshLayout 1.1.0's DefaultRefreshFooterCreator (not served on the
 * registry), obfuscated name a.a_2: makes the footer of every SmartRefreshLayout.
 */
package com.scwang.smartrefresh.layout.a;

import android.content.Context;

public interface a_2 {
    f a(Context context, j layout);
}
