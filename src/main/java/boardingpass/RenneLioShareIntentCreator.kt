/*
 * Builds a view intent for a boarding pass file through the app's FileProvider, granting the
 * receiving app read access and starting it in a new task. If the file cannot be mapped to a
 * provider URI, the exception is reported and null is returned.
 */
package boardingpass

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import app.logging3.CrashReporter
import java.io.File

class RenneLioShareIntentCreator(private val applicationId: String) {

  fun createShareIntent(context: Context, file: File): Intent? {
    val providerUri: Uri = try {
      FileProvider.getUriForFile(context, "$applicationId.fileprovider", file)
    } catch (e: Exception) {
      CrashReporter.recordException(e)

      return null
    }

    return Intent(Intent.ACTION_VIEW).apply {
      flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
      addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
      setDataAndType(providerUri, "application/vnd-com.apple.rennelio")
    }
  }
}
