/*
 * Supplies banner images with rounded corners: the banner calls displayImage for each item, which
 * hands the path and the radius given at construction to GlideUtil.loadFilletImg.
 */
package com.taltarex.sanheconsumer.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.taltarex.sanheconsumer.utils.GlideUtil;
import com.youth.banner.loader.ImageLoader;

public class FilletImageLoader extends ImageLoader {
    private int radius;
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        loadFilletImage(context,path,imageView);
    }

    public FilletImageLoader(int radius){
        this.radius = radius;
    }

    public void loadFilletImage(Context context, Object path, ImageView imageView){
        // The path is cast to String, so a banner item of any other type throws ClassCastException
        // here.
        GlideUtil.loadFilletImg(context,(String) path,radius,imageView);
    }
}
