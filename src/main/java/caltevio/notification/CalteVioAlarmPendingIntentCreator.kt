/*
 * Builds the broadcast PendingIntent that fires the onboard-menu alarm for one flight booking: an
 * explicit Intent to CalteVioAlarmReceiver carries the notification id, a content PendingIntent, a
 * duration, airline text and an optional teaser path as extras. The notification id is also the
 * request code and the flight id is the action, so calling createAlarmPendingIntent again for the
 * same booking yields a matching PendingIntent that the scheduler can cancel or replace.
 */
package caltevio.notification

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidext.getBroadcastPendingIntent
import app.airline.model.ResourceAvailability as CalteVio
import app.trip3.FlightBooking
import com.ixlelia.lhgroupapp.onboarddelightsmenu.notification.alarm.CalteVioAlarmReceiver
import onboard.notification.AirlineNameResolver
import onboard.notification.FlightBookingNotificationIdCreator
import onboard.notification.CalteVioPendingIntentProvider

/**
 * With FLAG_UPDATE_CURRENT a matching existing PendingIntent is reused and its extras are replaced
 * by those of the new Intent.
 */
private const val FLAGS = PendingIntent.FLAG_UPDATE_CURRENT

class CalteVioAlarmPendingIntentCreator(private val context: Context,
                                           private val calteVioAvailableNotificationIdCreator: FlightBookingNotificationIdCreator,
                                           private val pendingIntentFactory: CalteVioPendingIntentProvider,
                                           private val notificationTimeCalculator: NotificationTimeCalculator,
                                           private val textFactory: AirlineNameResolver
) {
    companion object {}

    private fun calculateDurationMillis(flightBooking: FlightBooking): Long {
        return notificationTimeCalculator.calculateFlightDuration(flightBooking).millis
    }

    private fun createPendingIntent(requestCode: Int, intent: Intent): PendingIntent {
        return getBroadcastPendingIntent(context, requestCode, intent, FLAGS, true)
    }

    private fun createIntent(flightBooking: FlightBooking) = Intent(context, CalteVioAlarmReceiver::class.java).apply {

        // The action takes part in Intent matching while extras do not, so the flight id keeps
        // alarms of different flights apart even when request codes coincide.
        action = flightBooking.flight.id

        putExtra("notificationId", getNotificationId(flightBooking))
        putExtra("obdPendingIntent", getPendingIntent(flightBooking))
        // Time from the notification time to the alarm time: departure 10:00 and arrival 12:00
        // give 11:00 minus 09:50, which is 70 minutes or 4,200,000 ms.
        putExtra("obdFlightDuration", calculateDurationMillis(flightBooking))
        putExtra("obdFlightText", getFlightText(flightBooking))
        putExtra("obdFlightTeaserPath", getTeaserPath(flightBooking))

        setPackage(context.packageName)
    }

    private fun getNotificationId(flightBooking: FlightBooking) = calteVioAvailableNotificationIdCreator.createNotificationId(flightBooking)

    private fun getPendingIntent(flightBooking: FlightBooking): PendingIntent {
        return pendingIntentFactory.createPendingIntent(flightBooking)
    }

    private fun getFlightText(flightBooking: FlightBooking): String {
        // Only Available and PdfAvailable carry an airline; any other state passes the literal
        // UNKNOWN to the resolver.
        return textFactory.resolveAirlineName(
                when (flightBooking.calteVio) {
                    is CalteVio.Available -> (flightBooking.calteVio as CalteVio.Available).airline.name
                    is CalteVio.PdfAvailable -> (flightBooking.calteVio as CalteVio.PdfAvailable).airline.name
                    else -> "UNKNOWN"
                }
        )
    }

    private fun getTeaserPath(flightBooking: FlightBooking): String? {
        // Only Available has a teaser, so PdfAvailable bookings send a null path extra.
        return when (val calteVio = flightBooking.calteVio) {
            is CalteVio.Available -> calteVio.teaserResource.path
            else -> null
        }
    }

    fun createAlarmPendingIntent(flightBooking: FlightBooking): PendingIntent {
        return createPendingIntent(getNotificationId(flightBooking), createIntent(flightBooking))
    }
}
