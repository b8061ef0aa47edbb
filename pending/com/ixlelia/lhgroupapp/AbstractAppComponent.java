package com.ixlelia.lhgroupapp;

import livenotification.LiveNotificationEntryPoint;

import caltevio.CalteVioNotificationEntryPoint;

import shortcut.ShortcutEntryPoint;

/**
 * Every subclass is an AppApplicationInjector, so it can satisfy AbstractBaseApplication's cast of
 * its generated component.
 */
public abstract class AbstractAppComponent implements AppApplicationInjector, widget.WidgetEntryPoint,
    sync.SyncEntryPoint, app.feedback.injection.AfterFlightFeedbackInjector,
    receiver.ReceiverEntryPoint,
    LiveNotificationEntryPoint, CalteVioNotificationEntryPoint,
    ShortcutEntryPoint, mt.a_2.a_3,
    qt.b_2.b_3, qt.i.a_2,
    tt.a_2 {
}
