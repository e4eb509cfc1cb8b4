/*
 * Loads an image from a URL into an ImageView through Glide, using the given request options or a
 * default.
 */
package com.rentarex.sat.util.img;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * 图片加载
 */
public class GlideUtils {

    public static void loadImage(Context context, String url, ImageView imageView, RequestOptions options) {
        // With null options an empty RequestOptions is applied, so Glide's defaults hold.
        Glide.with(context).load(url).apply(options == null ? new RequestOptions() : options).into(imageView);
    }

    /**
     * 头像,圆形
     */
    public static void loadHeadImage(Context context, String url, ImageView imageView, RequestOptions options) {
        // With null options the image is cropped to a circle. Options that are passed in replace
        // this crop rather than adding to it.
        Glide.with(context).load(url).apply(options == null ? RequestOptions.circleCropTransform() : options).into(imageView);
    }
}
