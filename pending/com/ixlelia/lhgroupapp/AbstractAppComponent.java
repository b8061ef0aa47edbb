/*
 * Joins the application-level injector with the widget, sync, receiver, notification, shortcut and
 * Hilt builder entry points into one abstract type that has no body of its own.
 */
package com.ixlelia.lhgroupapp;

import livenotification.LiveNotificationEntryPoint;

import caltevio.CalteVioNotificationEntryPoint;

import shortcut.ShortcutEntryPoint;

/**
 * A concrete subclass has to implement every method that the listed interfaces declare.
 */
public abstract class AbstractAppComponent implements AppApplicationInjector, widget.WidgetEntryPoint,
    sync.SyncEntryPoint, app.feedback.injection.AfterFlightFeedbackInjector,
    receiver.ReceiverEntryPoint,
    LiveNotificationEntryPoint, CalteVioNotificationEntryPoint,
    ShortcutEntryPoint, dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint,
    dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint,
    dagger.hilt.internal.GeneratedComponent {
}
