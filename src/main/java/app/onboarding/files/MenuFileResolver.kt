/*
 * Maps a download URL to its local file in the calteVio folder, using the file name Android
 * guesses from the URL.
 */
package app.onboarding.files

import android.webkit.URLUtil
import app.onboard.CalteVioLocalFileConverter
import java.io.File

class MenuFileResolver(
    private val folderProvider: CalteVioFolderProvider
): CalteVioLocalFileConverter {

    override fun convertToFile(url: String): File {
        val fileName = URLUtil.guessFileName(url, null, null)!!
        return File(resolvePath(fileName))
    }

    /**
     * Joins the name onto the folder's absolute path without checking that the file exists.
     */
    fun resolvePath(fileName: String) =
        folderProvider.getFolder().absolutePath + File.separator + fileName
}
