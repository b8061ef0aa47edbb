/*
 * Builds the Android Notification for a perfect-moment ancillary. The message creator supplies the
 * text, and a manage-booking pending intent handles the tap. A mark-as-read action is added when
 * requested, and everything is handed to NotificationBuilder.
 */
package app.notification.pma

import android.app.Notification
import app.notification.data.FlightNotificationData
import app.notification.markread.MarkAsReadNotificationFactory
import app.notification7.ManageBookingPendingIntentFactory
import app.common.ResourceProvider
import app.notification9.NotificationBuilder
import app.notification.builder.NotificationData
import app.res.ResourceIds

class PerfectMomentNotificationFactory(
    private val manageMyBookingPendingIntentFactory: ManageBookingPendingIntentFactory,
    private val perfectMomentAncillaryNotificationMessageCreator: PerfectMomentAncillaryMessageCreator,
    private val notificationBuilderHelper: NotificationBuilder,
    private val stringProvider: ResourceProvider,
    private val markAsReadActionCreator: MarkAsReadNotificationFactory
) {

    fun createNotification(data: FlightNotificationData): Notification {
        // This throws on a missing currency or price or on an unsupported type, so no notification
        // is built in those cases.
        val notificationMessage = perfectMomentAncillaryNotificationMessageCreator.createFromData(data)
        // The missing "state" and "decisionId" keys fall back to "" instead of null.
        val lang = data.notificationData["state"] ?: ""
        val ticket = data.notificationData["decisionId"] ?: ""
        val destinationCode = data.flight.destinationCode
        // The positional order is boundId, destination code, state, decisionId, type name, then
        // notification id.
        val pi = manageMyBookingPendingIntentFactory.createPendingIntent(
                data.boundId, data.flight.destinationCode, lang, ticket, data.notificationType.name, data.notificationId)

        // When showMarkAsRead is false, the action passed to the builder is null.
        val markAsReadAction = if (data.showMarkAsRead) {
            markAsReadActionCreator.createMarkAsReadAction(data.notificationId, data.notificationType.toString())
        }
        else null

        // The colour is read as a string resource, and the destination code serves as the
        // large-icon path.
        return notificationBuilderHelper.buildNotification(NotificationData(
                color = stringProvider.getStringFormatted(ResourceIds.perfectMomentNotificationColor),
                pendingIntent = pi,
                title = notificationMessage.title,
                message = notificationMessage.message,
                largeIconPath = destinationCode,
                action = markAsReadAction
        ))
    }
}
