/*
 * Supplies banner images without corner rounding: the banner calls displayImage, which forwards
 * the path to GlideUtil.loadNormalImg.
 */
package com.taltarex.sanheconsumer.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.taltarex.sanheconsumer.utils.GlideUtil;
import com.youth.banner.loader.ImageLoader;

public class NormalImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        loadNormalImage(context,path,imageView);
    }

    public void loadNormalImage(Context context,Object path, ImageView imageView){
        // The path is cast to String, so non-String banner items throw ClassCastException.
        GlideUtil.loadNormalImg(context,(String) path,imageView);
    }
}
