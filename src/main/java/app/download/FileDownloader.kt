/*
 * Contract for fetching a URL's bytes asynchronously and for clearing any download cache.
 */
package app.download

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface FileDownloader {
    fun download(url: String): Single<ByteArray>
    fun clearCache(): Completable
}
