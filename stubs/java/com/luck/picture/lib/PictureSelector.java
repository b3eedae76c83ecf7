// Stand-in for PictureSelector (not served on the registry): opens Android's own camera app or image picker
// and turns its result into LocalMedia: a copy of the picture in the app's cache folder (picture_cache),
// with a smaller JPEG copy when compression is asked for and the picture is above the given size.
// The camera app hands back its small preview picture (a full-size photo would need a FileProvider).
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    /** Longest side, in pixels, of a compressed copy. */
    private static final int COMPRESSED_SIDE = 1280;

    /** The request whose picker is open; obtainMultipleResult reads its settings. */
    private static PictureSelector pending;

    private final Activity activity;
    private boolean camera;
    private boolean compress;
    private int minimumCompressSizeKb = 100;
    private String imageFormat = ".jpg";

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /** Takes a photo with the camera app. */
    public PictureSelector openCamera(int mimeType) {
        camera = true;
        return this;
    }

    /** Picks a picture with the system's image picker. */
    public PictureSelector openGallery(int mimeType) {
        camera = false;
        return this;
    }

    public PictureSelector compress(boolean compress) {
        this.compress = compress;
        return this;
    }

    /** Pictures up to this size (KB) are not compressed. */
    public PictureSelector minimumCompressSize(int kb) {
        this.minimumCompressSizeKb = kb;
        return this;
    }

    /** File suffix of a camera photo (".png" stores it as PNG, anything else as JPEG). */
    public PictureSelector imageFormat(String suffix) {
        this.imageFormat = suffix;
        return this;
    }

    // Settings of the library's own picker and cropper screens, which Android's picker does not have. It
    // picks one picture, uncropped, as every caller asks.

    public PictureSelector maxSelectNum(int maxSelectNum) {
        return this;
    }

    public PictureSelector imageSpanCount(int imageSpanCount) {
        return this;
    }

    public PictureSelector selectionMode(int selectionMode) {
        return this;
    }

    public PictureSelector previewImage(boolean previewImage) {
        return this;
    }

    public PictureSelector isCamera(boolean isCamera) {
        return this;
    }

    public PictureSelector isGif(boolean isGif) {
        return this;
    }

    public PictureSelector enableCrop(boolean enableCrop) {
        return this;
    }

    public PictureSelector freeStyleCropEnabled(boolean freeStyleCropEnabled) {
        return this;
    }

    public PictureSelector circleDimmedLayer(boolean circleDimmedLayer) {
        return this;
    }

    public PictureSelector openClickSound(boolean openClickSound) {
        return this;
    }

    public PictureSelector scaleEnabled(boolean scaleEnabled) {
        return this;
    }

    public PictureSelector rotateEnabled(boolean rotateEnabled) {
        return this;
    }

    /** Opens the camera app or the image picker; its answer comes to the activity's onActivityResult. */
    public void forResult(int requestCode) {
        pending = this;
        Intent intent = camera ? new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                : new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        activity.startActivityForResult(intent, requestCode);
    }

    /** The picture that the opened camera app or picker answered with; an empty list when there is none. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        PictureSelector request = pending;
        pending = null;
        if (request == null || data == null) {
            return result;
        }
        File dir = new File(request.activity.getCacheDir(), "picture_cache");
        dir.mkdirs();
        String name = "IMG_" + System.currentTimeMillis();
        try {
            File file;
            if (request.camera) {
                Bitmap photo = data.getExtras() == null ? null : (Bitmap) data.getExtras().get("data");
                if (photo == null) {
                    return result;
                }
                file = new File(dir, name + request.imageFormat);
                write(photo, ".png".equals(request.imageFormat) ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, file);
            } else {
                Uri uri = data.getData();
                if (uri == null) {
                    return result;
                }
                String extension = MimeTypeMap.getSingleton()
                        .getExtensionFromMimeType(request.activity.getContentResolver().getType(uri));
                file = new File(dir, name + "." + (extension == null ? "jpg" : extension));
                try (InputStream in = request.activity.getContentResolver().openInputStream(uri);
                     OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                    }
                }
            }
            String compressPath = null;
            if (request.compress && file.length() > request.minimumCompressSizeKb * 1024L) {
                compressPath = compressed(file, new File(dir, name + "_compressed.jpg"));
            }
            result.add(new LocalMedia(file.getPath(), compressPath));
        } catch (IOException e) {
            Log.w("PictureSelector", "picture could not be read", e);
        }
        return result;
    }

    /** Writes a copy of {@code source} scaled to at most COMPRESSED_SIDE pixels; null if it is no picture. */
    private static String compressed(File source, File target) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getPath(), options);
        int sampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > COMPRESSED_SIDE) {
            sampleSize *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(source.getPath(), options);
        if (bitmap == null) {
            return null;
        }
        write(bitmap, Bitmap.CompressFormat.JPEG, target);
        return target.getPath();
    }

    private static void write(Bitmap bitmap, Bitmap.CompressFormat format, File file) throws IOException {
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(format, 80, out);
        }
    }
}
