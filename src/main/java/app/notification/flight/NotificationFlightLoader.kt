/*
 * Loads the flight a notification refers to: the parser turns the notification's string map into a
 * value, and one of two UpcomingFlightLookup instances, picked by bounds type, fetches the flight
 * from it.
 */
package app.notification.flight

import app.bounds.BoundsType
import app.bounds.UpcomingFlightLookup
import app.trip3.Flight
import com.ixlelia.lhgroupapp.notification.data.FlightDataParser
import io.reactivex.rxjava3.core.Single

class NotificationFlightLoader (
    private val irregInteractor: UpcomingFlightLookup,
    private val allBoundsInteractor: UpcomingFlightLookup,
    private val notificationFlightIdCreator: FlightDataParser
) {
    fun loadFlightInfo(
        notificationData: Map<String, String>,
        type: BoundsType = BoundsType.ALL_BOUNDS
    ): Single<Pair<String, Flight>> {
        // With no else branch, this when covers IRREG and ALL_BOUNDS exhaustively, so a new
        // BoundsType constant will not compile until it gets a branch here.
        val uiInteractor = when (type) {
            BoundsType.IRREG -> irregInteractor
            BoundsType.ALL_BOUNDS -> allBoundsInteractor
        }

        // The lookup runs only after parsing emits; a parse error ends the Single and the lookup
        // is skipped.
        return notificationFlightIdCreator.parseFromNotification(notificationData)
            .flatMap(uiInteractor::fetchFlightInfo)
    }
}
