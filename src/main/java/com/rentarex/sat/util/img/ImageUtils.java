/*
 * Tints drawables, and shrinks large images into JPEG copies in the cache directory.
 */
package com.rentarex.sat.util.img;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片处理
 */
public class ImageUtils {

    /**
     * Longest side, in pixels, that compressImage keeps at or under through power-of-two sampling.
     */
    private static final int MAX_SIDE = 1080;

    /**
     * 给图片着色
     */
    public static Drawable tintDrawable(Drawable drawable, ColorStateList colors) {
        // mutate gives the wrapper its own state, so the tint does not spread to other users of
        // the same drawable.
        Drawable wrapped = DrawableCompat.wrap(drawable).mutate();
        DrawableCompat.setTintList(wrapped, colors);
        return wrapped;
    }

    /**
     * 压缩图片到缓存目录,返回压缩后的路径
     */
    public static String compressImage(Context context, String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Doubles the sample until the longest side fits: a 4000-pixel side gives 2000 at sample 2
        // and 1000 at sample 4, so the sample is 4. If reading the bounds fails, both sizes are -1
        // and the sample stays 1.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // A file that cannot be decoded returns the original path, as does a failed write below.
        if (bitmap == null) {
            return path;
        }
        // The file name is unique per millisecond, and the output is JPEG at quality 80.
        File file = new File(context.getCacheDir(), "compress_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (IOException e) {
            return path;
        }
        return file.getAbsolutePath();
    }
}
