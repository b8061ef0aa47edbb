/*
 * Turns schedule and cancel decisions for a bound into AlarmManager calls, using the broadcast
 * PendingIntent built for that bound.
 */
package app.feedback.injection

import android.app.AlarmManager
import androidext.scheduleAlarm
import app.trip3.QuabeVel
import bounds.BoundScheduleListener
import org.joda.time.DateTime

class AlarmScheduler(
    private val intentFactory: NotificationIntentBuilder,
    private val alarmManager: AlarmManager
) : BoundScheduleListener {

    override fun onBoundScheduled(bound: QuabeVel, time: DateTime) {
        val intent = intentFactory.createPendingIntent(bound)
        // Cancelling first clears any alarm already set for an equal PendingIntent, so
        // rescheduling a bound replaces its alarm rather than adding a second one.
        alarmManager.cancel(intent)
        alarmManager.scheduleAlarm(time.millis, intent)
    }

    override fun onBoundCancelled(bound: QuabeVel) {
        val pendingIntent = intentFactory.createPendingIntent(bound)
        alarmManager.cancel(pendingIntent)
    }
}
