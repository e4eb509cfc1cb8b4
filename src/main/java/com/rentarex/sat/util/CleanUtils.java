/*
 * Measures and empties the app's internal and external cache directories. The size is summed
 * recursively over both trees, and cleaning removes their contents but keeps each cache directory
 * itself.
 */
package com.rentarex.sat.util;

import android.content.Context;

import java.io.File;

/**
 * 缓存的大小和清除
 */
public class CleanUtils {

    /**
     * 内部和外部缓存的总大小
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        // Sizes under 1024 KB are rounded to whole KB, and larger ones are shown in MB with one
        // decimal. For example, 512000 bytes gives "500KB" and 3145728 bytes gives "3.0MB".
        double kb = size / 1024.0;
        if (kb < 1024) {
            return Math.round(kb) + "KB";
        }
        return String.format("%.1fMB", kb / 1024);
    }

    public static void cleanInternalCache() {
        deleteFiles(Utils.getContext().getCacheDir());
    }

    public static void cleanExternalCache() {
        deleteFiles(Utils.getContext().getExternalCacheDir());
    }

    private static long getFolderSize(File file) {
        // A missing directory, including a null external cache, counts as zero.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        for (File child : file.listFiles()) {
            size += getFolderSize(child);
        }
        return size;
    }

    // 删除目录下的文件,保留目录本身
    private static void deleteFiles(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        for (File child : dir.listFiles()) {
            // Children are emptied before they are deleted, because File.delete removes a
            // directory only when it is empty.
            deleteFiles(child);
            child.delete();
        }
    }
}
