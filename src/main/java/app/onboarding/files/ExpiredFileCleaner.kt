/*
 * Deletes files older than the refresh period from the calteVio folder when the Completable is
 * subscribed.
 */
package app.onboarding.files

import app.config5.TechConfig
import io.reactivex.rxjava3.core.Completable
import org.joda.time.DateTime
import javax.inject.Provider

class ExpiredFileCleaner(
    private val folderProvider: CalteVioFolderProvider,
    private val techConfig: TechConfig,
    private val nowProvider: Provider<DateTime>
) {

    private fun deleteExpiredFiles() {
        // This is a cutoff, not the current time. With a one-day period, a file modified 25 hours
        // ago is deleted, and walk also reaches files in subfolders.
        val now = nowProvider.get() - techConfig.refreshPeriod
        folderProvider.getFolder().walk()
            .filter { it.isFile }
            .filter { now.isAfter(it.lastModified()) }
            .forEach { it.delete() }
    }

    fun createCleanupTask(): Completable {
        return Completable.fromCallable {
            deleteExpiredFiles()
        }
    }
}
