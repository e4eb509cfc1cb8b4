/*
 * Adapts the banner library's image loader to GlideUtils. The path is cast to String without a
 * check, so a non-string path throws.
 */
package com.rentarex.sat.util.img;

import android.content.Context;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

/**
 * 轮播图的图片加载
 */
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        GlideUtils.loadImage(context, (String) path, imageView, null);
    }
}
