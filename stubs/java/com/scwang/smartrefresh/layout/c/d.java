/*
 * Stand-in for SmartRefreshLayout 1.1.0's OnRefreshListener (not served on the registry), under
 * the obfuscated name c.d: b(layout) = onRefresh, called when the content is pulled down and let go.
 */
package com.scwang.smartrefresh.layout.c;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.a.j;

public interface d {
    void b(@NonNull j refreshLayout);
}
