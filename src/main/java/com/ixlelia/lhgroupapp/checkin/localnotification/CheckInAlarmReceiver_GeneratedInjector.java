package com.ixlelia.lhgroupapp.checkin.localnotification;

/** Hilt's injector of CheckInAlarmReceiver; the application's component implements it. */
public interface CheckInAlarmReceiver_GeneratedInjector {
    void injectCheckInAlarmReceiver(CheckInAlarmReceiver checkInAlarmReceiver);
}
