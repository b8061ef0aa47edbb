/*
 * Keeps an observable list of the entries directly inside the calteVio folder. clearCache rescans
 * the folder into a behavior subject. getFiles replays the latest list and skips repeats.
 */
package app.onboarding.files

import app.onboard.CalteVioFileCache
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.io.File

class CalteVioFileList(
    private val folderProvider: CalteVioFolderProvider,
) : CalteVioFileCache {

    private val filesSubject = BehaviorSubject.create<List<File>>()

    private val files = filesSubject
        .toFlowable(BackpressureStrategy.LATEST)
        .distinctUntilChanged()

    private fun scanFolder() {
        // A missing folder makes listFiles return null, which becomes an empty list.
        val files = folderProvider.getFolder().listFiles()?.toList().orEmpty()
        filesSubject.onNext(files)
    }

    override fun getFiles(): Flowable<List<File>> =
        files

    override fun clearCache(): Completable =
        Completable.fromCallable {
            scanFolder()
        }
}
