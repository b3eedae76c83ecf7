/*
 * Stand-in for SmartRefreshLayout 1.1.0's RefreshFooter (not served on the registry), under the
 * obfuscated name a.f: a view shown below the content while it is pulled up or loading more.
 */
package com.scwang.smartrefresh.layout.a;

public interface f {
    /** Shows a SmartRefreshLayout.STATE_* value. */
    void onStateChanged(int state);

    /** Background colour, then text colour (colour values, not ids). */
    void setPrimaryColors(int... colors);
}
