package app.notification8;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.ixlelia.lhgroupapp.notification.GroupAppMessagingService;

import qt.i;

import tt.c_2;
import tt.e_2;

public abstract class GroupAppMessagingServiceBase extends FirebaseMessagingService implements c_2 {
  private volatile i componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  protected i createComponentManager() {
    return new i(this);
  }

  @Override
  public void onCreate() {
    // Injection comes before super.onCreate(), so fields are set before the superclass's create
    // logic runs.
    inject();
    super.onCreate();
  }

  protected void inject() {
    // The flag keeps injection to one run even if inject() is called again.
    if (!injected) {
      injected = true;
      ((GroupAppMessagingServiceComponent) generatedComponent())
              .injectGroupAppMessagingService(
                      (GroupAppMessagingService) e_2.a(this));
    }
  }

  public final i getComponentManager() {
    // Double-checked locking; the volatile field makes the created manager visible across threads.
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
