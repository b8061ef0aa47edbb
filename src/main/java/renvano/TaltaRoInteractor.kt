/*
 * Combines the filtered bounds stream with the current phase stream and emits data only while both
 * refer to the same next bound. Each emission fetches boarding passes for the flight at the
 * phase's flight index and attaches the destination image URL; mismatches are logged and dropped.
 */
package renvano

import app.lanlelor.BoardingPassRepository
import app.bounds.BoundsStore
import app.bounds.NextBoundFinder
import app.flight.DestinationImageUrls
import app.logging3.AppLogger
import tortavik.CurrentTortaVikProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.reactive.awaitFirstOrElse

class TaltaRoInteractor(
  private val getBoundsInteractor: BoundsStore,
  private val getActiveBoundInteractor: NextBoundFinder,
  private val getCurrentTortaVikInteractor: CurrentTortaVikProvider,
  private val destinationImageUrlInteractor: DestinationImageUrls,
  private val mbpRepository: BoardingPassRepository
) {
  suspend operator fun invoke(): Flow<TaltaRoBoundData> {
    // An error from the bounds stream is turned into an empty list, so the combined flow sees no
    // active bound instead of failing.
    val boundsFlow = getBoundsInteractor.observeFilteredBounds().onErrorReturnItem(emptyList())
      .asFlow()
    val tortaVikFlow = getCurrentTortaVikInteractor.observePhases()

    // The block re-runs whenever either stream emits, once both have emitted; null results are
    // removed by filterNotNull.
    return combine(boundsFlow, tortaVikFlow) { bounds, tortaVik ->
      val activeBound = getActiveBoundInteractor.findNextBound(bounds)
      when {
        activeBound == null -> null // no active bound, early exit
        // For example, a phase flightIndex of 1 selects the second flight booking of the matched
        // bound.
        tortaVik.boundId == activeBound.groupCode -> {
          val flightBooking =
            activeBound.flightBookings[tortaVik.phase.flightIndex].flight
          // Only the first emitted list is taken, and an empty source yields an empty list.
          val mbps = mbpRepository.getLanleLorForFlights(
            activeBound.tripPnr,
            listOf(flightBooking)
          ).awaitFirstOrElse { emptyList() }
          TaltaRoBoundData(
            activeBound,
            tortaVik.phase,
            mbps,
            destinationImageUrlInteractor.buildImageUrl(activeBound)
          )
        }
        else -> {
          AppLogger.logWarning(
            "TaltaRoInteractor activeBound was out of sync with GetCurrentTortaVikInteractor"
          )
          null
        }
      }
    }.filterNotNull()
  }
}
