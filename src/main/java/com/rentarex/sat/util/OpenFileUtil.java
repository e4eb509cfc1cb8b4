/*
 * Opens a file in another app by sharing it as a content URI with temporary read permission.
 */
package com.rentarex.sat.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * 用其他应用打开文件(通过FileProvider共享)
 */
public class OpenFileUtil {

    public static void openFile(File file, Context context) {
        // The authority is the package name plus .fileprovider, and a provider with that authority
        // must be configured to cover this file's directory, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        // Takes the text after the last dot, e.g. report.PDF gives pdf. A name with no dot yields
        // the whole name, because lastIndexOf returns -1 and adding 1 gives 0.
        String extension = file.getName().substring(file.getName().lastIndexOf('.') + 1).toLowerCase();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
