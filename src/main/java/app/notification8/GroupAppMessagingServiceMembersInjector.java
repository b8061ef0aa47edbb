/*
 * Sets four dependencies on the messaging service: a coroutine scope, a payload interactor, a
 * token refresher and a message handler. Each static setter writes one field directly, with no
 * checks. injectMembers fetches one value from each stored provider and hands it to the matching
 * setter in a fixed order. Instances come from the constructor or from the create factory, which
 * take the same four providers in the same order.
 */
package app.notification8;

import com.ixlelia.lhgroupapp.notification.GroupAppMessagingService;

import kotlinx.coroutines.CoroutineScope;

import notification.interactor.NotificationPayloadInteractor;

import dagger.MembersInjector;

public final class GroupAppMessagingServiceMembersInjector implements MembersInjector<GroupAppMessagingService> {

  /**
   * Static, so generated code can assign the field without an injector instance; it overwrites any
   * earlier value and accepts null.
   */
  public static void a(GroupAppMessagingService instance, CoroutineScope ioScope) {
    instance.ioScope = ioScope;
  }

  public static void b(
      GroupAppMessagingService instance, NotificationPayloadInteractor notificationPayloadInteractor) {
    instance.notificationPayloadInteractor = notificationPayloadInteractor;
  }

  public static void c(
      GroupAppMessagingService instance, PushTokenRefresher onNewTokenInteractor) {
    instance.onNewTokenInteractor = onNewTokenInteractor;
  }

  public static void d(
      GroupAppMessagingService instance, PushNotificationHandler remoteMessageHandler) {
    instance.remoteMessageHandler = remoteMessageHandler;
  }

  /* Dagger's generated form: the providers of the fields, and injectMembers setting each. */
  private final javax.inject.Provider<CoroutineScope> ioScopeProvider;
  private final javax.inject.Provider<NotificationPayloadInteractor> notificationPayloadInteractorProvider;
  private final javax.inject.Provider<PushTokenRefresher> onNewTokenInteractorProvider;
  private final javax.inject.Provider<PushNotificationHandler> remoteMessageHandlerProvider;

  /**
   * Only stores the providers; nothing is fetched until injectMembers runs, so each injection gets
   * whatever its provider returns at that moment.
   */
  public GroupAppMessagingServiceMembersInjector(javax.inject.Provider<CoroutineScope> ioScopeProvider, javax.inject.Provider<NotificationPayloadInteractor> notificationPayloadInteractorProvider, javax.inject.Provider<PushTokenRefresher> onNewTokenInteractorProvider, javax.inject.Provider<PushNotificationHandler> remoteMessageHandlerProvider) {
    this.ioScopeProvider = ioScopeProvider;
    this.notificationPayloadInteractorProvider = notificationPayloadInteractorProvider;
    this.onNewTokenInteractorProvider = onNewTokenInteractorProvider;
    this.remoteMessageHandlerProvider = remoteMessageHandlerProvider;
  }

  /**
   * Factory that takes the same arguments as the constructor, in the same order.
   */
  public static GroupAppMessagingServiceMembersInjector create(javax.inject.Provider<CoroutineScope> ioScopeProvider, javax.inject.Provider<NotificationPayloadInteractor> notificationPayloadInteractorProvider, javax.inject.Provider<PushTokenRefresher> onNewTokenInteractorProvider, javax.inject.Provider<PushNotificationHandler> remoteMessageHandlerProvider) {
    return new GroupAppMessagingServiceMembersInjector(ioScopeProvider, notificationPayloadInteractorProvider, onNewTokenInteractorProvider, remoteMessageHandlerProvider);
  }

  @Override
  public void injectMembers(GroupAppMessagingService instance) {
    // Fields are set in this order: scope, payload interactor, token refresher, handler. If a
    // provider throws, the fields before it stay set and the later ones are left untouched.
    a(instance, ioScopeProvider.get());
    b(instance, notificationPayloadInteractorProvider.get());
    c(instance, onNewTokenInteractorProvider.get());
    d(instance, remoteMessageHandlerProvider.get());
  }
}
