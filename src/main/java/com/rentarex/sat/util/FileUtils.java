/*
 * Returns the absolute path of the device's primary external storage directory as a string.
 */
package com.rentarex.sat.util;

import android.os.Environment;

/**
 * 文件工具
 */
public class FileUtils {

    /**
     * 存储的根目录
     */
    public static String getRootPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }
}
