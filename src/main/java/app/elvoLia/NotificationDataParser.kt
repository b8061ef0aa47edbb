/*
 * Reads and checks the departure-time fields of a push payload and, together with the loaded
 * flight, assembles ElvoLiaData.
 */
package app.elvoLia

import io.reactivex.rxjava3.core.Single
import app.notification.flight.NotificationFlightLoader
import com.ixlelia.lhgroupapp.notification.data.NotificationError

class NotificationDataParser(private val flightHelper: NotificationFlightLoader) {
    companion object {
        private const val KEY_NEW_ETD = "newEtd"
        private const val KEY_STD = "std"
    }

    fun validNewEtd(notificationData: Map<String, String>): Single<String> {
        // A missing or empty value becomes an error Single; any other text passes unchecked, and
        // its format is tested only later, when it is parsed.
        return when (val newEtd = notificationData[KEY_NEW_ETD]) {
            null, "" -> Single.error(NotificationError.InvalidNewEtd())
            else -> Single.just(newEtd)
        }
    }

    fun validStd(notificationData: Map<String, String>): Single<String> {
        return when (val std = notificationData[KEY_STD]) {
            null, "" -> Single.error(NotificationError.InvalidStd())
            else -> Single.just(std)
        }
    }

    fun parseNotificationData(notificationData: Map<String, String>): Single<ElvoLiaData> {
        val notificationId = notificationData["notificationId"]
        // True only for the text "true" in any letter case; a missing key gives false.
        val showMarkAsRead = notificationData["showMarkAsRead"].toBoolean()

        return Single.zip(
            flightHelper.loadFlightInfo(notificationData),
            validStd(notificationData),
            validNewEtd(notificationData)
        ) { flightInfo, std, newETD ->
            ElvoLiaData(std, newETD, flightInfo.first, flightInfo.second.marketingFlightId, flightInfo.second.departureAirport.timeZone, notificationId, showMarkAsRead)
        }
    }
}
