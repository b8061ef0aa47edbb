/*
 * Builds broadcast PendingIntents aimed at CheckInAlarmReceiver, each carrying a notification id,
 * a PendingIntent to open, a title and a description. createAlarmIntent carries the check-in
 * PendingIntent, and createCancelIntent carries the booking PendingIntent. Otherwise the two build
 * the same Intent (receiver, action, package) with the same id from the flight id. Title and
 * description are formatted resource strings built from the flight's number, route and local
 * departure time.
 */
package app.checkin.notification

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidext.getBroadcastPendingIntent
import app.trip3.FlightBooking
import com.ixlelia.lhgroupapp.checkin.localnotification.CheckInAlarmReceiver
import app.common.ResourceProvider
import app.res.ResourceIds
import datetime.format.DateTimeFormatter2
import intentfactory.CheckInPendingIntentFactory

class CheckInAlarmIntentFactory(private val context: Context, private val stringProvider: ResourceProvider, private val checkInPendingIntentFactory: CheckInPendingIntentFactory, private val dateTimeFormatter: DateTimeFormatter2) {

    fun createAlarmIntent(boundId: String, flightBooking: FlightBooking): PendingIntent {
        val notificationId = notificationIdFor(flightBooking)

        val intent =
            Intent(context, CheckInAlarmReceiver::class.java).apply {
                // The flight id as action makes intents for different flights distinct under
                // Intent.filterEquals, which ignores extras.
                action = flightBooking.flight.id

                putExtra(CHECK_IN_OPEN_NOTIFICATION_ID, notificationId)
                putExtra(CHECK_IN_OPEN_PENDING_INTENT, checkInPendingIntentFactory.createPendingIntent(boundId, flightBooking))
                putExtra(CHECK_IN_OPEN_NOTIFICATION_TITLE, notificationTitle(flightBooking))
                putExtra(CHECK_IN_OPEN_NOTIFICATION_DESCRIPTION, notificationDescription(flightBooking))

                // Restricts the broadcast to this app's own package.
                setPackage(context.packageName)
            }

        // FLAG_UPDATE_CURRENT makes a matching existing PendingIntent take this intent's extras.
        return getBroadcastPendingIntent(context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT, true)
    }

    /**
     * Hashing the flight id string gives the same int for the same flight on every call, so alarm
     * and cancel intents for one flight share it. The value may be negative.
     */
    private fun notificationIdFor(flightBooking: FlightBooking): Int = flightBooking.flight.id.hashCode()

    fun createCancelIntent(flightBooking: FlightBooking): PendingIntent {
        val notificationId = notificationIdFor(flightBooking)

        val intent =
            Intent(context, CheckInAlarmReceiver::class.java).apply {
                action = flightBooking.flight.id

                putExtra(CHECK_IN_OPEN_NOTIFICATION_ID, notificationId)
                // The only difference from createAlarmIntent is that this carries the booking
                // PendingIntent instead of the check-in one.
                putExtra(CHECK_IN_OPEN_PENDING_INTENT, checkInPendingIntentFactory.createBookingPendingIntent(flightBooking))
                putExtra(CHECK_IN_OPEN_NOTIFICATION_TITLE, notificationTitle(flightBooking))
                putExtra(CHECK_IN_OPEN_NOTIFICATION_DESCRIPTION, notificationDescription(flightBooking))

                setPackage(context.packageName)
            }

        return getBroadcastPendingIntent(context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT, true)
    }

    /**
     * The arguments are flight number, origin code, destination code and formatted local departure
     * time, in that order, which the resource's placeholders must follow.
     */
    private fun notificationDescription(flightBooking: FlightBooking): String {
        val flight = flightBooking.flight
        return stringProvider.getStringFormatted(
            ResourceIds.check_in_open_notification_description,
            flight.flightNumber,
            flight.origin.iataCode,
            flight.destination.iataCode,
            dateTimeFormatter.formatDateTimePattern(flight.departureTime.localDateTime),
        )
    }

    private fun notificationTitle(flightBooking: FlightBooking): String = stringProvider.getStringFormatted(ResourceIds.check_in_open_notification_title, flightBooking.flight.flightNumber)

    /**
     * Extra keys under which the notification data travels inside the broadcast intent.
     */
    companion object {
        private const val CHECK_IN_OPEN_NOTIFICATION_ID = "checkInOpenNotificationId"
        private const val CHECK_IN_OPEN_PENDING_INTENT = "checkInOpenPendingIntent"
        private const val CHECK_IN_OPEN_NOTIFICATION_TITLE = "checkInOpenNotificationTitle"
        private const val CHECK_IN_OPEN_NOTIFICATION_DESCRIPTION = "checkInOpenNotificationDescription"
    }
}
