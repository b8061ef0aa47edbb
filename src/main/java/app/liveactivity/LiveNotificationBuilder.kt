/*
 * Builds the Android notification that shows a flight's live status from one LiveNotificationData.
 * createNotification is the entry point: it gets click and dismiss intents from
 * LiveNotificationIntentFactory, builds a full RemoteViews and a smaller heads-up RemoteViews, and
 * passes both to buildNotification. createFullViews picks one of two layouts and fills it through
 * bindStatusText, bindStatus and, for the non-reduced layout only, bindFlightDetails. The heads-up
 * layout gets only bindStatus. Apart from the injected context and formatters, nothing is kept
 * between calls, and every call starts from new RemoteViews objects.
 */
package app.liveactivity

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import app.flight.text.FlightTimeFormatter
import app.livenotification.LiveNotificationIntentFactory
import app.notification8.ColorResourceIds
import app.notification8.DrawableResourceIds
import app.notification8.IdResourceIds
import app.notification8.LayoutResourceIds
import app.res.ResourceIds
import app.trip3.FlightEvent
import datetime.format.DateTimeFormatter2
import flight.timeline.BoardingPhase
import flight.timeline.LegStatus
import org.joda.time.DateTime

/**
 * dateTimeFormatter is used only for the boarding time. flightEventTimeFormatter renders the
 * departure and arrival times through FlightEvent.
 */
