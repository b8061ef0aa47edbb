/*
 * Hilt base for a Firebase messaging service that injects the concrete service on creation, before
 * the parent's setup runs. Injection goes through a component manager that is built lazily, once,
 * under a lock and kept in a volatile field. A flag stops a second call to inject from injecting
 * again.
 */
package app.notification8;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.ixlelia.lhgroupapp.notification.GroupAppMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class GroupAppMessagingServiceBase extends FirebaseMessagingService implements GeneratedComponentManagerHolder {
  private volatile ServiceComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  @Override
  public void onCreate() {
    // Injection runs before super.onCreate, so the injected fields are already set when the
    // parent's creation code runs.
    inject();
    super.onCreate();
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((GroupAppMessagingServiceComponent) generatedComponent())
              .injectGroupAppMessagingService(
                      (GroupAppMessagingService) UnsafeCasts.unsafeCast(this));
    }
  }

  public final ServiceComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
}
