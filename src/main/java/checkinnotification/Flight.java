/*
 * Injects the receiver's fields once per instance, on its first broadcast, through the injector of
 * the component that Hilt's manager returns for the context.
 */
package checkinnotification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixlelia.lhgroupapp.checkin.localnotification.CheckInAlarmReceiver;
import com.ixlelia.lhgroupapp.checkin.localnotification.CheckInAlarmReceiver_GeneratedInjector;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt's base of CheckInAlarmReceiver (Hilt_CheckInAlarmReceiver, under the name the receiver
 * extends): the first broadcast injects the receiver's fields through the application's component.
 */
public abstract class Flight extends BroadcastReceiver {
    /**
     * Volatile, so a thread that skips the lock still sees an injection finished on another
     * thread.
     */
    private volatile boolean injected = false;

    private final Object injectedLock = new Object();

    protected void inject(Context context) {
        // Checked again under the lock, so two broadcasts arriving together inject only once.
        if (!injected) {
            synchronized (injectedLock) {
                if (!injected) {
                    ((CheckInAlarmReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context))
                            .injectCheckInAlarmReceiver(UnsafeCasts.<CheckInAlarmReceiver>unsafeCast(this));
                    injected = true;
                }
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A subclass that overrides onReceive gets its fields injected only if it calls this
        // first.
        inject(context);
    }
}
