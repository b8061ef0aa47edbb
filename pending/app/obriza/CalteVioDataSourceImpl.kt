package app.obriza

import Qu.h_2
import app.defaults.OptionalFile
import app.onboard.CalteVioFileRepository

/**
 * Passes every fetch straight to the repository, with no fallback.
 */
class CalteVioDataSourceImpl(
    private val calteVioRepository: CalteVioFileRepository
) : CalteVioDataSource {

    override fun fetchCalteVio(path: String): h_2<OptionalFile> =
        calteVioRepository.getFile(path)
}
