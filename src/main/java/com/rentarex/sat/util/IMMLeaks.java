/*
 * Registers lifecycle callbacks that clear the input method manager's served-view fields when an
 * activity is destroyed, if those fields still point at a view of that activity, so the manager
 * does not keep the destroyed activity reachable. Only onActivityDestroyed does any work; the
 * other callbacks are empty. Call fixFocusedViewLeak once per application, because each call
 * registers one more callback.
 */
package com.rentarex.sat.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

/**
 * InputMethodManager 持有已销毁界面的view造成泄漏,界面销毁时清掉
 */
public class IMMLeaks {

    public static void fixFocusedViewLeak(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityDestroyed(Activity activity) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                // Both private field names are read by reflection. If a field is absent on this
                // platform version or cannot be accessed, the exception is swallowed and that name
                // is skipped.
                for (String name : new String[]{"mServedView", "mNextServedView"}) {
                    try {
                        Field field = InputMethodManager.class.getDeclaredField(name);
                        field.setAccessible(true);
                        Object view = field.get(imm);
                        // A field is cleared only when its view's context is the destroyed
                        // activity, so a view of another live activity stays in place.
                        if (view instanceof View && ((View) view).getContext() == activity) {
                            field.set(imm, null);
                        }
                    } catch (Exception ignored) {
                    }
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }
}
