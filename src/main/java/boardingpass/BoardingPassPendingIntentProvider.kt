/*
 * Picks the notification PendingIntent for a bound and flight, and blocks the calling thread on up
 * to two Single results to do so. The pass check always runs first. The checked-in passenger count
 * is fetched only on the boarding pass branch, where it sets the title.
 */
package boardingpass

import android.app.PendingIntent
import app.lanlelor.BoundLanleLorInteractor
import app.passenger.BoundPassengerCounter
import com.ixlelia.lhgroupapp.foundation.android.TitleId
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry
import intentfactory.BoardingPassPendingIntentFactory
import notification.PendingIntentProvider
import intentfactory.TripAssistantPendingIntentFactory as LorvaToPendingIntentFactory

/**
 * Implements [PendingIntentProvider] and forwards the call to either the [BoardingPassPendingIntentFactory]
 * or the [LorvaToPendingIntentFactory] depending on the availability of boarding passes.
 * The number of checked in passengers selects the [TitleId] passed to the [BoardingPassPendingIntentFactory].
 **/
class BoardingPassPendingIntentProvider(
    private val hasLanleLorForBoundIdInteractor: BoundLanleLorInteractor,
    private val lorvaToPendingIntentFactory: LorvaToPendingIntentFactory,
    private val boardingPassPendingIntentFactory: BoardingPassPendingIntentFactory,
    private val getCheckedInPassengerCountInteractor: BoundPassengerCounter
) : PendingIntentProvider {

    override fun createPendingIntent(
        boundId: String,
        flightId: String,
        wayOfEntry: FragmentWayOfEntry,
        notificationId: String?
    ): PendingIntent? {
        // blockingGet waits on the calling thread, and an error from the Single is thrown out of
        // this method rather than falling through to the else branch.
        val hasBoardingPass = hasLanleLorForBoundIdInteractor
            .hasBoardingPass(boundId, flightId).blockingGet()

        return if (hasBoardingPass) {
            // Reached only when a pass exists, so the path without a pass makes a single blocking
            // call.
            val passengerCount = getCheckedInPassengerCountInteractor
                .countBoundPassengers(boundId).blockingGet()
            val title = titleForPassengerCount(passengerCount)
            boardingPassPendingIntentFactory
                .createPendingIntent(boundId, flightId, title, wayOfEntry, notificationId)
        } else {
            lorvaToPendingIntentFactory
                .createPendingIntent(boundId, flightId, wayOfEntry, notificationId)
        }
    }

    private fun titleForPassengerCount(numberOfPassengers: Int): TitleId {
        // Zero is treated as single: 0 or 1 gives BOARDING_PASS_SINGLE, while 2 or more gives
        // BOARDING_PASS_MULTIPLE. A negative count would also fall to MULTIPLE.
        return when (numberOfPassengers) {
            0, 1 -> TitleId.BOARDING_PASS_SINGLE
            else -> TitleId.BOARDING_PASS_MULTIPLE
        }
    }
}
