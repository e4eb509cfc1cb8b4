/* Stand-in for MobSDK (com.mob), not served by any registry: only the members this app calls.
   The app never hands it a context, so getContext() asks the framework for the running Application
   (ActivityThread.currentApplication(), by reflection: a hidden API); under Robolectric that is the test's application. */
package com.mob;

import android.content.Context;

public final class MobSDK {

    private MobSDK() {
    }

    /**
     * The user's answer to the privacy policy. The real SDK waits for it before collecting data; this stand-in
     * collects nothing and needs no consent, so the answer and the callback (the app passes null) are not used.
     */
    public static void submitPolicyGrantResult(boolean granted, Object callback) {
    }

    /** The running Application, or null if there is none. */
    public static Context getContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
