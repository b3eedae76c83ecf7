// Stand-in for PictureSelector's PictureConfig (not served on the registry): the constants the code uses.
package com.luck.picture.lib.config;

public final class PictureConfig {
    /** Selection mode: one picture. */
    public static final int SINGLE = 1;
    /** The request code the code picks pictures with. */
    public static final int CHOOSE_REQUEST = 188;

    private PictureConfig() {
    }
}
