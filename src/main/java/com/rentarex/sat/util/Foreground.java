/*
 * Tracks whether any of the app's activities is resumed by counting resume and pause callbacks in
 * one shared instance. init creates that instance once and registers it with the application.
 * isForeground then reports true while the count is above zero.
 */
package com.rentarex.sat.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * 记录app是否在前台
 */
public class Foreground implements Application.ActivityLifecycleCallbacks {

    private static Foreground instance;
    private int resumed;

    public static Foreground init(Application application) {
        if (instance == null) {
            instance = new Foreground();
        }
        // Unregistering first stops a repeated init from registering the same instance twice,
        // which would count each resume twice.
        application.unregisterActivityLifecycleCallbacks(instance);
        application.registerActivityLifecycleCallbacks(instance);
        return instance;
    }

    public boolean isForeground() {
        return resumed > 0;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        resumed++;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Clamped at zero so that a pause with no matching resume cannot push the count below
        // zero, such as one for an activity resumed before registration.
        resumed = Math.max(0, resumed - 1);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
