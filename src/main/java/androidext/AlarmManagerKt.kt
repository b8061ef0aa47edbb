package androidext

import android.app.AlarmManager
import android.app.PendingIntent
import android.os.Build

fun AlarmManager.getAlarmType():AlarmType {
    return when (canScheduleExact()) {
        true -> AlarmType.EXACT
        false -> AlarmType.INEXACT
    }
}
private fun AlarmManager.canScheduleExact():Boolean{
    // Before Android 12 (API 31), exact alarms need no runtime grant, so they are always allowed.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) return true; // Pre-permission model.
    return canScheduleExactAlarms()
}

/**
 * Sets an exact alarm if we can schedule an exact one, otherwise it falls back
 * to setAndAllowWhileIdle()
 */
fun AlarmManager.scheduleAlarm(millis:Long, pendingIntent: PendingIntent) {
    if (canScheduleExact()) {
        // Both variants fire in Doze. The inexact one may be deferred by the system.
        setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, millis, pendingIntent)
    } else {
        setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, millis, pendingIntent)
    }
}
