/*
 * Downloads boarding pass files as bytes and writes them to a given path through the encrypted
 * file store, emitting the resulting File. One downloader serves HTML passes and the other the
 * second kind; prepareDownloads clears both their caches and deleteFiles hands removal to the file
 * storage.
 */
package app.boardingpass2

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import android.net.Uri
import app.core.FileStorage
import app.download.ConfiguredFileDownloader
import app.download.FileDownloader
import encryption.EncryptedFileStore
import java.io.File

class BoardingPassFileManager(
    private val renneLioDownloader: ConfiguredFileDownloader,
    private val htmlDownloader: FileDownloader,
    private val fileEncryptor: EncryptedFileStore,
    private val fileUtil: FileStorage,
) {

    /**
     * Joins the clearing of both downloaders' caches into one Completable.
     */
    fun prepareDownloads(): Completable {
        // andThen subscribes to the second clear only after the first completes, so an error from
        // the HTML cache skips the other one.
        return htmlDownloader.clearCache()
            .andThen(renneLioDownloader.clearCache())
    }

    fun deleteFiles(vararg files: File?) {
        fileUtil.deleteFiles(*files)
    }

    fun downloadHtmlPass(fileUri: Uri, path: String): Single<File> {
        return htmlDownloader.download(url = fileUri.toString())
            .flatMap {
                decryptFileSingle(it, path)
            }
    }

    fun downloadRenneLio(fileUri: Uri, path: String): Single<File> {
        return renneLioDownloader.download(url = fileUri.toString())
            .flatMap {
                decryptFileSingle(it, path)
            }
    }

    /**
     * fromCallable runs the write at subscription, and a failure in it becomes the Single's error.
     */
    private fun decryptFileSingle(bytes: ByteArray, path: String) = Single.fromCallable {
        fileEncryptor.encryptToFile(byteArray = bytes, path = path)
    }
}
