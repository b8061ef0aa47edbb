package app.elvoLia

import Qu.s_2
import app.notification.flight.NotificationFlightLoader
import com.ixlelia.lhgroupapp.notification.data.NotificationError

class NotificationDataParser(private val flightHelper: NotificationFlightLoader) {
    companion object {
        private const val KEY_NEW_ETD = "newEtd"
        private const val KEY_STD = "std"
    }

    fun validNewEtd(notificationData: Map<String, String>): s_2<String> {
        // Both a missing key and an empty string count as invalid. A whitespace-only value passes.
        return when (val newEtd = notificationData[KEY_NEW_ETD]) {
            null, "" -> s_2.k(NotificationError.InvalidNewEtd())
            else -> s_2.s(newEtd)
        }
    }

    fun validStd(notificationData: Map<String, String>): s_2<String> {
        return when (val std = notificationData[KEY_STD]) {
            null, "" -> s_2.k(NotificationError.InvalidStd())
            else -> s_2.s(std)
        }
    }

    fun parseNotificationData(notificationData: Map<String, String>): s_2<ElvoLiaData> {
        val notificationId = notificationData["notificationId"]
        // A missing key gives false. Only "true", in any letter case, gives true.
        val showMarkAsRead = notificationData["showMarkAsRead"].toBoolean()

        return s_2.G(
            flightHelper.loadFlightInfo(notificationData),
            validStd(notificationData),
            validNewEtd(notificationData)
        ) { flightInfo, std, newETD ->
            ElvoLiaData(std, newETD, flightInfo.first, flightInfo.second.flightId, flightInfo.second.departureAirport.timeZone, notificationId, showMarkAsRead)
        }
    }
}
