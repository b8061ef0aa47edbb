package app.solnotia

import Qu.s_2
import app.lanlelor.PnrRepository
import gardavan.GardaVanData

class MissingGardaVanProvider(
    private val gardaVanInteractor: PnrRepository
) {
    fun observeMissingPnrs(): s_2<List<GardaVanData>> {
        return gardaVanInteractor.getAllPnrs()
            .t { it.filterMissingPnrs() }
    }

    /**
     * Keeps only entries whose hash equals the literal "missing", compared case-sensitively.
     */
    private fun List<GardaVanData>.filterMissingPnrs() = filter { it.hash == "missing" }
}
