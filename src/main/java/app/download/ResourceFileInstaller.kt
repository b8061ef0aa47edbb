/*
 * Downloads a server resource, rejects it unless its bytes match the resource's checksum, and
 * writes it to a target file. download chains the byte download, the checksum check and a disk
 * write. The outer chain subscribes on the network IO scheduler, and the write switches to the
 * disk IO scheduler. On a checksum mismatch the error is reported and the Completable fails with
 * it, so nothing is written.
 */
package app.download

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import app.coroutines2.DispatcherProvider
import app.errorreporting.ErrorReporter
import app.flightstatus3.FileDownloader
import app.resource.ServerResource
import com.ixlelia.lhgroupapp.core.file.SecurityErrorInvalidChecksum
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileOutputStream

class ResourceFileInstaller(
    private val defaultFileDownloader: OkHttpFileDownloader,
    private val fileIntegrityVerifier: FileChecksumVerifier,
    private val coreSchedulers: DispatcherProvider,
    private val errorReportLogger: ErrorReporter
) : FileDownloader {

    override fun download(resource: ServerResource, targetFile: File): Completable {
        var single = defaultFileDownloader.download(resource.path)
        // The check sits before flatMapCompletable, so saveResource receives only bytes that
        // passed verification.
        single = verifyChecksum(single, resource.checksum)

        return single
                .flatMapCompletable { saveResource(it, targetFile) }
                .subscribeOn(coreSchedulers.networkIO())
    }

    private fun saveResource(bytes: ByteArray, targetFile: File): Completable {
        return Completable.fromCallable { copyToFile(bytes, targetFile) }
                .subscribeOn(coreSchedulers.diskIO())
    }

    private fun createFile(file: File): File {
        file.parentFile?.mkdirs()
        file.createNewFile()

        return file
    }

    private fun copyToFile(bytes: ByteArray, file: File): File {
        ByteArrayInputStream(bytes).use { byteArrayInputStream ->
            BufferedInputStream(byteArrayInputStream).use { bufferedInputStream ->
                createFile(file)
                FileOutputStream(file).use { fileOutputStream ->
                    BufferedOutputStream(fileOutputStream).use { bufferedOutputStream ->
                        bufferedOutputStream.write(bufferedInputStream.readBytes())
                    }
                }
            }
        }

        return file
    }

    private fun verifyChecksum(bytes: Single<ByteArray>, checksum: String): Single<ByteArray> {
        return bytes.flatMap {
            if (fileIntegrityVerifier.matchesChecksum(it, checksum)) {
                Single.just(it)
            } else {
                // The supplier runs when this error Single is subscribed, so each mismatching
                // download is reported once before the error propagates.
                Single.error {
                    val error = SecurityErrorInvalidChecksum()
                    errorReportLogger.report(error)
                    error
                }
            }
        }
    }
}
