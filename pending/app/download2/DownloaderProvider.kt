package app.download2

import app.download.ConfiguredFileDownloader
import app.download.FileDownloader
import sv.a_2

internal abstract class DownloaderProvider {

    companion object {

        @JvmStatic
        fun createDownloader(regularFileDownloader: a_2<ConfiguredFileDownloader>): FileDownloader {
            // Returns whatever regularFileDownloader.get() yields, exposed only as the
            // FileDownloader interface.
            return regularFileDownloader.get()
        }
    }
}
