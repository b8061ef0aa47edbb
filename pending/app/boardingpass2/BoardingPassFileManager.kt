package app.boardingpass2

import Qu.b_2
import Qu.s_2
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
     * Joins the clearing of both downloaders' caches into one b_2.
     */
    fun prepareDownloads(): b_2 {
        return htmlDownloader.clearCache()
            .f(renneLioDownloader.clearCache())
    }

    fun deleteFiles(vararg files: File) {
        fileUtil.deleteFiles(*files)
    }

    /**
     * Both downloads share the same write step; only the downloader differs.
     */
    fun downloadHtmlPass(fileUri: Uri, path: String): s_2<File> {
        return htmlDownloader.download(fileUrl = fileUri.toString())
            .m {
                decryptFileSingle(it, path)
            }
    }

    fun downloadRenneLio(fileUri: Uri, path: String): s_2<File> {
        return renneLioDownloader.download(fileUrl = fileUri.toString())
            .m {
                decryptFileSingle(it, path)
            }
    }

    /**
     * The downloaded bytes go to encryptToFile with path as the output, and the File it returns is
     * emitted.
     */
    private fun decryptFileSingle(bytes: ByteArray, path: String) = s_2.q {
        fileEncryptor.encryptToFile(bytes = bytes, outputPath = path)
    }
}
