/*
 * Checks whether an app with a given package name is installed by asking the package manager of
 * MobSDK's context for its package info; a lookup that throws counts as not installed. The
 * variants differ only in feedback: one stays silent, one shows a short toast on failure, and the
 * array form toasts only when none of the names resolves.
 */
package com.rentarex.sat.wedgit.share;

import android.annotation.SuppressLint;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.widget.Toast;

import com.mob.MobSDK;

public class ShareUtil {

    @SuppressLint("WrongConstant")
    public static boolean isValidClientSina(String packageName) {
        try {
            MobSDK.getContext().getPackageManager()
                    .getPackageInfo(packageName,
                            PackageManager.GET_SIGNATURES);
            return true;
        } catch (Throwable t) {
            return false;
        }
    }

    @SuppressLint("WrongConstant")
    public static boolean isValidClient(String packageName) {
        try {
            MobSDK.getContext().getPackageManager()
                    .getPackageInfo(packageName,
                            PackageManager.GET_SIGNATURES);
            return true;
        } catch (Throwable t) {
            Toast.makeText(MobSDK.getContext(), "client is not install or version low",
                    Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    /**
     * Stops at the first name that resolves and returns nothing. With an empty array, packageInfo
     * stays null, so the toast is shown.
     */
    @SuppressLint("WrongConstant")
    public static void isValidClient(String[] packageNames) {
        PackageInfo packageInfo = null;
        for (String packageName : packageNames) {
            try {
                packageInfo = MobSDK.getContext().getPackageManager()
                        .getPackageInfo(packageName,
                                PackageManager.GET_SIGNATURES);
                if (packageInfo != null) {
                    break;
                }
            } catch (Throwable t) {
                // not installed, try the next package
            }
        }
        if (packageInfo == null) {
            Toast.makeText(MobSDK.getContext(), "client is not install or version low",
                    Toast.LENGTH_SHORT).show();
        }
    }

}
