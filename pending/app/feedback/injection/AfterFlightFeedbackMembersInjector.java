package app.feedback.injection;

import com.ixlelia.lhgroupapp.feedback.localNotification.AfterFlightFeedbackBroadcastReceiver;

import app.notification8.NotificationPoster;
import app.notification9.NotificationBuilder;
import app.common.ResourceProvider;

/**
 * Static setters that write straight into the receiver's fields notificationBuilderHelper,
 * notificationDisplayer and stringProvider; they must run before the receiver uses any of those
 * fields.
 */
public final class AfterFlightFeedbackMembersInjector implements dagger.MembersInjector<AfterFlightFeedbackBroadcastReceiver> {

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
}
