/*
 * Turns a raw gate change payload into GateChangeNotificationData by zipping the loaded flight
 * info with the parsed new gate. notificationId and showMarkAsRead are read from the map first and
 * handed to a small zipper object that builds the result. GateChangeNotificationMapper also reuses
 * parseNewGate.
 */
package app.notification.gate

import io.reactivex.rxjava3.core.Single
import app.notification.flight.NotificationFlightLoader
import app.trip3.Flight
import com.ixlelia.lhgroupapp.notification.data.NotificationError

class GateChangeNotificationParser(
    private val flightHelper: NotificationFlightLoader
) {


    /**
     * A missing, null or empty "newGate" fails with MissingGate; any other string, even a blank
     * one, is emitted.
     */
    fun parseNewGate(notificationData: Map<String, String?>): Single<String> {
        val gate = notificationData["newGate"]
        return if (gate.isNullOrEmpty()) {
            Single.error(NotificationError.MissingGate())
        } else {
            Single.just(gate)
        }
    }

    fun parseGateChange(notificationData: Map<String, String>): Single<GateChangeNotificationData> {

        val notificationId = notificationData["notificationId"]
        // toBoolean on a nullable String is true only for "true" in any case; an absent key or any
        // other value gives false.
        val showMarkAsReadForNotification = notificationData["showMarkAsRead"].toBoolean()

        val zipper = GateChangeNotificationParser.GateChangeZipper(
            notificationId,
            showMarkAsReadForNotification
        )
        // Both Singles must succeed. The loaded pair supplies the boundId as its first element and
        // the Flight as its second.
        val zip = Single.zip(
            flightHelper.loadFlightInfo(notificationData),
            parseNewGate(notificationData),
            zipper::combine
        )

        return zip
    }

    /**
     * Holds the id and flag read up front so combine fits the two-argument combiner Single.zip expects.
     */
    private class GateChangeZipper(
        private val notificationId: String?,
        private val showMarkAsReadForNotification: Boolean
    ) {

        fun combine(
            flightInfo: Pair<String, Flight>,
            gate: String
        ): GateChangeNotificationData {

            val boundId = flightInfo.first
            val flight = flightInfo.second

            val payload = GateChangeNotificationData(
                flightId = flight.marketingFlightId, //Note: uses canonical flight ID, not the one from payload!
                newGate = gate,
                boundId = boundId,
                notificationId = notificationId,
                showMarkAsRead = showMarkAsReadForNotification
            )

            return payload
        }
    }

    companion object
}
