package app.notification8;

import com.ixlelia.lhgroupapp.notification.GroupAppMessagingService;

import kotlinx.coroutines.CoroutineScope;

import notification.interactor.NotificationPayloadInteractor;

import dagger.MembersInjector;

/**
 * Each static method assigns one service field directly, without null checks. PushTokenRefresher
 * and PushNotificationHandler are unimported, so they resolve from this package.
 */
public final class GroupAppMessagingServiceMembersInjector implements MembersInjector<GroupAppMessagingService> {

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
}
