/*
 * Sets the three dependencies of a MarkAsReadActionReceiver. injectMembers pulls one value from
 * each provider and hands it to a static setter, in the order coroutine scope, notification store,
 * notification facade. The static setters can also be called on their own to set a single field.
 */
package app.notification.markread;

import com.ixlelia.lhgroupapp.notification.markAsRead.MarkAsReadActionReceiver;

import kotlinx.coroutines.CoroutineScope;

import app.notification11.NotificationStore;

import app.notification8.NotificationCompatFacade;

public final class MarkAsReadReceiver_MembersInjector implements dagger.MembersInjector<MarkAsReadActionReceiver> {
  /**
   * The parameter called analytics is stored in the coroutineScope field. Each setter is named
   * after its parameter, not after the field it writes: injectNotifier writes
   * messageCenterMarkMessageAsReadInteractor and injectRepository writes notificationCleaner.
   */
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

  /* Dagger's generated form: the providers of the fields, and injectMembers setting each. */
  private final javax.inject.Provider<CoroutineScope> analyticsProvider;
  private final javax.inject.Provider<NotificationStore> notifierProvider;
  private final javax.inject.Provider<NotificationCompatFacade> repositoryProvider;

  public MarkAsReadReceiver_MembersInjector(javax.inject.Provider<CoroutineScope> analyticsProvider, javax.inject.Provider<NotificationStore> notifierProvider, javax.inject.Provider<NotificationCompatFacade> repositoryProvider) {
    this.analyticsProvider = analyticsProvider;
    this.notifierProvider = notifierProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static MarkAsReadReceiver_MembersInjector create(javax.inject.Provider<CoroutineScope> analyticsProvider, javax.inject.Provider<NotificationStore> notifierProvider, javax.inject.Provider<NotificationCompatFacade> repositoryProvider) {
    return new MarkAsReadReceiver_MembersInjector(analyticsProvider, notifierProvider, repositoryProvider);
  }

  /**
   * Each call asks every provider again, so whether two receivers share a value depends on what
   * each provider returns.
   */
  @Override
  public void injectMembers(MarkAsReadActionReceiver instance) {
    injectAnalytics(instance, analyticsProvider.get());
    injectNotifier(instance, notifierProvider.get());
    injectRepository(instance, repositoryProvider.get());
  }
}
