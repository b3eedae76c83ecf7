/*
 * Stand-in for SmartRefreshLayout 1.1.0's OnLoadMoreListener (not served on the registry), under
 * the obfuscated name c.b_2: a(layout) = onLoadMore, called when the end of the content is pulled
 * up and let go.
 */
package com.scwang.smartrefresh.layout.c;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.a.j;

public interface b_2 {
    void a(@NonNull j refreshLayout);
}
