/*
 * Produces the title and body of a flight-cancellation notification. Raw notification data is
 * parsed into a FlightId asynchronously, while createMessageFromData builds synchronously from
 * already mapped QuariRexNotificationData. Both paths share buildMessage, so the text is the same
 * either way.
 */
package quarirex.notification

import app.common.ResourceProvider
import app.flightstatus.FlightId
import app.notification.data.NotificationContent
import app.notification.data.NotificationContentMapper
import app.res.ResourceIds
import com.ixlelia.lhgroupapp.notification.data.FlightDataParser
import datetime.format.DateTimeFormatter2
import io.reactivex.rxjava3.core.Single

class QuariRexMessageCreator(
    private val stringProvider: ResourceProvider,
    private val formatter: DateTimeFormatter2,
    private val flightIdCreator: FlightDataParser
) : NotificationContentMapper {

    override fun mapToContent(notificationData: Map<String, String>): Single<NotificationContent> =
        flightIdCreator.parseFromNotification(notificationData)
            .map(::buildMessage)

    private fun buildMessage(flightId: FlightId) =
        NotificationContent(
            title = stringProvider.getStringFormatted(ResourceIds.flight_cancellation_notification_title),
            message = buildBody(flightId)
        )

    fun createMessageFromData(notificationData: QuariRexNotificationData) =
        buildMessage(notificationData.flightId)

    /**
     * The format arguments are passed in a fixed order: flight number, departure code, arrival
     * code, formatted date. The message resource's placeholders must follow this order.
     */
    private fun buildBody(flightId: FlightId): String =
        stringProvider.getStringFormatted(
            resId = ResourceIds.flight_cancellation_notification_message,
            flightId.flightNumber,
            flightId.departureAirportIataCode,
            flightId.arrivalAirportIataCode,
            formatter.formatLocalDate(flightId.flightDate)
        )
}
