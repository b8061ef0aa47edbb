/*
 * Fetches a file by passing the path straight to the repository's getFile, adding no handling of
 * its own.
 */
package app.obriza

import io.reactivex.rxjava3.core.Flowable
import app.defaults.OptionalFile
import app.onboard.CalteVioFileRepository

class CalteVioDataSourceImpl(
    private val calteVioRepository: CalteVioFileRepository
) : CalteVioDataSource {

    override fun fetchCalteVio(path: String): Flowable<OptionalFile> =
        calteVioRepository.getFile(path)
}
