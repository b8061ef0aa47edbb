/*
 * Turns a file into a share Intent. The file becomes a FileProvider content URI,
 * ShareIntentFactory builds the intent from that URI and the current application context, and the
 * subject is added as EXTRA_SUBJECT.
 */
package app.share3

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.core.LocalizedContextHolder
import java.io.File
import quickactions.ShareIntentFactory

class FileShareIntentBuilder(
    private val uriShareIntentCreator: ShareIntentFactory,
    private val applicationContextProvider: LocalizedContextHolder,
    private val fileProviderUriCreator: FileProviderUriCreator
) {

    private fun File.toFileUri(): Uri {
        return fileProviderUriCreator.createUri(this)
    }

    private val applicationContext: Context
        get() = applicationContextProvider.context

    fun createShareIntent(file: File, shareMessageSubject: String): Intent {
        // putExtra returns the same Intent, so the subject is set on the factory's intent and that
        // intent is returned.
        return uriShareIntentCreator.createShareIntent(file.toFileUri(), applicationContext)
            .putExtra(Intent.EXTRA_SUBJECT, shareMessageSubject)
    }
}
