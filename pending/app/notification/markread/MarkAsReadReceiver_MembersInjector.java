package app.notification.markread;

import com.ixlelia.lhgroupapp.notification.markAsRead.MarkAsReadActionReceiver;

import kotlinx.coroutines.CoroutineScope;

import app.notification11.NotificationStore;

import app.notification8.NotificationCompatFacade;

/**
 * Each setter stores its argument as given, with no null check. Fields differ from parameter
 * names: analytics goes to coroutineScope, notifier to messageCenterMarkMessageAsReadInteractor,
 * and repository to notificationCleaner.
 */
public final class MarkAsReadReceiver_MembersInjector implements dagger.MembersInjector<MarkAsReadActionReceiver> {
  public static void injectAnalytics(MarkAsReadActionReceiver instance, CoroutineScope analytics) {
    instance.coroutineScope = analytics;
  }

  public static void injectNotifier(MarkAsReadActionReceiver instance, NotificationStore notifier) {
    instance.messageCenterMarkMessageAsReadInteractor = notifier;
  }

  public static void injectRepository(MarkAsReadActionReceiver instance,
      NotificationCompatFacade repository) {
    instance.notificationCleaner = repository;
  }
}
