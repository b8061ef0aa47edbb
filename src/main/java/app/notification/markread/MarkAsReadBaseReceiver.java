/*
 * Fills a receiver's injected fields the first time it receives a broadcast. It fetches the
 * component from the context and injects the running instance as a MarkAsReadActionReceiver.
 */
package app.notification.markread;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixlelia.lhgroupapp.notification.markAsRead.MarkAsReadActionReceiver;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class MarkAsReadBaseReceiver extends BroadcastReceiver {
  private volatile boolean injected = false;

  private final Object lock = new Object();

  @Override
  public void onReceive(Context context, Intent intent) {
    inject(context);
  }

  /**
   * Uses double-checked locking. The volatile flag skips the lock once it is set, and the second
   * check inside the lock stops two racing calls from injecting twice. The cast only holds when
   * the running object really is a MarkAsReadActionReceiver.
   */
  protected void inject(Context context) {
    if (!injected) {
      synchronized (lock) {
        if (!injected) {
          MarkAsReadReceiverComponent markAsReadReceiverComponent =
              (MarkAsReadReceiverComponent) BroadcastReceiverComponentManager.generatedComponent(context);
          markAsReadReceiverComponent.inject((MarkAsReadActionReceiver) UnsafeCasts.unsafeCast(this));
          injected = true;
        }
      }
    }
  }
}
