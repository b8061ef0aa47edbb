/*
 * Base receiver that performs field injection on the concrete after-flight feedback receiver the
 * first time a broadcast arrives, and skips injection on every later broadcast.
 */
package app.feedback.injection;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixlelia.lhgroupapp.feedback.localNotification.AfterFlightFeedbackBroadcastReceiver;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class AfterFlightFeedbackBaseReceiver extends BroadcastReceiver {
    /**
     * Volatile so that a thread reading true also sees the fields written during injection, which
     * lets the outer check skip the lock.
     */
    private volatile boolean injected = false;

    private final Object lock;

    public AfterFlightFeedbackBaseReceiver() {
        lock = new Object();
    }

    // Injects the receiver's dependencies once, guarded by double-checked locking.
    protected void inject(Context context) {
        if (!injected) {
            synchronized (lock) {
                // Rechecked under the lock so that two concurrent first calls inject only once.
                if (!injected) {
                    ((AfterFlightFeedbackInjector) BroadcastReceiverComponentManager.generatedComponent(context))
                            .inject(
                                    (AfterFlightFeedbackBroadcastReceiver)
                                            UnsafeCasts.unsafeCast(this));
                    // Set only after inject returns, so if injection throws, the next call tries
                    // again.
                    injected = true;
                }
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A subclass overriding onReceive must still run this (or inject) before touching injected
        // fields.
        inject(context);
    }
}
