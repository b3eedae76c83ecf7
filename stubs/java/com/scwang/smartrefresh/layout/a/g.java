/*
 * Stand-in for SmartRefreshLayout 1.1.0's RefreshHeader (not served on the registry), under the
 * obfuscated name a.g: a view shown above the content while it is pulled down or refreshing.
 */
package com.scwang.smartrefresh.layout.a;

public interface g {
    /** Shows a SmartRefreshLayout.STATE_* value. */
    void onStateChanged(int state);

    /** Background colour, then text colour (colour values, not ids). */
    void setPrimaryColors(int... colors);
}
