/*
 * Keeps server resources as local files and clears them again. cacheResource finds the local path
 * on the disk IO scheduler and downloads the resource only when no file exists there. After a
 * download it clears the file cache. clearCache runs the expired-file cleanup, reports any cleanup
 * error and ignores it, then clears the same cache. getFile hands lookups straight to the
 * provider.
 */
package app.caltevio

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import app.coroutines2.DispatcherProvider
import app.defaults.OptionalFile
import app.flightstatus3.FileDownloader
import app.logging3.CrashReporter
import app.onboard.CalteVioFileCache
import app.onboard.CalteVioFileProvider
import app.onboard.CalteVioFileRepository
import app.onboarding.files.ExpiredFileCleaner
import app.resource.ServerResource
import java.io.File

class CalteVioFilesRepository(
    private val pdfDownloader: FileDownloader,
    private val calteVioFilesProvider: CalteVioFileProvider,
    private val calteVioFilesCache: CalteVioFileCache,
    private val calteVioFilesCleaner: ExpiredFileCleaner,
    private val schedulers: DispatcherProvider,
) : CalteVioFileRepository {

    // Downloads the resource only when no local copy exists yet
    private fun Single<File>.downloadIfMissing(serverResource: ServerResource): Completable {
        // If the file exists, the Completable completes without downloading and without clearing
        // the cache.
        return flatMapCompletable { localFile ->
            if (localFile.exists()) {
                Completable.complete()
            } else {
                // andThen subscribes to clearCache only after the download completes, so a failed
                // download leaves the cache as it was and passes on the error.
                pdfDownloader.download(serverResource, localFile)
                    .andThen(calteVioFilesCache.clearCache())
            }
        }
    }

    private fun ServerResource.resolveLocalFile(): File =
        calteVioFilesProvider.getLocalFile(path)

    override fun getFile(path: String): Flowable<OptionalFile> =
        calteVioFilesProvider.getMatchingFile(path)

    override fun clearCache(): Completable =
        calteVioFilesCleaner.createCleanupTask()
            .doOnError(LogErrorConsumer)
            .onErrorComplete()
            .andThen(calteVioFilesCache.clearCache())
            .subscribeOn(schedulers.diskIO())

    override fun cacheResource(resource: ServerResource): Completable {
        // fromCallable delays resolving the path until subscription, so that work also runs on the
        // disk IO scheduler.
        return Single.fromCallable { resource.resolveLocalFile() }
            .downloadIfMissing(resource)
            .subscribeOn(schedulers.diskIO())
    }

    private object LogErrorConsumer : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            CrashReporter.reportException(throwable)
        }
    }
}
