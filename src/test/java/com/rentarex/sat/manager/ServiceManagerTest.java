/*
 * Checks ServiceManager against a service set up by Robolectric: binding hands the manager this
 * service instance, refresh reaches it once, and unbinding releases exactly one connection.
 */
package com.rentarex.sat.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.rentarex.sat.base.BaseService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ServiceManagerTest {

    /** The caller's service: counts the refreshes that reach it. */
    public static class CountingService extends BaseService {
        /**
         * Counts the refresh calls that reach this service, for the test to read.
         */
        int refreshed;

        @Override
        public void refresh() {
            refreshed++;
        }
    }

    @Test
    public void bindsRefreshesAndUnbindsTheService() {
        Application app = RuntimeEnvironment.getApplication();
        CountingService service = Robolectric.setupService(CountingService.class);
        ComponentName name = new ComponentName(app, CountingService.class);
        // Binds for an Intent to CountingService are answered with this component and this
        // service's binder.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(app, CountingService.class), name, service.onBind(null));

        ServiceManager manager = new ServiceManager(app, CountingService.class);
        manager.bindService();
        // The connection callback is posted to the main looper, so the service is only available
        // after idling.
        ShadowLooper.idleMainLooper();
        // The manager must expose the very instance set up above, not a copy.
        assertSame(service, manager.getService());

        manager.refresh();
        assertEquals(1, service.refreshed);

        manager.unbindService();
        // Exactly one connection was released by unbindService.
        assertTrue(shadowOf(app).getUnboundServiceConnections().size() == 1);
    }
}
