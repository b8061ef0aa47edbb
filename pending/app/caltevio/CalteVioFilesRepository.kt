package app.caltevio

import Qu.b_2
import Qu.h_2
import Qu.s_2
import Uu.e_2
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

/**
 * Local files are located only through the provider from each resource's path, so getFile and
 * cacheResource rely on the same provider to agree on a file.
 */
class CalteVioFilesRepository(
    private val pdfDownloader: FileDownloader,
    private val calteVioFilesProvider: CalteVioFileProvider,
    private val calteVioFilesCache: CalteVioFileCache,
    private val calteVioFilesCleaner: ExpiredFileCleaner,
    private val schedulers: DispatcherProvider,
) : CalteVioFileRepository {

    // Downloads the resource only when no local copy exists yet
    private fun s_2<File>.downloadIfMissing(serverResource: ServerResource): b_2 {
        return n { localFile ->
            if (localFile.exists()) {
                b_2.l()
            } else {
                pdfDownloader.download(serverResource, localFile)
                    .f(calteVioFilesCache.clearCache())
            }
        }
    }

    /**
     * Only the resource's path picks the local file, so two resources with equal paths share one
     * file.
     */
    private fun ServerResource.resolveLocalFile(): File =
        calteVioFilesProvider.getLocalFile(path)

    override fun getFile(path: String): h_2<OptionalFile> =
        calteVioFilesProvider.getMatchingFile(path)

    override fun clearCache(): b_2 =
        calteVioFilesCleaner.createCleanupTask()
            .t(LogErrorConsumer)
            .E()
            .f(calteVioFilesCache.clearCache())
            .L(schedulers.diskIO())

    override fun cacheResource(resource: ServerResource): b_2 {
        return s_2.q { resource.resolveLocalFile() }
            .downloadIfMissing(resource)
            .L(schedulers.diskIO())
    }

    /**
     * Its only effect is a crash report of the throwable.
     */
    private object LogErrorConsumer : e_2<Throwable> {
        override fun accept(throwable: Throwable) {
            CrashReporter.reportException(throwable)
        }
    }
}
