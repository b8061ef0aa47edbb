/*
 * Injects the live-notification receiver's fields from the application component the first time a
 * broadcast arrives. Since onReceive here only injects, a subclass's onReceive must call it before
 * it touches any injected field.
 */
package com.ixlelia.lhgroupapp.notification.providers.live.scheduler;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/** Hilt's base of LiveNotificationIntentReceiver: the first broadcast injects the receiver's fields. */
public abstract class Hilt_LiveNotificationIntentReceiver extends BroadcastReceiver {
    private volatile boolean injected = false;

    private final Object injectedLock = new Object();

    protected void inject(Context context) {
        if (!injected) {
            synchronized (injectedLock) {
                // Checked again under the lock so two broadcasts that pass the first check
                // together still inject only once; volatile makes the true written below visible
                // to other threads.
                if (!injected) {
                    ((LiveNotificationIntentReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context))
                            .injectLiveNotificationIntentReceiver(UnsafeCasts.<LiveNotificationIntentReceiver>unsafeCast(this));
                    injected = true;
                }
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        inject(context);
    }
}
