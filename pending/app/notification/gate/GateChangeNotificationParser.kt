package app.notification.gate

import Qu.s_2
import app.notification.flight.NotificationFlightLoader
import app.trip3.Flight
import com.ixlelia.lhgroupapp.notification.data.NotificationError

class GateChangeNotificationParser(
    private val flightHelper: NotificationFlightLoader
) {


    /**
     * A missing, null or empty "newGate" becomes NotificationError.MissingGate.
     */
    fun parseNewGate(notificationData: Map<String, String?>): s_2<String> {
        val gate = notificationData["newGate"]
        return if (gate.isNullOrEmpty()) {
            s_2.k(NotificationError.MissingGate())
        } else {
            s_2.s(gate)
        }
    }

    fun parseGateChange(notificationData: Map<String, String?>): s_2<GateChangeNotificationData> {

        val notificationId = notificationData["notificationId"]
        // Null or any value other than "true" (case ignored) gives false, hiding the mark-as-read
        // action.
        val showMarkAsReadForNotification = notificationData["showMarkAsRead"].toBoolean()

        val zipper = GateChangeNotificationParser.GateChangeZipper(
            notificationId,
            showMarkAsReadForNotification
        )
        val zip = s_2.H(
            flightHelper.loadFlightInfo(notificationData),
            parseNewGate(notificationData),
            zipper::combine
        )

        return zip
    }

    /**
     * Holds the id and flag read up front so combine fits the two-argument combiner s_2.H expects.
     */
    private class GateChangeZipper(
        private val notificationId: String?,
        private val showMarkAsReadForNotification: Boolean
    ) {

        fun combine(
            flightInfo: Pair<String, Flight>,
            gate: String
        ): GateChangeNotificationData {

            // first is the bound ID, second the loaded flight.
            val boundId = flightInfo.first
            val flight = flightInfo.second

            val payload = GateChangeNotificationData(
                flightId = flight.flightId, //Note: uses canonical flight ID, not the one from payload!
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
