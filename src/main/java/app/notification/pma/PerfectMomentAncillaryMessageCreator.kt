/*
 * Turns perfect-moment ancillary notification data into a title and a message. mapToContent takes
 * the raw string map, checks it, parses its "type" key and wraps the result in a Single.
 * createFromData takes FlightNotificationData, reads the destination from the flight and throws
 * instead of returning an error. Both paths end in buildTitle and buildBody, which pick a resource
 * for the type and format it with destination, currency and price in that order.
 */
package app.notification.pma

import app.common.ResourceProvider
import app.notification.data.NotificationContent
import app.notification.data.NotificationContentMapper
import app.notification.data.NotificationType
import app.notification.data.FlightNotificationData
import app.res.ResourceIds
import com.ixlelia.lhgroupapp.notification.data.NotificationError
import io.reactivex.rxjava3.core.Single

class PerfectMomentAncillaryMessageCreator(private val stringProvider: ResourceProvider,
                                           private val pmaJsonMapper: PmaNotificationTypeParser)
    : NotificationContentMapper {

    /**
     * Build the message from data
     */
    override fun mapToContent(notificationData: Map<String, String>): Single<NotificationContent> {
        val currency = notificationData["currency"]
        val price = notificationData["price"]
        val destination = notificationData["destination"]

        // The checks run in a fixed order: currency, then price, then destination. A map lacking
        // both currency and price therefore fails with NoCurrency. These failures are returned as
        // Single.error rather than thrown.
        if (currency.isNullOrEmpty()) {
            return Single.error(NotificationError.NoCurrency())
        }
        if (price.isNullOrEmpty()) {
            return Single.error(NotificationError.NoPrice())
        }
        if (destination.isNullOrEmpty()) {
            return Single.error(NotificationError.NoDestination())
        }
        // An unrecognised or absent type parses to UNKNOWN. buildTitle then throws UnsupportedType
        // from this call itself, rather than delivering it through the returned Single.
        val type = pmaJsonMapper.parseType(notificationData["type"])
        val notificationTitle = buildTitle(
                type,
                destination,
                currency,
                price)
        val notificationBody = buildBody(
                type,
                destination,
                currency,
                price
        )
        return Single.just(NotificationContent(title = notificationTitle, message = notificationBody))
    }

    /**
     * Create the notification content from the data
     */
    fun createFromData(notificationData: FlightNotificationData): NotificationContent {
        // The destination here is the flight's destination name, not the map's "destination" key.
        return buildMessage(
                notificationData.notificationType,
                notificationData.flight.destination.name,
                notificationData.notificationData["currency"],
                notificationData.notificationData["price"]
        )
    }

    private fun buildMessage(
            pmaNotificationType: NotificationType,
            destination: String?,
            currency: String?,
            price: String?
    ): NotificationContent {
        // Currency and price are checked in the same order as in mapToContent, but failures are
        // thrown.
        if (currency.isNullOrEmpty()) {
            throw NotificationError.NoCurrency()
        }
        if (price.isNullOrEmpty()) {
            throw NotificationError.NoPrice()
        }
        // The destination gets no empty check. The !! also smart-casts it to non-null, so the
        // buildBody call below can pass it unchanged.
        val notificationTitle = buildTitle(
                pmaNotificationType,
                destination!!,
                currency,
                price
        )
        val notificationBody = buildBody(
                pmaNotificationType,
                destination,
                currency,
                price
        )

        return NotificationContent(notificationTitle, notificationBody)
    }

    /**
     * Only three types have a title resource. Any other type, including UNKNOWN, throws
     * UnsupportedType.
     */
    fun buildTitle(
            pmaNotificationType: NotificationType,
            destination: String,
            currency: String,
            price: String
    ): String {
        return when(pmaNotificationType) {
            NotificationType.PERFECT_MOMENT_ANCILLARY_ADVANCE_SEAT_RESERVATION ->
                resolveString(ResourceIds.pmaSeatReservationTitle, destination, currency, price)
            NotificationType.PERFECT_MOMENT_ANCILLARY_CASH_UPGRADE ->
                resolveString(ResourceIds.pmaSeldeZaTitle, destination, currency, price)
            NotificationType.PERFECT_MOMENT_ANCILLARY_FIRST_BAG ->
                resolveString(ResourceIds.pmaFirstBagTitle, destination, currency, price)
            else ->
                throw NotificationError.UnsupportedType()
        }
    }

    /**
     * This mirrors buildTitle with the matching body resources. The two when blocks must list the
     * same types, so that every type that has a title also has a body.
     */
    fun buildBody(
            pmaNotificationType: NotificationType,
            destination: String,
            currency: String,
            price: String
    ): String {
        return when (pmaNotificationType) {
            NotificationType.PERFECT_MOMENT_ANCILLARY_ADVANCE_SEAT_RESERVATION ->
                resolveString(ResourceIds.pmaSeatReservationBody, destination, currency, price)
            NotificationType.PERFECT_MOMENT_ANCILLARY_CASH_UPGRADE ->
                resolveString(ResourceIds.pmaSeldeZaBody, destination, currency, price)
            NotificationType.PERFECT_MOMENT_ANCILLARY_FIRST_BAG ->
                resolveString(ResourceIds.pmaFirstBagBody, destination, currency, price)
            else ->
                throw NotificationError.UnsupportedType()

        }
    }

    /**
     * Arguments are passed by position, so each format resource must consume destination, currency
     * and price in that order. For example, "Rome", "EUR" and "49" become
     * getStringFormatted(resId, "Rome", "EUR", "49").
     */
    private fun resolveString(resId: Int, destination: String, currency: String, price: String): String {
        return stringProvider.getStringFormatted(resId, destination, currency, price)
    }
}
