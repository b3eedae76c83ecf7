/*
 * Wraps Glide requests that load a URL into an ImageView: plain, with a placeholder, cropped to a
 * circle, or with rounded corners. Every method first asks gone() whether the context can still
 * show an image and returns without loading if not, so a late call from a closing screen starts no
 * request.
 */
package com.taltarex.sanheconsumer.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * 图片加载: Glide loads into ImageViews. A load for an activity that is finishing or gone is skipped.
 */
public class GlideUtil {

    /**
     * For an Activity, true when it is finishing or destroyed. For any other context, such as the
     * application, true only when it is null. A non-null non-Activity context is therefore always
     * allowed to load.
     */
    private static boolean gone(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // isDestroyed() catches an activity already torn down, which isFinishing() alone can
            // miss after the destroy has completed.
            return activity.isFinishing() || activity.isDestroyed();
        }
        return context == null;
    }

    //普通加载
    public static void loadNormalImg(Context context, String url, ImageView imageView) {
        if (gone(context)) return;
        Glide.with(context).load(url).into(imageView);
    }

    //带占位图加载
    public static void loadNormalImg(Context context, String url, ImageView imageView, int placeholder) {
        if (gone(context)) return;
        // The same drawable serves as placeholder and as error image, so a failed or null URL
        // leaves the placeholder showing.
        Glide.with(context).load(url).apply(new RequestOptions().placeholder(placeholder).error(placeholder)).into(imageView);
    }

    //圆形图片
    public static void loadRoundnessImg(Context context, String url, ImageView imageView) {
        if (gone(context)) return;
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    //圆角图片, radius in px
    public static void loadFilletImg(Context context, String url, int radius, ImageView imageView) {
        if (gone(context)) return;
        // CenterCrop runs first, so the image is cropped to the view's shape before RoundedCorners
        // rounds the corners of that cropped bitmap.
        Glide.with(context).load(url).apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(radius))).into(imageView);
    }
}
