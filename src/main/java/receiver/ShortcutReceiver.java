/*
 * Injects the receiver's fields on its first broadcast: onReceive calls inject, which gets the
 * component from the given context and hands this instance, cast to LocaleChangedReceiver, to the
 * generated injector.
 */
package receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixlelia.lhgroupapp.shortcut.LocaleChangedReceiver;
import com.ixlelia.lhgroupapp.shortcut.LocaleChangedReceiver_GeneratedInjector;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt's base of LocaleChangedReceiver (Hilt_LocaleChangedReceiver, under the name the receiver
 * extends): the first broadcast injects the receiver's fields through the application's component.
 */
public abstract class ShortcutReceiver extends BroadcastReceiver {
    /**
     * Volatile so that the unlocked check sees an injection finished on another thread.
     */
    private volatile boolean injected = false;

    private final Object injectedLock = new Object();

    protected void inject(Context context) {
        if (!injected) {
            synchronized (injectedLock) {
                if (!injected) {
                    ((LocaleChangedReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context))
                            .injectLocaleChangedReceiver(UnsafeCasts.<LocaleChangedReceiver>unsafeCast(this));
                    // Set only after injection returns; if it throws, the next broadcast tries
                    // again.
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
