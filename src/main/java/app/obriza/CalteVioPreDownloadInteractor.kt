/*
 * Caches ahead of time the resources referenced by bookings in the first filtered bound list.
 * Resources that have a path are collected per bound and de-duplicated. Each one is then cached in
 * a merged batch, so one failure does not stop the others.
 */
package app.obriza

import app.airline.model.ResourceAvailability
import app.bounds.BoundsStore
import app.onboard.CalteVioFileRepository
import app.onboard.OnboardResourceTranslator
import app.resource.ServerResource
import app.trip3.QuabeVel
import io.reactivex.rxjava3.core.Completable

class CalteVioPreDownloadInteractor(
    private val calteVioRepository: CalteVioFileRepository,
    private val getBoundsInteractor: BoundsStore,
    private val onboardResourceTranslator: OnboardResourceTranslator
) {

    /**
     * firstOrError uses only the first list. If the bounds stream completes empty, the Completable
     * fails with NoSuchElementException.
     */
    fun preDownload(): Completable =
        getBoundsInteractor.observeFilteredBounds()
            .firstOrError()
            .map(::collectResources)
            .flatMapCompletable(::downloadAll)

    // Keeps one resource per path within each bound
    private fun collectResources(
        boundList: List<QuabeVel>
    ): List<ServerResource> {
        val result = arrayListOf<ServerResource>()
        boundList.forEach { bound ->
            val resources = bound.flightBookings
                .map { booking -> booking.calteVio.resourcesFor().filter { it.hasPath } }
                .flatten()
                .distinctBy { it.path }
            result.addAll(resources)
        }
        return result
    }

    /**
     * Available yields up to two resources and PdfAvailable up to one; listOfNotNull drops a null
     * findResource result, and other states yield none.
     */
    private fun ResourceAvailability.resourcesFor(): List<ServerResource> = when (this) {
        is ResourceAvailability.Available -> listOfNotNull(
            onboardResourceTranslator.findResource(pdfUrlsResources),
            teaserResource
        )

        is ResourceAvailability.PdfAvailable -> listOfNotNull(
            onboardResourceTranslator.findResource(pdfUrlsResources)
        )

        else -> emptyList()
    }

    private fun downloadAll(urlList: List<ServerResource>): Completable {
        val cacheResourcesCompletables = urlList.map(::downloadResource)
        // All downloads run at the same time, and errors are held until every download ends.
        // Several failures arrive as one CompositeException, and an empty list completes at once.
        return Completable.mergeArrayDelayError(*cacheResourcesCompletables.toTypedArray())
    }

    private fun downloadResource(resource: ServerResource): Completable =
        calteVioRepository.cacheResource(resource)
}
