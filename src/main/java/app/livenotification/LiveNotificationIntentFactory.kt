/*
 * Builds the PendingIntents behind live notifications. The compact and expanded intents open the
 * app through the trip assistant factory and differ only in their FragmentWayOfEntry. The other
 * three are broadcasts to LiveNotificationIntentReceiver, tagged by the integer extra
 * "liveNotificationIntentType": 0 for the alarm start, 1 for the live or end intent and 2 for
 * dismiss. Each broadcast uses a request code equal to its type, with FLAG_UPDATE_CURRENT. The
 * action, either the flight id or the notification id, keeps intents for different flights or
 * notifications apart, because Android compares actions but not extras when matching
 * PendingIntents.
 */
package app.livenotification

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidext.getBroadcastPendingIntent
import flight.timeline.FlightNumberHasher
import app.trip3.FlightNumber
import intentfactory.TripAssistantPendingIntentFactory as LorvaToPendingIntentFactory
import com.ixlelia.lhgroupapp.notification.providers.live.scheduler.LiveNotificationIntentReceiver
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry

class LiveNotificationIntentFactory(
    private val context: Context,
    private val lorvaToPendingIntentFactory: LorvaToPendingIntentFactory,
    private val liveNotificationIdCreator: FlightNumberHasher,
) {
    fun createCompactIntent(
        boundId: String,
        flightId: String,
    ): PendingIntent =
        lorvaToPendingIntentFactory.createPendingIntent(
            boundId = boundId,
            flightId = flightId,
            wayOfEntry = FragmentWayOfEntry.NOTIFICATION_LIVE_COMPACT,
            notificationId = null,
        )

    fun createDismissIntent(notificationId: Int): PendingIntent {
        val intent =
            Intent(
                context,
                LiveNotificationIntentReceiver::class.java,
            )

        // Dismiss intents use the notification id as the action, so FLAG_UPDATE_CURRENT only
        // updates the extras of the dismiss intent for the same notification.
        intent.apply {
            action = notificationId.toString()
            putExtra("liveNotificationNotificationId", notificationId)
            putExtra("liveNotificationIntentType", 2)
            // Restricting the package keeps the broadcast within this app alongside the explicit
            // receiver class.
            setPackage(context.packageName)
        }

        return context.getBroadcastPendingIntent(
            requestCode = 2,
            intent = intent,
            flags = PendingIntent.FLAG_UPDATE_CURRENT,
            isMutable = true,
        )
    }

    fun createLiveIntent(
        flightId: String,
        operatingFlightNumber: FlightNumber,
    ): PendingIntent {
        // The id is a hash of the operating flight number's text, so the live and alarm intents
        // for the same flight carry the same notification id.
        val notificationId = liveNotificationIdCreator.hashFlightNumber(operatingFlightNumber.toString())

        val intent =
            Intent(
                context,
                LiveNotificationIntentReceiver::class.java,
            ).apply {
                // Using the flight id as the action keeps each flight's live intent separate under
                // the shared request code 1. A repeat call for the same flight returns the
                // existing PendingIntent, with its extras replaced by FLAG_UPDATE_CURRENT.
                action = flightId
                putExtra("liveNotificationNotificationId", notificationId)
                putExtra("liveNotificationFlightId", flightId)
                putExtra("liveNotificationIntentType", 1)
                setPackage(context.packageName)
            }

        return context.getBroadcastPendingIntent(
            requestCode = 1,
            intent = intent,
            flags = PendingIntent.FLAG_UPDATE_CURRENT,
            isMutable = true,
        )
    }

    fun createExpandedIntent(
        boundId: String,
        flightId: String,
    ): PendingIntent =
        lorvaToPendingIntentFactory.createPendingIntent(
            boundId = boundId,
            flightId = flightId,
            wayOfEntry = FragmentWayOfEntry.NOTIFICATION_LIVE_EXPANDED,
            notificationId = null,
        )

    /**
     * This intent shares its action with createLiveIntent but uses request code 0, so the start
     * alarm and end alarm of one flight stay distinct. The desired start time travels as an extra;
     * the scheduler passes the same value as the alarm's trigger time.
     */
    fun createAlarmIntent(
        boundId: String,
        flightId: String,
        operatingFlightNumber: FlightNumber,
        desiredStartMillis: Long,
    ): PendingIntent {
        val notificationId = liveNotificationIdCreator.hashFlightNumber(operatingFlightNumber.toString())

        val intent =
            Intent(
                context,
                LiveNotificationIntentReceiver::class.java,
            ).apply {
                action = flightId
                putExtra("liveNotificationNotificationId", notificationId)
                putExtra("liveNotificationBoundId", boundId)
                putExtra("liveNotificationFlightId", flightId)
                putExtra(
                    "liveNotificationDesiredStartMillis",
                    desiredStartMillis,
                )

                putExtra("liveNotificationIntentType", 0)
                setPackage(context.packageName)
            }

        return context.getBroadcastPendingIntent(
            requestCode = 0,
            intent = intent,
            flags = PendingIntent.FLAG_UPDATE_CURRENT,
            isMutable = true,
        )
    }

    companion object
}
