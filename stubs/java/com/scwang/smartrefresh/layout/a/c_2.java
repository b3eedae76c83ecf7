/*
 * Stand-in for SmartRefreshLayout 1.1.0's DefaultRefreshInitializer (not served on the registry),
 * obfuscated name a.c_2: runs on every new SmartRefreshLayout before its header and footer exist.
 */
package com.scwang.smartrefresh.layout.a;

import android.content.Context;
import android.support.annotation.NonNull;

public interface c_2 {
    void a(@NonNull Context context, @NonNull j layout);
}
