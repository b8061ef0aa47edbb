/*
 * Component entry point that injects dependencies into the after-flight feedback receiver.
 */
package app.feedback.injection;

import com.ixlelia.lhgroupapp.feedback.localNotification.AfterFlightFeedbackBroadcastReceiver;

public interface AfterFlightFeedbackInjector {
    void inject(AfterFlightFeedbackBroadcastReceiver receiver);
}
