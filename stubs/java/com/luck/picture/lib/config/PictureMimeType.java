// Stand-in for PictureSelector's PictureMimeType (not served on the registry): the media kind and file
// suffix the code uses.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static final String PNG = ".png";

    private PictureMimeType() {
    }

    /** Pictures (the only kind the stand-in picks). */
    public static int ofImage() {
        return 1;
    }
}
