package com.rentarex.sat;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import satserver.SatServer;

/** Shared by the tests: the backend stand-in, and waiting on the main looper for its answers. */
public final class TestSupport {

    private static SatServer server;

    private TestSupport() {
    }

    /** The backend stand-in, started once on a free loopback port; sat.server points at it. */
    public static synchronized SatServer server() {
        if (server == null) {
            try {
                // Port 0 takes a free port. The system property is set only on the first start,
                // and withoutServer restarts on the same port so the property stays valid.
                server = SatServer.start(0);
            } catch (IOException e) {
                throw new AssertionError(e);
            }
            System.setProperty("sat.server", server.baseUrl());
        }
        return server;
    }

    /** Runs the steps with the stand-in stopped (requests fail as without a network), then starts it again on its port. */
    public static void withoutServer(Steps steps) throws Exception {
        int port = server().port();
        // server() above guarantees the field is set before it is stopped.
        server.stop();
        try {
            steps.run();
        } finally {
            server = SatServer.start(port);
        }
    }

    public interface Steps {
        void run() throws Exception;
    }

    /** Runs the main looper until the condition holds (answers arrive from io threads). */
    public static void waitFor(BooleanSupplier condition) {
        // Gives up after 10 s with an AssertionError. The looper is idled before each check, and
        // the 10 ms sleep lets io threads deliver.
        long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(10);
        while (true) {
            shadowOf(getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.nanoTime() > deadline) {
                throw new AssertionError("timed out waiting on the main looper");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper for half a second (for answers that change nothing the test could wait on). */
    public static void settle() {
        // Always spends the full 500 ms; waitFor cannot time out here because its deadline is 10
        // s.
        long end = System.nanoTime() + TimeUnit.MILLISECONDS.toNanos(500);
        waitFor(() -> System.nanoTime() > end);
    }

    /** The launcher intent of the manifest, as Android starts the app. */
    public static Intent launcherIntent() {
        Context app = RuntimeEnvironment.getApplication();
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    /** Waits for a toast and returns its text. */
    public static String waitForToast() {
        // Returns the latest toast shown in the test, which may have appeared before this call.
        waitFor(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** The next activity the app started, or null. */
    public static Intent nextStarted() {
        // Each call removes the intent it returns, so a started activity is reported only once.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits until the app starts an activity and returns its class name. */
    public static String waitForStarted() {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted()) != null);
        return next[0].getComponent().getClassName();
    }

    /** Starts an activity the way the app would, created, started and resumed. */
    public static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        // setup() drives the activity through create, start, resume and makes it visible.
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent);
        return controller.setup().get();
    }

    /** Pulls the list down as the user does: the spinner turns and the layout's refresh listener runs. */
    public static void pullToRefresh(SwipeRefreshLayout refresh) throws ReflectiveOperationException {
        // The listener is private, and setRefreshing(true) alone does not call it, so it is read
        // by reflection and invoked directly.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
    }

    /** Performs a click the way a tap does (ButterKnife's debounce is re-enabled by the looper). */
    public static void click(View view) {
        // Idling afterwards runs the work the click posted, including ButterKnife's re-enabling of
        // clicks.
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }
}
