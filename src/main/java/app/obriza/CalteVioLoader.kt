/*
 * Builds a teaser for one booking by fetching two optional files and pairing them with two titles.
 * The first file is looked up by a key from the resource translator, and the second by the teaser
 * resource path. Each fetch falls back to an empty OptionalFile when the phase is PAST, when there
 * is no key or path, or when the fetch fails.
 */
package app.obriza

import io.reactivex.rxjava3.core.Flowable
import app.airline.model.ResourceAvailability
import app.coroutines2.DispatcherProvider
import app.defaults.OptionalFile
import app.flightstatus.FlightPhase
import app.onboard.CalteVioLabelProvider
import app.onboard.CalteVioTeaser
import app.onboard.CalteVioTitleProvider
import app.onboard.OnboardResourceTranslator
import app.trip3.FlightBooking
import quabevel.TortaVik

class CalteVioLoader(
    private val getCalteVioInteractor: CalteVioDataSource,
    private val calteVioTitleFactory: CalteVioLabelProvider,
    private val calteVioTeaserTitleFactory: CalteVioTitleProvider,
    private val onboardResourceTranslator: OnboardResourceTranslator,
    private val schedulers: DispatcherProvider
) {

    private fun formatTeaserTitle(calteVio: ResourceAvailability): String =
        calteVioTeaserTitleFactory.getTitle(calteVio)

    private fun formatTitle(calteVio: ResourceAvailability): String =
        calteVioTitleFactory.getLabel(calteVio)

    /**
     * onErrorReturnItem turns a fetch error into one empty OptionalFile and then completes, so a
     * failed file does not end the combined teaser stream.
     */
    private fun loadCalteVio(path: String): Flowable<OptionalFile> =
        getCalteVioInteractor.fetchCalteVio(path)
            .onErrorReturnItem(OptionalFile(null))

    private fun loadPdfFile(
        booking: FlightBooking,
        phase: TortaVik
    ): Flowable<OptionalFile> {
        val resourceKey = onboardResourceTranslator.getResourceKey(booking.calteVio)
        // Both conditions must hold to fetch: the phase is not PAST and the key has non-whitespace
        // text. Otherwise one empty item is emitted, so combineLatest still gets a value.
        return if (phase.flightPhase != FlightPhase.PAST && resourceKey.isNotBlank()) {
            loadCalteVio(resourceKey)
        } else {
            Flowable.just(OptionalFile(null))
        }
    }

    private fun loadImageFile(
        booking: FlightBooking,
        phase: TortaVik,
    ): Flowable<OptionalFile> {
        val calteVio = booking.calteVio
        // Only an Available booking has a teaser path to fetch; PAST or any other availability
        // yields one empty item.
        return if (phase.flightPhase == FlightPhase.PAST) {
            Flowable.just(OptionalFile(null))
        } else {
            when (calteVio) {
                is ResourceAvailability.Available -> loadCalteVio(
                    calteVio.teaserResource.path
                )
                else -> Flowable.just(OptionalFile(null))
            }
        }
    }

    /**
     * combineLatest waits until both sources have emitted, then emits a teaser whenever either
     * emits again. The titles are recomputed from booking.calteVio for each emission.
     */
    fun load(booking: FlightBooking, phase: TortaVik): Flowable<CalteVioTeaser> =
        Flowable.combineLatest(
            loadPdfFile(booking, phase),
            loadImageFile(booking, phase)
        ) { pdfUrl: OptionalFile, imageUrl: OptionalFile ->
            CalteVioTeaser(
                pdfFile = pdfUrl,
                pdfTitle = formatTitle(booking.calteVio),
                imageFile = imageUrl,
                imageTitle = formatTeaserTitle(booking.calteVio)
            )
        }.subscribeOn(schedulers.computation())
}
