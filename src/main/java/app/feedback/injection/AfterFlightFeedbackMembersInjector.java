/*
 * Fills the three dependency fields of the after-flight feedback receiver from providers.
 * injectMembers pulls one value from each provider and writes it through the matching static
 * setter. The static setters can also be called directly with ready-made values.
 */
package app.feedback.injection;

import com.ixlelia.lhgroupapp.feedback.localNotification.AfterFlightFeedbackBroadcastReceiver;

import app.notification8.NotificationPoster;
import app.notification9.NotificationBuilder;
import app.common.ResourceProvider;

public final class AfterFlightFeedbackMembersInjector implements dagger.MembersInjector<AfterFlightFeedbackBroadcastReceiver> {

    /**
     * Assigns the receiver's field directly from another package, so notificationBuilderHelper
     * must be public.
     */
    public static void injectDataSource(
            AfterFlightFeedbackBroadcastReceiver instance, NotificationBuilder dataSource) {
        instance.notificationBuilderHelper = dataSource;
    }

    public static void injectTracker(
            AfterFlightFeedbackBroadcastReceiver instance, NotificationPoster tracker) {
        instance.notificationDisplayer = tracker;
    }

    public static void injectConfig(AfterFlightFeedbackBroadcastReceiver instance, ResourceProvider config) {
        instance.stringProvider = config;
    }

  /* Dagger's generated form: the providers of the fields, and injectMembers setting each. */
  private final javax.inject.Provider<NotificationBuilder> dataSourceProvider;
  private final javax.inject.Provider<NotificationPoster> trackerProvider;
  private final javax.inject.Provider<ResourceProvider> configProvider;

  public AfterFlightFeedbackMembersInjector(javax.inject.Provider<NotificationBuilder> dataSourceProvider, javax.inject.Provider<NotificationPoster> trackerProvider, javax.inject.Provider<ResourceProvider> configProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.trackerProvider = trackerProvider;
    this.configProvider = configProvider;
  }

  /**
   * Static factory equivalent to the constructor; it stores the providers without calling them.
   */
  public static AfterFlightFeedbackMembersInjector create(javax.inject.Provider<NotificationBuilder> dataSourceProvider, javax.inject.Provider<NotificationPoster> trackerProvider, javax.inject.Provider<ResourceProvider> configProvider) {
    return new AfterFlightFeedbackMembersInjector(dataSourceProvider, trackerProvider, configProvider);
  }

  @Override
  public void injectMembers(AfterFlightFeedbackBroadcastReceiver instance) {
    injectDataSource(instance, dataSourceProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectConfig(instance, configProvider.get());
  }
}
