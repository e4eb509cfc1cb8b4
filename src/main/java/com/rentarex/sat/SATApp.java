/*
 * Application subclass that runs the base setup, then installs MultiDex, and takes its debug mode
 * from BuildConfig.DEBUG.
 */
package com.rentarex.sat;

import androidx.multidex.MultiDex;

import com.rentarex.sat.base.BaseApplication;

public class SATApp extends BaseApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        MultiDex.install(this);
    }

    @Override
    public boolean isDebug() {
        return BuildConfig.DEBUG;
    }
}
