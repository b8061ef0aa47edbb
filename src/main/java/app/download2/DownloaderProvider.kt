/*
 * Supplies the FileDownloader binding by returning whatever the ConfiguredFileDownloader provider
 * gives on each createDownloader call.
 */
package app.download2

import app.download.ConfiguredFileDownloader
import app.download.FileDownloader
import javax.inject.Provider

internal abstract class DownloaderProvider {

    companion object {

        @JvmStatic
        fun createDownloader(regularFileDownloader: Provider<ConfiguredFileDownloader>): FileDownloader {
            return regularFileDownloader.get()
        }
    }
}