class LiveNotificationBuilder(
    private val context: Context,
    private val dateTimeFormatter: DateTimeFormatter2,
    private val flightEventTimeFormatter: FlightTimeFormatter,
    private val liveNotificationIntentCreator: LiveNotificationIntentFactory,
) {
    private fun buildNotification(
        channelId: String,
        content: RemoteViews,
        headsUpContent: RemoteViews,
        dismissIntent: PendingIntent,
    ): Notification {
        // The channel id comes from a string resource in createNotification, so the channel itself
        // has to be registered elsewhere under that same id.
        return NotificationCompat.Builder(context, channelId).apply {
            // The heads-up popup uses its own compact layout, while the shade uses the full one.
            setCustomHeadsUpContentView(headsUpContent)
            setCustomContentView(content)
            // The full layout is also used as the expanded view, so expanding shows the
            // full layout with its details.
            setCustomBigContentView(content)
            setSmallIcon(SMALL_ICON_ID)
            // High priority lets the notification pop up as heads-up on systems that go by
            // per-notification priority. On systems that use channels, the channel's importance
            // decides this instead.
            setPriority(NotificationCompat.PRIORITY_HIGH)
            // With public visibility the whole custom layout is shown on the lock screen,
            // including the passenger name that bindFlightDetails writes.
            setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            // The dismiss intent fires when the user clears the notification. Its key is data.id,
            // which is passed in from createNotification.
            setDeleteIntent(dismissIntent)
        }.build()
    }

    /**
     * toLocalDateTime keeps the wall-clock fields of the zone the DateTime already carries, so the
     * boarding time is shown in that zone and not converted to the device's zone.
     */
    private fun formatTime(date: DateTime): String {
        return dateTimeFormatter.formatDateTime(date.toLocalDateTime())
    }

    /**
     * Both branches bind the status text and the route before attaching the click intent. They
     * differ in the layout and in which view id takes the click: cancelContainer in the reduced
     * layout, divider in the full one.
     */
    private fun createFullViews(data: LiveNotificationData, clickIntent: PendingIntent): RemoteViews {
        val content: RemoteViews

        // cancelled flights and flights in the air get the reduced layout without passenger details
        if (data.flightStatus == LegStatus.CANCELLED || data.travelStatus == BoardingPhase.IN_FLIGHT) {
            content = RemoteViews(context.packageName, NOTIFICATION_LAYOUT_CANCEL_ID)
            bindStatusText(content, data)
            bindStatus(content, data)
            content.setOnClickPendingIntent(IdResourceIds.cancelContainer, clickIntent)
        } else {
            content = RemoteViews(context.packageName, NOTIFICATION_LAYOUT_ID)
            bindStatusText(content, data)
            bindStatus(content, data)
            bindFlightDetails(content, data)
            content.setOnClickPendingIntent(IdResourceIds.divider, clickIntent)
        }

        return content
    }

    private fun createHeadsUpViews(data: LiveNotificationData, clickIntent: PendingIntent): RemoteViews {
        // The heads-up view shows only the route, times and phase image, so it needs no flight
        // number or passenger data.
        val content = RemoteViews(context.packageName, NOTIFICATION_LAYOUT_HEADS_UP_ID)
        bindStatus(content, data)
        content.setOnClickPendingIntent(IdResourceIds.headsUpContent, clickIntent)
        return content
    }

    /**
     * RemoteViews cannot touch the view directly, so setInt names the view method to call when the
     * layout is applied in the process that draws the notification.
     */
    private fun RemoteViews.setBackgroundResource(viewId: Int, resourceId: Int) = setInt(viewId, "setBackgroundResource", resourceId)

    /**
     * Fills the passenger and boarding rows, which exist only in the full layout. createFullViews
     * skips this for cancelled or in-flight legs.
     */
    private fun bindFlightDetails(content: RemoteViews, data: LiveNotificationData) {
        val actionText = context.getString(ResourceIds.live_notification_action)
        content.setTextViewText(IdResourceIds.actionText, actionText)

        // passenger name, with an icon when several passengers travel together
        content.setTextViewText(IdResourceIds.passengerName, "${data.firstName} ${data.lastName}")
        if (data.multiPassenger) {
            // Only the start (left) drawable is set; the three zeros leave top, end and bottom
            // empty. When a single passenger travels, no call is made at all.
            content.setTextViewCompoundDrawables(IdResourceIds.passengerName, DrawableResourceIds.ic_passengers, 0, 0 ,0)
        }

        content.setViewVisibility(IdResourceIds.passengerName, View.VISIBLE)

        // gate, terminal details (first expandable row)
        val terminal = context.getString(ResourceIds.live_notification_terminal, if (data.terminal.isNullOrBlank()) "-" else data.terminal)
        val gate = context.getString(ResourceIds.live_notification_gate, if (data.gate.isNullOrBlank()) "-" else data.gate)
        // Terminal and gate share one bold label, joined by a comma.
        setBoldText(content, IdResourceIds.terminalLabel, "$terminal, $gate")

        // seat, boarding group details (second expandable row)
        val seat = context.getString(ResourceIds.live_notification_seat, if (data.seat.isNullOrBlank()) "-" else data.seat)
        val boardingGroup = context.getString(ResourceIds.live_notification_boarding_group, if (data.boardingGroup.isNullOrBlank()) "-" else data.boardingGroup)
        setBoldText(content, IdResourceIds.boardingLabel, "$seat, $boardingGroup")

        content.setViewVisibility(IdResourceIds.boardingLabel, View.VISIBLE)
    }

    /**
     * Shared by all three layouts, so every view id used here must exist in each of them. It
     * writes the departure airport, then the phase image and label, the arrival airport, the
     * times, and finally the status-dependent styling.
     */
    private fun bindStatus(content: RemoteViews, data: LiveNotificationData) {
        setBoldText(content, IdResourceIds.fromCityLabel, data.departureAirport)

        // center image and label depend on the boarding phase
        when (data.travelStatus) {
            BoardingPhase.PRIOR_BOARDING -> {
                content.setImageViewResource(IdResourceIds.checkInQrCodeImage, DrawableResourceIds.ic_qr_code)
                // The boarding time is formatted with formatTime, so it follows the zone rule
                // noted there.
                content.setTextViewText(IdResourceIds.qrInformationLabel, context.getString(ResourceIds.live_notification_boarding_at, formatTime(data.boardingTime)))
            }
            BoardingPhase.BOARDING -> {
                content.setImageViewResource(IdResourceIds.checkInQrCodeImage, DrawableResourceIds.ic_boarding)
                content.setTextViewText(IdResourceIds.qrInformationLabel, context.getString(ResourceIds.live_notification_boarding_now))
            }
            BoardingPhase.IN_FLIGHT -> {
                // In flight only the image changes, and qrInformationLabel keeps whatever the
                // layout defines.
                content.setImageViewResource(IdResourceIds.checkInQrCodeImage, DrawableResourceIds.ic_next_to_arrow)
            }
            BoardingPhase.UNKNOWN -> { /* this line shouldn't pass through basic checks */ }
        }

        setBoldText(content, IdResourceIds.toCityLabel, data.arrivalAirport)

        // The departure event carries the scheduled time first and the best-known time second. The
        // arrival event carries only the best arrival time. The arrival formatter also receives
        // the departure event.
        val departureEvent = FlightEvent(data.scheduledDepartureTime, data.bestDepartureTime, null, null, null)
        content.setTextViewText(IdResourceIds.fromTimeLabel, flightEventTimeFormatter.formatDepartureDateTime(departureEvent))
        val arrivalEvent = FlightEvent(data.bestArrivalTime, null, null, null, null)
        content.setTextViewText(IdResourceIds.toTimeLabel, flightEventTimeFormatter.formatArrivalDateTime(arrivalEvent, departureEvent))

        // a cancelled flight hides the image, shows the cancellation text and strikes through the times
        when (data.flightStatus) {
            LegStatus.ON_TIME -> {
                content.setTextColor(IdResourceIds.fromTimeLabel, ContextCompat.getColor(context, ColorResourceIds.live_notification_text_default))
                content.setTextColor(IdResourceIds.toTimeLabel, ContextCompat.getColor(context, ColorResourceIds.live_notification_text_default))
            }
            // A misconnection risk uses the same delayed text colour as a delay. Only
            // bindStatusText tells the two apart.
            LegStatus.DELAYED, LegStatus.MISCONNECTION_RISK -> {
                content.setTextColor(IdResourceIds.fromTimeLabel, ContextCompat.getColor(context, ColorResourceIds.live_notification_text_delayed))
                content.setTextColor(IdResourceIds.toTimeLabel, ContextCompat.getColor(context, ColorResourceIds.live_notification_text_delayed))
            }
            LegStatus.CANCELLED -> {
                // overwrites qr code from previous state
                content.setViewVisibility(IdResourceIds.checkInQrCodeImage, View.INVISIBLE)
                content.setTextViewText(IdResourceIds.qrInformationLabel, context.getString(ResourceIds.live_notification_flight_cancelled))

                content.setTextColor(IdResourceIds.fromTimeLabel, ContextCompat.getColor(context, ColorResourceIds.live_notification_text_default))
                content.setTextColor(IdResourceIds.toTimeLabel, ContextCompat.getColor(context, ColorResourceIds.live_notification_text_default))

                // Both times stay in the default colour and are struck through. This marks them as
                // no longer valid without hiding them.
                content.setStrikeThrough(IdResourceIds.fromTimeLabel)
                content.setStrikeThrough(IdResourceIds.toTimeLabel)
            }
            LegStatus.UNKNOWN -> {}
        }
    }

    /**
     * The StyleSpan covers the whole string from 0 to its length, so the full label is bold.
     * RemoteViews carries the span along because the text is passed as a CharSequence.
     */
    private fun setBoldText(content: RemoteViews, viewId: Int, text: String) {
        val boldText = SpannableString(text)
        boldText.setSpan(StyleSpan(Typeface.BOLD), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        content.setTextViewText(viewId, boldText)
    }

    /**
     * Sets the flight number & status information
     */
    private fun bindStatusText(content: RemoteViews, data: LiveNotificationData) {
        // The leg number is appended in parentheses only when it has text. For example, "LH400"
        // with leg "2" becomes "LH400 (2)", and with a null or blank leg it stays "LH400".
        val flightNumberText = if (!data.legNumber.isNullOrBlank()) {
            "${data.operatingFlightNumber} (${data.legNumber})"
        } else {
            data.operatingFlightNumber
        }

        content.setTextViewText(IdResourceIds.flightNumberLabel, context.getString(ResourceIds.live_notification_flight_number, flightNumberText))

        // Each known status sets both the pill text and its background. Delayed, misconnection
        // risk and cancelled all share the red shape, and on-time uses the green one.
        when (data.flightStatus) {
            LegStatus.ON_TIME -> {
                content.setTextViewText(IdResourceIds.flightInformation, context.getString(ResourceIds.live_notification_status_on_time))
                content.setBackgroundResource(IdResourceIds.flightInformation, DrawableResourceIds.live_notification_simple_shape_green)
            }
            LegStatus.DELAYED -> {
                content.setTextViewText(IdResourceIds.flightInformation, context.getString(ResourceIds.live_notification_status_delayed))
                content.setBackgroundResource(IdResourceIds.flightInformation, DrawableResourceIds.live_notification_simple_shape_red)
            }
            LegStatus.MISCONNECTION_RISK -> {
                content.setTextViewText(IdResourceIds.flightInformation, context.getString(ResourceIds.live_notification_status_misconnection_risk))
                content.setBackgroundResource(IdResourceIds.flightInformation, DrawableResourceIds.live_notification_simple_shape_red)
            }
            LegStatus.CANCELLED -> {
                content.setTextViewText(IdResourceIds.flightInformation, context.getString(ResourceIds.live_notification_status_cancelled))
                content.setBackgroundResource(IdResourceIds.flightInformation, DrawableResourceIds.live_notification_simple_shape_red)
            }
            LegStatus.UNKNOWN -> {}
        }
    }

    /**
     * setPaintFlags replaces every paint flag at once, so ANTI_ALIAS_FLAG is passed along with
     * STRIKE_THRU_TEXT_FLAG to keep the text smooth.
     */
    private fun RemoteViews.setStrikeThrough(viewId: Int) = setInt(viewId, "setPaintFlags", Paint.ANTI_ALIAS_FLAG or Paint.STRIKE_THRU_TEXT_FLAG)

    fun createNotification(data: LiveNotificationData): Notification {
        val channelId = context.getString(ResourceIds.live_notification_channel_id)
        // The full layout opens the expanded destination, and the heads-up layout opens the
        // compact one. Both are keyed by the same bound and flight ids.
        val clickIntent = liveNotificationIntentCreator.createExpandedIntent(boundId = data.boundId, flightId = data.flightId)
        val headsUpClickIntent = liveNotificationIntentCreator.createCompactIntent(boundId = data.boundId, flightId = data.flightId)
        // The dismiss intent is keyed by data.id, which is the hash LivePushUpdateHandler derives
        // from the operating flight number.
        val dismissIntent = liveNotificationIntentCreator.createDismissIntent(data.id)

        return buildNotification(
            channelId = channelId,
            content = createFullViews(data, clickIntent),
            headsUpContent = createHeadsUpViews(data, headsUpClickIntent),
            dismissIntent = dismissIntent,
        )
    }

    /**
     * These are the resource ids for the small icon and the three layouts: full, heads-up and
     * reduced (cancelled or in flight).
     */
    companion object {
        private val SMALL_ICON_ID = DrawableResourceIds.ic_notification_small
        private val NOTIFICATION_LAYOUT_ID = LayoutResourceIds.live_notification_layout
        private val NOTIFICATION_LAYOUT_HEADS_UP_ID = LayoutResourceIds.live_notification_layout_headsup
        private val NOTIFICATION_LAYOUT_CANCEL_ID = LayoutResourceIds.live_notification_layout_cancelled
    }
}
