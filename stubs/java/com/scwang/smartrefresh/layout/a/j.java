/*
 * Stand-in for SmartRefreshLayout 1.1.0's RefreshLayout (not served on the registry), under the
 * obfuscated name com.scwang.smartrefresh.layout.a.j that the app's listeners and initializers use.
 */
package com.scwang.smartrefresh.layout.a;

import android.support.annotation.ColorRes;

public interface j {
    /** Colours of the header and footer: background first, then text (setPrimaryColorsId). */
    j c(@ColorRes int... colorIds);
}
