package com.rentarex.sat;

import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

import io.reactivex.Scheduler;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * The app as Robolectric starts it for each test. Robolectric makes a new Application per test
 * but keeps the class loader, so the statics of ARouter, ButterKnife and the app's singletons
 * outlive a test: they are reset here before SATApp.onCreate runs, and the backend stand-in is
 * put back to its seed (TestSupport starts it once and points sat.server at it). The main looper
 * too outlives a test: answers that a test's requests bring after it has ended are dropped.
 */
public class TestSATApp extends SATApp {

    /**
     * Identity token of the running test's app; scheduled main-thread work runs only while it is
     * unchanged.
     */
    private static volatile Object currentTest;

    @Override
    public void onCreate() {
        // The seed is restored before super.onCreate, so requests the app makes at startup see
        // fresh data.
        TestSupport.server().reset();
        try {
            // Both ARouter flags are cleared and its Warehouse emptied, so init runs again for
            // this Application and does not keep routes from the previous one.
            setStatic("com.alibaba.android.arouter.launcher.ARouter", "hasInit", false);
            setStatic("com.alibaba.android.arouter.launcher._ARouter", "hasInit", false);
            Method clear = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
            clear.setAccessible(true);
            clear.invoke(null);
            // A debounce left disabled at the end of the previous test would otherwise swallow the
            // first click of this test.
            setStatic("butterknife.internal.DebouncingOnClickListener", "enabled", true);
            com.bumptech.glide.Glide.tearDown();
            setStatic("com.bumptech.glide.Glide", "isInitializing", false);
            // Singletons are dropped so each one is rebuilt on first use against this test's
            // Application.
            setStatic("com.rentarex.sat.base.rx.RxBus", "mDefaultInstance", null);
            setStatic("com.rentarex.sat.util.SharedPreferencesUtils", "instance", null);
            setStatic("com.rentarex.sat.wedgit.load.XToast", "mToast", null);
            setStatic("com.rentarex.sat.manager.ActivityPageManager", "instance", null);
            setStatic("cn.sharesdk.framework.ShareSDK", "lastShared", null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // The previous test's session cookie would otherwise carry its login into this test.
        com.rentarex.sat.http.RetrofitProvider.clearCookie();
        // Installed before super.onCreate, so chains started during app creation already use the
        // guarded scheduler.
        Scheduler main = mainThreadOfThisTest();
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> main);
        super.onCreate();
    }

    /** Robolectric ends each test by terminating its app; what the test's chains bring after that is dropped. */
    @Override
    public void onTerminate() {
        currentTest = null;
        super.onTerminate();
    }

    /** The main thread for this test's chains; what they deliver after the test has ended is dropped. */
    private static Scheduler mainThreadOfThisTest() {
        // A new token per app: once onTerminate clears it or the next app replaces it, work queued
        // by this app is skipped when it runs.
        Object test = currentTest = new Object();
        Scheduler main = AndroidSchedulers.from(Looper.getMainLooper());
        return new Scheduler() {
            @Override
            public Worker createWorker() {
                Worker worker = main.createWorker();
                return new Worker() {
                    @Override
                    public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
                        // The token is checked when the task runs, not when it is scheduled, so
                        // delayed answers that arrive late are dropped too.
                        return worker.schedule(() -> {
                            if (currentTest == test) {
                                run.run();
                            }
                        }, delay, unit);
                    }

                    @Override
                    public void dispose() {
                        worker.dispose();
                    }

                    @Override
                    public boolean isDisposed() {
                        return worker.isDisposed();
                    }
                };
            }
        };
    }

    /**
     * Class.forName also initialises the class, so its static initialisers run before the field is
     * overwritten.
     */
    static void setStatic(String cls, String field, Object value) throws ReflectiveOperationException {
        Field f = Class.forName(cls).getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, value);
    }
}
