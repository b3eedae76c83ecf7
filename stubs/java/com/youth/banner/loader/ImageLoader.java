// Stand-in for youth Banner's ImageLoader (not served on the registry): the banner hands each image to it.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    /** Shows the banner item {@code path} (as given to Banner.setImages) in {@code imageView}. */
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
