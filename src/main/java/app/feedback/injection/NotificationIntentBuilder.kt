/*
 * Builds the broadcast PendingIntent that fires AfterFlightFeedbackBroadcastReceiver for a bound,
 * packing a notification id, a content PendingIntent, a title and a description as extras.
 * AlarmScheduler uses this result both to set and to cancel alarms, so the same bound must always
 * produce a matching PendingIntent.
 */
package app.feedback.injection

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import app.common.ResourceProvider
import app.res.ResourceIds
import app.trip3.QuabeVel
import androidext.getBroadcastPendingIntent
import com.ixlelia.lhgroupapp.feedback.localNotification.AfterFlightFeedbackBroadcastReceiver

class NotificationIntentBuilder(
    private val context: Context,
    private val pendingIntentFactory: PendingIntentFactory,
    private val afterFlightFeedbackNotificationIDFactory: NotificationIdFactory,
    private val stringProvider: ResourceProvider
) {

    fun createPendingIntent(bound: QuabeVel): PendingIntent {
        val notificationId = afterFlightFeedbackNotificationIDFactory.notificationId(bound)
        val pendingIntent = pendingIntentFactory.createPendingIntent(bound.groupCode)
        val title = stringProvider.getString(ResourceIds.after_flight_feedback_notification_title)
        // The description is filled with the first leg's departure airport name and then the last
        // leg's arrival airport name, in that order.
        val description = stringProvider.getStringFormatted(
            ResourceIds.after_flight_feedback_notification_description,
            bound.firstLeg.departureAirport.name,
            bound.lastLeg.arrivalAirport.name
        )

        val intent = Intent(context, AfterFlightFeedbackBroadcastReceiver::class.java).apply {
            putExtra(AFTER_FLIGHT_FEEDBACK_NOTIFICATION_ID, notificationId)
            putExtra(AFTER_FLIGHT_FEEDBACK_NOTIFICATION_PENDING_INTENT, pendingIntent)
            putExtra(AFTER_FLIGHT_FEEDBACK_NOTIFICATION_TITLE, title)
            putExtra(AFTER_FLIGHT_FEEDBACK_NOTIFICATION_DESCRIPTION, description)
        }
        // The notification id doubles as the request code, and FLAG_UPDATE_CURRENT replaces the
        // extras of an existing matching PendingIntent, so a rebuilt intent carries fresh text.
        return context.getBroadcastPendingIntent(
            notificationId,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT,
            true
        )
    }

    /**
     * These are the extra keys; the receiver must read the values under the same names.
     */
    companion object {
        const val AFTER_FLIGHT_FEEDBACK_NOTIFICATION_ID = "afterFlightFeedbackNotificationId"
        const val AFTER_FLIGHT_FEEDBACK_NOTIFICATION_PENDING_INTENT = "afterFlightFeedbackNotificationPendingIntent"
        const val AFTER_FLIGHT_FEEDBACK_NOTIFICATION_TITLE = "afterFlightFeedbackNotificationTitle"
        const val AFTER_FLIGHT_FEEDBACK_NOTIFICATION_DESCRIPTION = "afterFlightFeedbackNotificationDescription"
    }
}
