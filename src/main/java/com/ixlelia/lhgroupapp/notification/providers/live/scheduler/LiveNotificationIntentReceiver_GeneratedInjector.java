package com.ixlelia.lhgroupapp.notification.providers.live.scheduler;

/** Hilt's injector of LiveNotificationIntentReceiver; the application's component implements it. */
public interface LiveNotificationIntentReceiver_GeneratedInjector {
    void injectLiveNotificationIntentReceiver(LiveNotificationIntentReceiver receiver);
}
