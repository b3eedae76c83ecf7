/*
 * Stand-in for FlycoTabLayout's CustomTabEntity (not served on the registry), under the
 * obfuscated name com.flyco.tablayout.a.a_2: one tab of a CommonTabLayout.
 */
package com.flyco.tablayout.a;

import android.support.annotation.DrawableRes;

public interface a_2 {
    String getTabTitle();

    /** Icon while selected; 0 for none. */
    @DrawableRes
    int getTabSelectedIcon();

    /** Icon while not selected; 0 for none. */
    @DrawableRes
    int getTabUnselectedIcon();
}
