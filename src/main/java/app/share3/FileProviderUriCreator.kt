/*
 * Builds content URIs for files through AndroidX FileProvider, with the authority made from the
 * application id plus ".fileprovider".
 */
package app.share3

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import app.core.LocalizedContextHolder
import java.io.File

class FileProviderUriCreator(
    private val applicationId: String,
    private val applicationContextProvider: LocalizedContextHolder
) {
    private val applicationContext: Context get() = applicationContextProvider.context

    fun createUri(file: File): Uri {
        // The authority must match a provider declared in the manifest, or getUriForFile throws
        // IllegalArgumentException.
        return FileProvider.getUriForFile(
            applicationContext, "${applicationId}.fileprovider", file
        )
    }
}
