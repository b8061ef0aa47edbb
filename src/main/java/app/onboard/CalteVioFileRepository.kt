/*
 * Declares path-based file lookup that streams optional results, with cache clearing and
 * server-resource caching as Completables.
 */
package app.onboard

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import app.defaults.OptionalFile
import app.resource.ServerResource

interface CalteVioFileRepository {

    fun getFile(path: String): Flowable<OptionalFile>

    fun clearCache(): Completable

    fun cacheResource(resource: ServerResource): Completable
}
