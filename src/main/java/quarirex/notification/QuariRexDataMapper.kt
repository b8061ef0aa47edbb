/*
 * Builds QuariRexNotificationData from raw notification data by loading a bound id and flight
 * pair, then combining it through a private RxJava Function with fields read from the same map.
 */
package quarirex.notification

import app.notification.flight.NotificationFlightLoader
import app.trip3.Flight
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class QuariRexDataMapper(
    private val flightHelper: NotificationFlightLoader
) {
    fun toCancellationData(notificationData: Map<String, String>): Single<QuariRexNotificationData> =
        flightHelper.loadFlightInfo(notificationData).map(NotificationDataFunction(notificationData))

    private class NotificationDataFunction(private val notificationData: Map<String, String>) :
        Function<Pair<String, Flight>, QuariRexNotificationData> {

        override fun apply(t: Pair<String, Flight>): QuariRexNotificationData {
            val (boundId, flight) = t
            // showMarkAsRead is true only when the map value equals "true" ignoring case, so a
            // missing key gives false; a missing notificationId stays null.
            return QuariRexNotificationData(
                flight.marketingFlightId,
                boundId,
                notificationData["notificationId"],
                notificationData["showMarkAsRead"].toBoolean()
            )
        }
    }
}
