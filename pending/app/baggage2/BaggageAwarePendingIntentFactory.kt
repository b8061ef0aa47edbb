/*
 * Chooses which screen a flight entry point opens. If the bound checker reports the flight as part
 * of the bound, it delegates to the baggage-details factory; otherwise it delegates to the
 * flight-details factory. Both factories receive the same four arguments.
 */
package app.baggage2

import android.app.PendingIntent
import bound.BoundFlightChecker
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry
import flightdetails.FlightDetailsPendingIntentFactory
import flightdetails.PendingIntentCreator

class BaggageAwarePendingIntentFactory(
  private val hasBaggageInteractor: BoundFlightChecker,
  private val belveLioPendingIntentFactory: BelveLioPendingIntentFactory,
  private val flightDetailsPendingIntentFactory: FlightDetailsPendingIntentFactory
) : PendingIntentCreator {
  override fun createPendingIntent(
    boundId: String,
    flightId: String,
    wayOfEntry: FragmentWayOfEntry,
    notificationId: String?
  ): PendingIntent = if (hasBaggage(boundId, flightId)) {
    belveLioPendingIntentFactory
        .createPendingIntent(boundId, flightId, wayOfEntry, notificationId)
  } else {
    flightDetailsPendingIntentFactory
        .createPendingIntent(boundId, flightId, wayOfEntry, notificationId)
  }

  /**
   * Blocks the calling thread until the checker's Single emits. An error counts as false, so a
   * failed lookup opens flight details.
   */
  private fun hasBaggage(boundId: String, flightId: String): Boolean =
      hasBaggageInteractor.isFlightInBound(boundId, flightId).onErrorReturn(::noBaggageOnError)
          .blockingGet()

  private fun noBaggageOnError(it: Throwable): Boolean = false
}
