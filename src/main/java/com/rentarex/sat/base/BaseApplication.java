/*
 * Shared application setup. Logging is configured in every process. Foreground, Utils, the
 * focus-leak workaround, night mode and ARouter are set up only when the process name equals the
 * package name. The instance is kept in a static field for getContext, and the night-mode choice
 * is read from and saved to shared preferences.
 */
package com.rentarex.sat.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.StrictMode;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatDelegate;

import com.alibaba.android.arouter.launcher.ARouter;
import com.socks.library.KLog;
import com.rentarex.sat.R;
import com.rentarex.sat.util.Foreground;
import com.rentarex.sat.util.IMMLeaks;
import com.rentarex.sat.util.SharedPreferencesUtils;
import com.rentarex.sat.util.Utils;

public abstract class BaseApplication extends Application {

    private static BaseApplication mContext;


    @Override
    public void onCreate() {
        super.onCreate();
        KLog.d(isDebug());
        KLog.init(isDebug());
        // Cleared again in onTerminate, so getContext returns null before onCreate and after
        // termination.
        mContext = this;

        if (inMainProcess(this)) {
            Foreground.init(this);
            Utils.init(mContext);
            IMMLeaks.fixFocusedViewLeak(this);
            // Applies the saved night-mode choice before any activity is created.
            AppCompatDelegate.setDefaultNightMode(isNightMode() ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
            // ARouter's debug and log modes must be opened before ARouter.init.
            if (isDebug()) {
                ARouter.openDebug();
                ARouter.openLog();
            }
            ARouter.init(this);
        }
    }

    @Override
    public void onTerminate() {
        mContext = null;
        super.onTerminate();
    }

    /**
     * 是否在debug模式
     */
    public abstract boolean isDebug();

    /**
     * 当前设备是否是低内存设备
     */
    private boolean isLowMemoryDevice() {
        // isLowRamDevice exists from KITKAT onward, and older releases count as not low on memory.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
            return am.isLowRamDevice();
        }
        return false;
    }

    public static Context getContext() {
        return mContext;
    }

    private static String NIGHT = "night";

    public static boolean isNightMode() {
        return SharedPreferencesUtils.getInstance().getBoolean(NIGHT, false);
    }


    public static void setNightMode(Activity activity, boolean isNight) {
        // The flag is saved first so that isNightMode agrees with the new mode after the activity
        // is recreated.
        SharedPreferencesUtils.getInstance().setEditor(NIGHT, isNight);
        AppCompatDelegate.setDefaultNightMode(isNight ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
        activity.recreate();
        activity.getWindow().setWindowAnimations(R.style.WindowAnimationFadeInOut);
    }

    /**
     * 判断是否是运行在主进程
     */
    public static boolean inMainProcess(Context context) {
        String packageName = context.getPackageName();
        String processName = getProcessName(context);
        // Secondary processes are named as the package plus a colon suffix, so only the default
        // process matches.
        return packageName.equals(processName);
    }

    public static final String getProcessName(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        String processName = null;
        // Polls the running-process list every 100 ms until this pid appears with a non-empty
        // name. An interrupt is only printed, and the loop carries on.
        while (true) {
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.pid == android.os.Process.myPid()) {
                    processName = info.processName;
                    break;
                }
            }
            if (!TextUtils.isEmpty(processName)) {
                return processName;
            }
            // take a rest and again
            try {
                Thread.sleep(100L);
            } catch (InterruptedException ex) {
                ex.printStackTrace();
            }
        }
    }


    /**
     * 开启线程策略
     */
    protected void openStrictMode() {
        // Violations are only logged, not fatal. The thread policy covers disk reads, disk writes,
        // network and custom slow calls; the VM policy covers leaked SQLite and closable objects.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                .detectDiskReads()
                .detectDiskWrites()
                .detectCustomSlowCalls()
                .detectNetwork()
                .penaltyLog()
                .build());
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                .detectLeakedSqlLiteObjects()
                .detectLeakedClosableObjects()
                .penaltyLog()
                .build());
    }


}
