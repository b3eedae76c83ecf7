// Stand-in for PictureSelector's PictureFileUtils (not served on the registry): removes the copies that
// PictureSelector made of picked pictures.
package com.luck.picture.lib.tools;

import android.content.Context;

import java.io.File;

public final class PictureFileUtils {

    private PictureFileUtils() {
    }

    /** Deletes the files in the cache folder where PictureSelector writes picked and compressed pictures. */
    public static void deleteCacheDirFile(Context context) {
        File[] files = new File(context.getCacheDir(), "picture_cache").listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }
}
