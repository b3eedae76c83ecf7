// Stand-in for youth Banner's OnBannerListener (not served on the registry).
package com.youth.banner.listener;

public interface OnBannerListener {

    /** Called with the index, in the list given to Banner.setImages, of the image that was tapped. */
    void OnBannerClick(int position);
}
