/*
 * Builds the path of the calteVio folder in the app's private files directory without creating it.
 */
package app.onboarding.files

import android.content.Context
import java.io.File

class CalteVioFolderProvider(
    private val appContext: Context
) {
    private val folderName = "calteVio"

    fun getFolder(): File =
        File(appContext.filesDir.absolutePath + File.separator + folderName)
}
