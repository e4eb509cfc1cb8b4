package com.rentarex.sat;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * The app as Robolectric starts it for each test. Robolectric makes a new Application per test
 * but keeps the class loader, so the statics of ARouter, ButterKnife and the app's singletons
 * outlive a test: they are reset here before SATApp.onCreate runs, and the backend stand-in is
 * put back to its seed (TestSupport starts it once and points sat.server at it).
 */
public class TestSATApp extends SATApp {
    @Override
    public void onCreate() {
        TestSupport.server().reset();
        try {
            setStatic("com.alibaba.android.arouter.launcher.ARouter", "hasInit", false);
            setStatic("com.alibaba.android.arouter.launcher._ARouter", "hasInit", false);
            Method clear = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
            clear.setAccessible(true);
            clear.invoke(null);
            setStatic("butterknife.internal.DebouncingOnClickListener", "enabled", true);
            com.bumptech.glide.Glide.tearDown();
            setStatic("com.bumptech.glide.Glide", "isInitializing", false);
            setStatic("com.rentarex.sat.base.rx.RxBus", "mDefaultInstance", null);
            setStatic("com.rentarex.sat.util.SharedPreferencesUtils", "instance", null);
            setStatic("com.rentarex.sat.wedgit.load.XToast", "mToast", null);
            setStatic("com.rentarex.sat.manager.ActivityPageManager", "instance", null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        com.rentarex.sat.http.RetrofitProvider.clearCookie();
        super.onCreate();
    }

    static void setStatic(String cls, String field, Object value) throws ReflectiveOperationException {
        Field f = Class.forName(cls).getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, value);
    }
}
