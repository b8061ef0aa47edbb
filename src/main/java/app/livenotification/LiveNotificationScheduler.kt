package app.livenotification

import app.trip3.QuabeVel

/** Schedules the live notifications of the given bounds where they need one (the sync's rescheduling step). */
interface LiveNotificationScheduler {
    fun scheduleNotificationsIfNeeded(bounds: List<QuabeVel>)
}
