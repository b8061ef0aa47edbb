// Stand-in for the Akamai Bot Manager mobile SDK (com.akamai.botman, not served by any registry):
// the two entry points the app calls. The real SDK collects device and interaction telemetry and
// encodes it; this one reports only public, non-secret facts about the app and device.
package com.akamai.botman;

import android.app.Application;
import android.os.Build;
import android.os.SystemClock;

public final class CYFMonitor {

    private static volatile String packageName;
    private static volatile long initializedAt;
    private static int requestCount;

    private CYFMonitor() {}

    /** Starts monitoring for the application; later calls start it again. */
    public static synchronized void initialize(Application application) {
        packageName = application.getPackageName();
        initializedAt = SystemClock.elapsedRealtime();
        requestCount = 0;
    }

    /**
     * The sensor data for the next request: empty before initialize; else the app's package, the
     * device model and SDK level, the milliseconds since initialize and a running request number.
     */
    public static synchronized String getSensorData() {
        if (packageName == null) {
            return "";
        }
        requestCount++;
        long sinceStart = SystemClock.elapsedRealtime() - initializedAt;
        return "1;" + packageName + ";" + Build.MODEL + ";" + Build.VERSION.SDK_INT + ";" + sinceStart + ";" + requestCount;
    }
}
