/*
 * Stand-in for FlycoTabLayout's OnTabSelectListener (not served on the registry), under the
 * obfuscated name com.flyco.tablayout.a.b_2: a(position) = onTabSelect (another tab was tapped),
 * b(position) = onTabReselect (the current tab was tapped again).
 */
package com.flyco.tablayout.a;

public interface b_2 {
    void a(int position);

    void b(int position);
}
