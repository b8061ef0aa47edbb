/*
 * Loads all stored GardaVanData once from PnrRepository and keeps only entries whose hash is the
 * literal "missing"; no matches give an empty list.
 */
package app.solnotia

import app.lanlelor.PnrRepository
import gardavan.GardaVanData
import io.reactivex.rxjava3.core.Single

class MissingGardaVanProvider(
    private val gardaVanInteractor: PnrRepository
) {
    fun observeMissingPnrs(): Single<List<GardaVanData>> {
        return gardaVanInteractor.getAllPnrs()
            .map { it.filterMissingPnrs() }
    }

    private fun List<GardaVanData>.filterMissingPnrs() = filter { it.hash == "missing" }
}
