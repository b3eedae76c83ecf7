/*
 * Stand-in for SmartRefreshLayout 1.1.0's DefaultRefreshHeaderCreator (not served on the
 * registry), obfuscated name a.b_2: makes the header of every SmartRefreshLayout.
 */
package com.scwang.smartrefresh.layout.a;

import android.content.Context;

public interface b_2 {
    g a(Context context, j layout);
}
