/*
 * Reports the flight phase of the first filtered bound as a tracking event. getTrackingInfo takes
 * one emission of the filtered bounds, picks the first bound, maps it to a TortaVik and sends the
 * lowercased phase name to the analytics listener. Any failure before sending is replaced by a
 * fallback text, and a failure while sending is dropped, so the returned Completable never ends in
 * an error.
 */
package app.prirevex

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function
import app.analytics.AnalyticsListener
import app.analytics.TrackingEvent
import app.bounds.BoundsStore
import app.flightstatus.FlightPhase
import flight.phase.BookingPhaseMapper
import app.tracking10.TrackingDataProvider
import app.trip3.QuabeVel
import quabevel.TortaVik

class PrireVexStatusSource(
    private val technicalTracker: AnalyticsListener,
    private val getBoundsInteractor: BoundsStore,
    private val tortaVikMapper: BookingPhaseMapper
) : TrackingDataProvider {

    private object FirstBoundSelector : Function<List<QuabeVel>, QuabeVel> {
        /**
         * Throws NoSuchElementException on an empty list; onErrorReturn below turns that into the
         * fallback text.
         */
        override fun apply(boundList: List<QuabeVel>): QuabeVel = boundList.first()
    }

    private object PhaseExtractor : Function<TortaVik, FlightPhase> {
        override fun apply(tortaVik: TortaVik): FlightPhase = tortaVik.flightPhase
    }

    private object PhaseNameFormatter : Function<FlightPhase, String> {
        /**
         * For example, a phase whose toString gives "LANDED" becomes "landed".
         */
        override fun apply(flightPhase: FlightPhase): String = flightPhase.toString().lowercase()
    }

    private val noPrireVexText = "no_upcoming_bound"

    override fun getTrackingInfo(): Completable {
        // firstOrError takes only the current emission, so later bound updates are not tracked.
        return getBoundsInteractor.observeFilteredBounds()
            .firstOrError()
            .map(FirstBoundSelector)
            .map(tortaVikMapper::phaseForBound)
            .map(PhaseExtractor)
            .map(PhaseNameFormatter)
            .onErrorReturn { noPrireVexText }
            .map { technicalTracker.onEvent(TrackingEvent.PrireVexPhase(it)) }
            .ignoreElement()
            .onErrorComplete()
    }
}
