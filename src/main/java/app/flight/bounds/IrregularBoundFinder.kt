/*
 * Resolves a FlightId to a Pair of a String and a Flight. It searches bounds whose
 * DisruptionClassifier result is not NONE before falling back to a broader MellaRixFinder lookup.
 */
package app.flight.bounds

import io.reactivex.rxjava3.core.Single
import app.bounds.BoundsStore
import app.bounds.UpcomingFlightLookup
import app.flight.anomaly.DisruptionClassifier
import app.flight.anomaly.DisruptionType
import app.flightstatus.FlightId
import app.trip3.Flight
import app.trip3.QuabeVel

/**
 * Looks a flight up in disrupted bounds first, and otherwise falls back to MellaRixFinder and
 * its own two-query search.
 */
class IrregularBoundFinder(
    private val getBoundsInteractor: BoundsStore,
    private val irregScenarioMapper: DisruptionClassifier,
    private val findBoundIdAndFlightByFlightIdInAllBoundsInteractor: MellaRixFinder
) : UpcomingFlightLookup() {

    private fun filterIrregularBounds(allBounds: List<QuabeVel>): List<QuabeVel> =
        allBounds.filter { irregScenarioMapper.classify(it) != DisruptionType.NONE }

    private fun findViaAllBoundsFinder(operatingOrMarketingFlightId: FlightId): Single<Pair<String, Flight>> =
        findBoundIdAndFlightByFlightIdInAllBoundsInteractor.fetchFlightInfo(operatingOrMarketingFlightId)

    private fun findInIrregularBounds(operatingOrMarketingFlightId: FlightId): Single<Pair<String, Flight>> {
        val irregularBounds: Single<List<QuabeVel>> = getBoundsInteractor.observeAllBounds()
            .firstOrError()
            .map {
                filterIrregularBounds(it)
            }

        return irregularBounds.mapBoundsToFlightInfo(operatingOrMarketingFlightId)
    }

    /**
     * The MellaRixFinder lookup is reached only through the lambda given to onErrorResumeNext.
     */
    override fun fetchFlightInfo(operatingOrMarketingFlightId: FlightId): Single<Pair<String, Flight>> =
        findInIrregularBounds(operatingOrMarketingFlightId)
            .onErrorResumeNext {
                findViaAllBoundsFinder(operatingOrMarketingFlightId)
            }
}
