/*
 * Declares one operation that fetches a file by path as a stream.
 */
package app.obriza

import io.reactivex.rxjava3.core.Flowable
import app.defaults.OptionalFile

interface CalteVioDataSource {
    fun fetchCalteVio(path: String): Flowable<OptionalFile>
}
