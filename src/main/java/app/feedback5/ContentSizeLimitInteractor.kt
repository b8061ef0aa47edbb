/*
 * Checks on the disk I/O scheduler whether a file stays under a fixed size cap, and a null URI
 * always passes.
 */
package app.feedback5

import android.net.Uri
import app.core.FileStorage
import app.schedulers.CoreSchedulers
import io.reactivex.rxjava3.core.Single

class ContentSizeLimitInteractor(private val fileUtil: FileStorage, private val coreSchedulers: CoreSchedulers) {

    companion object {
        /**
         * 5 * 1024 * 1024 = 5,242,880, and because the comparison is a strict less-than, a size
         * equal to it fails.
         */
        private const val DEFAULT_FILE_SIZE_LIMIT = 5 * 1024 * 1024
    }

    private fun isFileWithinLimit(fileURI: Uri?): Boolean =
        fileURI?.let { fileUtil.getFileSize(it) < DEFAULT_FILE_SIZE_LIMIT } ?: true

    fun checkWithinLimit(uri: Uri?): Single<Boolean> {
        return Single.fromCallable { isFileWithinLimit(uri) }
            .subscribeOn(coreSchedulers.diskIO())
    }

}
